/*
 * Collapses many request type strings into a smaller set of server type keys and returns the key:
 * "lbg" becomes "bg", "pts_shop" becomes "diy_case", and an unmatched type comes back unchanged.
 * The result is also stored in a public static field, which keeps the value from the latest call.
 */
package com.telredex.app.pts.util;

public class ServerRequestType {

    /**
     * Overwritten by every requestType call, so it holds only the most recent result, whichever
     * caller made that call.
     */
    public static String mServerType;

    public static String requestType(String type) {

        // The first test calls type.equals, so a null type throws NullPointerException here before
        // any branch is chosen.
        if (type.equals("bg") || type.equals("lbg") || type.equals("gif_wallpaper") || type.equals("fall_effect") || type.equals("bg_maker")) {
            mServerType = "bg";
        } else if (type.equals("kt30") || type.equals("ks") || type.equals("ktp") ||
                   type.equals("ktp_bg")|| type.equals("kt30_pc") || type.equals("themebot") || type.equals("pts_collection")) {
            mServerType = "kt30";
        } else if (type.equals("pts_iconstyle") || type.equals("dodol_launcher") || type.equals("buzz_launcher") || type.equals("launcher_collection")) {
            mServerType = "dodol_launcher";
        } else if (type.equals("dodol_locker") || type.equals("ptslocker") || type.equals("charge_lock") || type.equals("locker_collection")) {
            mServerType = "charge_lock";
        } else if (type.equals("ptskeyboard") || type.equals("nfont") || type.equals("pts_keyboard_pc") || type.equals("keyboard_collection")) {
            mServerType = "ptskeyboard";
        } else if (type.equals("pts_clock") || type.equals("pts_cleaner") || type.equals("theme_mp3") || type.equals("dodol") || type.equals("day_week_bar") || type.equals("util_collection")) {
            mServerType = "pts_clock";
        } else if (type.equals("pts_stamp") || type.equals("instagram") || type.equals("fb_cover") || type.equals("stamp_storage")) {
            mServerType = "pts_stamp";
        } else if (type.equals("sorimoa") || type.equals("alarm")) {
            mServerType = "sorimoa";
        } else if ("pts_shop".equals(type)) {
            mServerType = "diy_case";
        } else {
            // A type that is already a target key, such as "diy_case" or "bg", maps to itself, so
            // calling requestType again on its own result returns the same value.
            mServerType = type;
        }

        return mServerType;
    }

}
