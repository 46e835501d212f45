/*
 * Starts and stops two services of a separate falling-effect package by explicit component name,
 * and stores which of them the current theme uses. startService does nothing if that package is
 * not installed; otherwise it stops both services and starts each one whose flag is set. setTheme
 * writes those flags, so callers save the theme first and start the services afterwards.
 */
package com.telredex.app.pts.snoweffect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.SharePref;

public class SnowEffectHelper {

    public static final String PKG_FALL_EFFECT = "com.telredex.app.pts.falleffect";
    public static final String ACTION_START_FALL_EFFECT = "com.telredex.pts.START_FALL_EFFECT";
    public static final String ACTION_STOP_FALL_EFFECT = "com.telredex.pts.STOP_FALL_EFFECT";


    public static void startService(Context context) {
        if (!isAppExist(context, SnowEffectHelper.PKG_FALL_EFFECT)) {
            return;
        }
        // Stopping first makes each call a restart rather than a second start request on a running
        // service.
        stopService(context);

        SharePref.FallEffectData data = SharePref.loadPref();
        if (data.useControl) {
            startControlService(context);
        }
        if (data.useEffect) {
            startEffectService(context);
        }
    }

    public static void startControlService(Context context) {
        // Each start and stop method builds an explicit intent from the package name plus a class
        // suffix, such as com.telredex.app.pts.falleffect.SnowEffectControlService, and swallows
        // any exception the call raises.
        try {
            Intent startIntent = new Intent();
            startIntent.setComponent(new ComponentName(PKG_FALL_EFFECT,
                    PKG_FALL_EFFECT +".SnowEffectControlService"));
            context.startService(startIntent);
        } catch (Exception ignored) {
        }
    }

    public static void startEffectService(Context context) {
        try {
            Intent startIntent = new Intent();
            startIntent.setComponent(new ComponentName(PKG_FALL_EFFECT,
                    PKG_FALL_EFFECT +".SnowEffectService"));
            context.startService(startIntent);
        } catch (Exception ignored) {
        }
    }

    public static void stopControlService(Context context) {
        try {
            Intent startIntent = new Intent();
            startIntent.setComponent(new ComponentName(PKG_FALL_EFFECT,
                    PKG_FALL_EFFECT +".SnowEffectControlService"));
            context.stopService(startIntent);
        } catch (Exception ignored) {
        }
    }

    public static void stopEffectService(Context context) {
        try {
            Intent startIntent = new Intent();
            startIntent.setComponent(new ComponentName(PKG_FALL_EFFECT,
                    PKG_FALL_EFFECT +".SnowEffectService"));
            context.stopService(startIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that becomes false; a null name returns false without asking the package manager.
     */
    public static boolean isAppExist(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void stopService(Context context) {
        stopControlService(context);
        stopEffectService(context);
    }

    /**
     * isUse sets both use flags together, to true or to false, and isPreview is stored as given. A
     * null title leaves the saved title as it was.
     */
    public static void setTheme(Context context, String title, boolean isUse, boolean isPreview) {
        if(title != null) {
            Pref.save(context, "pref_str_fall_effect_title", title);
        }
        SharePref.FallEffectData data = SharePref.loadPref();
        if(isUse) {
            data.useControl = true;
            data.useEffect = true;
        } else {
            data.useControl = false;
            data.useEffect = false;
        }
        data.usePreview = isPreview;

        SharePref.savePref(data);
    }
}
