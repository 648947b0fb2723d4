package com.peltelix.yly.common.bean;

/**
 * Holds one article's title, content, time and drawable id, all set once by the constructor. There
 * are no setters, so an instance never changes after it is created.
 */
public class Article {
    private String title;
    private String content;
    private String time;
    private int pic;

    public Article(String title, String content, String time, int pic) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
