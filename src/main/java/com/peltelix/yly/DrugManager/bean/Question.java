/*
 * Plain mutable record for a question entry: an identifier, a title, a creation time and two URL
 * strings. Each field has an unchecked getter and setter, and any field stays null until it is
 * set.
 */
package com.peltelix.yly.DrugManager.bean;

public class Question {
    private String Id;
    private String Title;
    /**
     * Kept as raw text and never parsed, so no date format is enforced here.
     */
    private String CreationTime;
    private String Url;
    private String AnswerUrl;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getAnswerUrl() {
        return AnswerUrl;
    }

    public void setAnswerUrl(String answerUrl) {
        AnswerUrl = answerUrl;
    }
}
