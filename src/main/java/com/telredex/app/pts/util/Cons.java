package com.telredex.app.pts.util;

import android.util.Log;

/** Shared logging for the app's own classes. */
public class Cons {
    /**
     * Writes at debug level under the caller's tag.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
