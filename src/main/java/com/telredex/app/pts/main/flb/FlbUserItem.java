/*
 * A plain data holder for one user record: eight String fields, each with a getter and setter that
 * store and return the value unchanged.
 */
package com.telredex.app.pts.main.flb;

public class FlbUserItem {



    /**
     * Every field is a String, even the ones named like counts or dates, so callers do any
     * parsing. A field stays null until its setter is called.
     */
    private String lb_user_idx;
    private String device_ad_id;
    private String email;
    private String gift_box;
    private String jelly;
    private String indate;
    private String ldate;
    private String ending_cnt;

    public String getLb_user_idx() {
        return lb_user_idx;
    }

    public void setLb_user_idx(String lb_user_idx) {
        this.lb_user_idx = lb_user_idx;
    }

    public String getDevice_ad_id() {
        return device_ad_id;
    }

    public void setDevice_ad_id(String device_ad_id) {
        this.device_ad_id = device_ad_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGift_box() {
        return gift_box;
    }

    public void setGift_box(String gift_box) {
        this.gift_box = gift_box;
    }

    public String getJelly() {
        return jelly;
    }

    public void setJelly(String jelly) {
        this.jelly = jelly;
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

    public String getEnding_cnt() {
        return ending_cnt;
    }

    public void setEnding_cnt(String ending_cnt) {
        this.ending_cnt = ending_cnt;
    }
}
