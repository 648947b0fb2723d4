/*
 * Holds one comment, filled through setters. The user picture is an int while the time is kept as
 * text, and both are stored exactly as given.
 */
package com.peltelix.yly.SShop.bean;

/**
 * One user's comment on a good.
 */
public class GoodComment {

    private String userName;
    /**
     * Held as an int and returned unchanged by getUserPic.
     */
    private int userPic;
    private String time;
    private String comment;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserPic() {
        return userPic;
    }

    public void setUserPic(int userPic) {
        this.userPic = userPic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
