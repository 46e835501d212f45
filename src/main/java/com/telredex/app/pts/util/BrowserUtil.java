package com.telredex.app.pts.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Hands a link (web page or market:// address) to the app that views it. */
public class BrowserUtil {
    public static void openBrowser(Context context, String url) {
        // This form always adds FLAG_ACTIVITY_NEW_TASK, so it works from any kind of context.
        openBrowser(context, url, true);
    }

    /** newTask: callers holding only an application or service context need a new task. */
    public static void openBrowser(Context context, String url, boolean newTask) {
        // A null context or url is ignored rather than thrown.
        if (context == null || url == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no app can view the link, the failure is only logged; the caller is not told.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("BrowserUtil", "no app for " + url);
        }
    }
}
