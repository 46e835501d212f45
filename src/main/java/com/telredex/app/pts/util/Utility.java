package com.telredex.app.pts.util;

import java.util.Locale;

public class Utility {
    /** The app's own package, used to build its storage folders (data/<package>/...). */
    public static final String packageName = "com.telredex.app.pts.a";

    /** Short counts for profile numbers: 999, 1.2K, 3.4M. */
    public static String getPrettyNumberUnit(int n) {
        // Negative counts are shown as they are.
        if (n < 1000) return String.valueOf(n);
        // Rounded down, not to nearest: 1999 gives "1.9K", 1000 gives "1K", 999999 gives "999.9K".
        if (n < 1000000) return trim(n / 1000f) + "K";
        return trim(n / 1000000f) + "M";
    }

    private static String trim(float v) {
        String s = String.format(Locale.US, "%.1f", Math.floor(v * 10) / 10);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
