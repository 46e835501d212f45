/*
 * Plain mutable holder for one friend's record; every field is a string with a getter and setter,
 * and nothing is checked or converted.
 */
package com.telredex.app.pts.main.flb;

/**
 * Ids and dates stay strings here, so any parsing or comparison is up to the caller.
 */
public class FlbFriendItem {
    private String friend_idx;
    private String friend_cd;
    private String friend_nm;
    private String friend_intro;
    private String main_img_url;
    private String thumb_img_url;
    private String friend_talk;
    private String indate;
    private String ldate;

    /**
     * The no-argument constructor leaves every field null until its setter runs.
     */
    public FlbFriendItem() {
    }

    public String getFriend_idx() {
        return friend_idx;
    }

    public void setFriend_idx(String friend_idx) {
        this.friend_idx = friend_idx;
    }

    public String getFriend_cd() {
        return friend_cd;
    }

    public void setFriend_cd(String friend_cd) {
        this.friend_cd = friend_cd;
    }

    public String getFriend_nm() {
        return friend_nm;
    }

    public void setFriend_nm(String friend_nm) {
        this.friend_nm = friend_nm;
    }

    public String getFriend_intro() {
        return friend_intro;
    }

    public void setFriend_intro(String friend_intro) {
        this.friend_intro = friend_intro;
    }

    public String getMain_img_url() {
        return main_img_url;
    }

    public void setMain_img_url(String main_img_url) {
        this.main_img_url = main_img_url;
    }

    public String getThumb_img_url() {
        return thumb_img_url;
    }

    public void setThumb_img_url(String thumb_img_url) {
        this.thumb_img_url = thumb_img_url;
    }

    public String getFriend_talk() {
        return friend_talk;
    }

    public void setFriend_talk(String friend_talk) {
        this.friend_talk = friend_talk;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getLdate() {
        return ldate;
    }

    public void setLdate(String ldate) {
        this.ldate = ldate;
    }
}
