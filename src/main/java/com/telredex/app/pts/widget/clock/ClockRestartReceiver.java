/*
 * Restarts the clock widget service when a matching check broadcast arrives and the service is not
 * in the running-service list. On Android O and later it starts the service with
 * startForegroundService, which obliges the service to enter the foreground promptly. Older
 * versions use plain startService.
 */
package com.telredex.app.pts.widget.clock;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ClockRestartReceiver extends BroadcastReceiver {

    /**
     * Only broadcasts whose action equals this string trigger the running-service check, which
     * starts the clock service again when it is not running.
     */
    public static final String ACTION_RESTART_PERSISTENTSERVICE = "com.telredex.app.pts.a.CLOCK_CHECK";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_RESTART_PERSISTENTSERVICE)) {
            if (!isMyServiceRunning(context, ClockWidgetManagerService.class)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, ClockWidgetManagerService.class));
                } else {
                    context.startService(new Intent(context, ClockWidgetManagerService.class));
                }
            }
        }
    }

    /**
     * Compares only the fully qualified class name and stops at the first match. Passing
     * Integer.MAX_VALUE asks for the whole running-service list with no cap on its length.
     */
    private static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
