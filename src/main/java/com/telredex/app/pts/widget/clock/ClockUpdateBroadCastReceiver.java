package com.telredex.app.pts.widget.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by ClockWidgetManagerService for the minute tick, time and time-zone changes and
 * screen-on, none of which a manifest receiver gets: each redraws every clock widget. A time or
 * zone change also drops the cached minute image so the new time is drawn at once.
 */
public class ClockUpdateBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, such as the minute tick or screen-on, only refresh.
        String action = intent.getAction();
        // Must run before the refresh below so that refresh draws the changed time.
        if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            ClockWidgetProvider.resetMakeBitmapTime();
        }
        // The widgets may be paused, e.g. while the theme screen previews them.
        if (!ClockWidgetProvider.stopRefreshWidget) {
            ClockWidgetProvider.refreshAllWidget(context);
        }
    }
}
