/*
 * Holds an immutable image-id, title and time triple for one article card. The values are set once
 * by the constructor and only read afterward.
 */
package com.peltelix.yly.Baoliandeng.bean;

/**
 * An article card of HomologousActivity.
 */
public class Homologous {
    private int pic;
    private String name;
    private String time;

    public Homologous(int pic, String name, String time) {
        this.pic = pic;
        this.name = name;
        this.time = time;
    }

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
