/*
 * Converts dp to pixels, reports screen width and height as seen in portrait whatever the current
 * orientation, and reads system bar sizes from framework resources looked up by name. The height
 * helpers build on each other: getDeviceRealHeightSize adds the navigation bar height to
 * getDeviceHeight when hasSoftNavigationBar reports an on-screen bar, and getActivityHeight
 * subtracts the status bar height from it. Aspect-ratio resize arithmetic and a lookup of the
 * first contact organization's company name complete the set. All methods are static and share no
 * state.
 */
package com.telredex.app.kakaobulider.util;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.provider.Contacts;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class DisplayHelper {

    /**
     * The cast truncates toward zero, so 3 dp at density 1.5 gives 4.5, returned as 4.
     */
    public static int PxFromDp(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density);
    }

    /**
     * In landscape the display's height is the shorter side, so returning it yields the same value
     * portrait mode would report as width.
     */
    public static int getDeviceWidth(Context ctx) {
        int screenWidth = 0;

        if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)   //세로모드
        {
            screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        } else //가로모드
        {
            Log.d("tag", "세로 리턴 " + ctx.getResources().getDisplayMetrics().heightPixels);
            return ctx.getResources().getDisplayMetrics().heightPixels;
        }
        return screenWidth;
    }

    /**
     * Mirrors getDeviceWidth: landscape returns widthPixels, the longer side, so the result is
     * always the portrait height.
     */
    public static int getDeviceHeight(Context ctx) {
        int screenHeight = 0;

        if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)   //세로모드
        {
            screenHeight = ctx.getResources().getDisplayMetrics().heightPixels;
        } else //가로모드
        {
            Log.d("tag", "가로 리턴 " + ctx.getResources().getDisplayMetrics().heightPixels);
            return ctx.getResources().getDisplayMetrics().widthPixels;
        }

        return screenHeight;
    }

    public static boolean isDeviceOrientLandScape(Context ctx) {
        return ctx.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Adds the navigation bar only when a soft bar exists; otherwise this equals getDeviceHeight.
     */
    public static int getDeviceRealHeightSize(Context ctx) {
        if ( hasSoftNavigationBar(ctx) ) {
            return getDeviceHeight(ctx) + getNavigationBarHeight(ctx);
        }
        else {
            return getDeviceHeight(ctx);
        }
    }

    public static int getStatusBarHeight(Context ctx) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the named resource does not exist, so a missing status bar
        // dimension yields a height of 0.
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = ctx.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    public static int getNavigationBarHeight(Context ctx) {
        // Without a soft bar the resource value is ignored, since a dimension may exist even when
        // no bar is drawn.
        if (hasSoftNavigationBar(ctx) == false) {
            return 0;
        }

        int navigationBarHeight = 0;
        int resourceId = ctx.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = ctx.getResources().getDimensionPixelSize(resourceId);
        }

        return navigationBarHeight;
    }

    public static boolean hasSoftNavigationBar(Context ctx) {
        boolean softNavigationBarAvailable = false;
        // The framework's own flag is preferred; the key checks below are only a fallback when
        // that resource is absent.
        int id = ctx.getResources().getIdentifier("config_showNavigationBar", "bool", "android");

        if (id > 0) {
            softNavigationBarAvailable = ctx.getResources().getBoolean(id);
        } else {   // check for keys
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
                // Before Ice Cream Sandwich, lacking either a back or a home hardware key is taken
                // to mean the keys are drawn on screen.
                softNavigationBarAvailable = !hasBackKey || !hasHomeKey;
            } else {
                // a hardware menu key means there is no on-screen navigation bar
                softNavigationBarAvailable = !ViewConfiguration.get(ctx).hasPermanentMenuKey();
            }
        }

        return softNavigationBarAvailable;
    }

    public static int getActivityHeight(Context ctx) {
        // 상태표시줄 높이값을 제외한 높이값.
        return getDeviceHeight(ctx) - getStatusBarHeight(ctx);
    }

    public static String getCompanyName(Context ctx) {
        // Returns the company of the first row only, or null when the query yields no cursor or no
        // rows; the finally block closes the cursor on both return paths.
        final Cursor orgCursor = ctx.getContentResolver().query(Contacts.Organizations.CONTENT_URI, null, null, null, null);

        if (orgCursor != null) {
            try {
                if (!orgCursor.moveToFirst()) {
                    return null;
                }
                final String company = orgCursor.getString(orgCursor.getColumnIndex(Contacts.Organizations.COMPANY));
                return company;
            } finally {
                orgCursor.close();
            }
        } else {
            return null;
        }

    }

    /**
     * Keeps the aspect ratio: height 300, width 400, changeWidth 200 gives 200*300/400 = 150.
     * Multiplying before dividing limits integer truncation, and width 0 returns 0.
     */
    public static int getResizeHeight(int height, int width, int changeWidth) {
        if (width == 0) return 0;

        int resizeHeight = changeWidth * height / width;

        return resizeHeight;
    }

    /**
     * Same ratio solved for width: changeHeight 150, width 400, height 300 gives 400*150/300 =
     * 200.
     */
    public static int getResizeWidth(int changeHeight, int width, int height) {
        int resizeWidth = width * changeHeight / height;
        return resizeWidth;
    }

    public static float getDeviceDensity(Context ctx) {
        float density = ctx.getResources().getDisplayMetrics().density; // 밀도

        return density;
    }
}
