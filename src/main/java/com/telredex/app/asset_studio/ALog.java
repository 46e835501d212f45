package com.telredex.app.asset_studio;

import android.util.Log;

/**
 * Debug log of the sticker studio and the builders. It writes only while Common.LOG_DEBUG is on,
 * and tags each line with the calling class, so call sites need no tag of their own.
 */
public class ALog {

    /**
     * String.valueOf turns a null message into the text "null", so a null never reaches Log.
     */
    public static void i(String msg) {
        if (Common.LOG_DEBUG) Log.i(tag(), String.valueOf(msg));
    }

    /** Printf form, e.g. ALog.i("bitmap : %d / %d", w, h). */
    public static void i(String format, Object... args) {
        if (Common.LOG_DEBUG) Log.i(tag(), String.format(format, args));
    }

    public static void e(String msg) {
        if (Common.LOG_DEBUG) Log.e(tag(), String.valueOf(msg));
    }

    // Index 2 is the caller of i/e: 0 is tag() itself and 1 the ALog method.
    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // A stack too short to hold a caller still logs, under the fixed tag "ALog".
        if (stack.length < 3) return "ALog";
        String cls = stack[2].getClassName();
        // Keeps only the simple name, e.g. "com.telredex.app.Foo" gives "Foo"; a nested class
        // keeps its "Outer$Inner" form.
        return cls.substring(cls.lastIndexOf('.') + 1);
    }
}
