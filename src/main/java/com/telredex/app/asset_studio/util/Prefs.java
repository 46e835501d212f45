package com.telredex.app.asset_studio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.telredex.app.pts.user.AccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker studio's stored settings: the studio app code and access token sent with every
 * studio request (the token is the signed-in account's), and the recent drawing colours shown by
 * CustomColorMapView.
 */
public class Prefs {

    private static final String NAME = "asset_studio";
    private static final String KEY_APP_CODE = "appCode";
    private static final String KEY_DRAW_COLORS = "drawColorArr";

    /** Placeholder like the app's other service keys; a real build puts its studio code here. */
    private static final String DEFAULT_APP_CODE = "YOUR_STUDIO_APP_CODE";

    // The colour row holds eight swatches.
    private static final int MAX_COLORS = 8;
    private static final int[] DEFAULT_COLORS = {
            Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            0xFF4CAF50, Color.BLUE, 0xFF9C27B0, Color.WHITE
    };

    private static Prefs sInstance;
    private static SharedPreferences sPrefs;
    private static Context sContext;

    private Prefs() {
    }

    public static synchronized Prefs getInstance(Context context) {
        // Each call swaps in the application context, so no activity is held by the static field.
        sContext = context.getApplicationContext();
        if (sInstance == null) {
            // The preferences file is opened only on the first call and kept for the process.
            sPrefs = sContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            sInstance = new Prefs();
        }
        return sInstance;
    }

    public String getAppCode() {
        return sPrefs.getString(KEY_APP_CODE, DEFAULT_APP_CODE);
    }

    /** The signed-in account, as the app's other servers take it; none signed in, the studio refuses uploads. */
    public String getTempToken() {
        return AccountManager.getAccount(sContext);
    }

    /** Puts the colour first in the recent list, dropping an earlier copy and the oldest past eight. */
    public void setDrawColorArr(int color) {
        // e.g. recent [A, B, C] with C chosen becomes [C, A, B].
        List<Integer> colors = getDrawColorArr();
        colors.remove(Integer.valueOf(color));
        colors.add(0, color);
        while (colors.size() > MAX_COLORS) colors.remove(colors.size() - 1);

        StringBuilder sb = new StringBuilder();
        for (int c : colors) {
            if (sb.length() > 0) sb.append(',');
            sb.append(c);
        }
        // Stored as comma-separated signed ints, e.g. Color.BLACK as -16777216.
        sPrefs.edit().putString(KEY_DRAW_COLORS, sb.toString()).apply();
    }

    /** Static because CustomColorMapView reads it right after getInstance has set the context. */
    public static List<Integer> getDrawColorArr() {
        List<Integer> colors = new ArrayList<>();
        // Before any getInstance call, or with nothing saved yet, the eight default colours are
        // returned.
        String saved = sPrefs == null ? null : sPrefs.getString(KEY_DRAW_COLORS, null);
        if (saved == null) {
            for (int c : DEFAULT_COLORS) colors.add(c);
            return colors;
        }
        for (String s : saved.split(",")) {
            // Empty pieces are skipped; a piece that is not a number throws NumberFormatException.
            if (!s.isEmpty()) colors.add(Integer.parseInt(s));
        }
        return colors;
    }
}
