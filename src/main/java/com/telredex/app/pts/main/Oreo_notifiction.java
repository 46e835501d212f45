package com.telredex.app.pts.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telredex.app.pts.a.R;

/**
 * From Android 8 a started service that keeps running (the widget services and the notification
 * check) must be in the foreground with a notification in a channel; this makes both.
 */
public class Oreo_notifiction {

    private static final String CHANNEL_ID = "pts_service";

    public static void show_notification(Service service) {
        // Notification channels and this foreground requirement only exist from Android 8, so
        // older versions return without a notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        String appName = service.getString(R.string.app_name);
        NotificationManager manager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does no harm, so every service start can call
        // this.
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));

        Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(appName)
                .setOngoing(true)
                .build();
        // One notification per service class, so services started together do not share one.
        service.startForeground(service.getClass().getName().hashCode() & 0x7fffffff, notification);
    }
}
