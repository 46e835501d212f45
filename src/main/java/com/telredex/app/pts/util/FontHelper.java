package com.telredex.app.pts.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** System font change: only some makers' phones let downloaded fonts replace the system font. */
public class FontHelper {
    private static final String[] FONT_CHANGE_MAKERS = {"samsung", "lge"};

    /** fontType (the item's font type, e.g. "samsung") limits the check to that maker; null accepts any. */
    public static boolean isPossibleFontChnage(Context context, String fontType) {
        // Lower-cased so "Samsung" matches. A missing maker becomes "" and matches none.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String m : FONT_CHANGE_MAKERS) {
            // The first maker found decides. On such a phone, a font type naming a different maker
            // returns false.
            if (maker.contains(m)) {
                return fontType == null || fontType.length() == 0 || fontType.toLowerCase().contains(m);
            }
        }
        return false;
    }

    /** Opens the system screen where the installed font is chosen. */
    public static void runFontChangeActivity(Activity activity) {
        Intent intent = new Intent();
        // This screen exists only on some phones. Without it, display settings open instead, and
        // if those are missing too, nothing happens.
        intent.setClassName("com.android.settings", "com.android.settings.flipfont.FontListProgressActivity");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
