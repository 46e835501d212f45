package com.telredex.app.pts.util;

public class WallPaperMakerHelper {
    public static boolean isEmpty(String s) {
        // Text of spaces only is not empty here.
        return s == null || s.length() == 0;
    }

    /** Null becomes "", so values can go into the database and text views as they are. */
    public static String isNull(String s) {
        return s == null ? "" : s;
    }
}
