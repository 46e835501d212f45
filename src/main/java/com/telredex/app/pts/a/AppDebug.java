package com.telredex.app.pts.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/** Debug output that users of a release build never see. */
public class AppDebug {
    public static void Toast(Context context, String msg) {
        Log.d("AppDebug", msg);
        // Always logged; the toast appears only when the app is debuggable.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
