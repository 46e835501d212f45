/*
 * Posts a single "new themes" notification that opens IntroActivity with the IS_CONNECT_PUSH extra
 * set to true. On Android O and later it first creates the low-importance "pts" channel that the
 * builder targets. Creating a channel whose id already exists does not add a second one, so
 * calling this on every weekly trigger is harmless.
 */
package com.telredex.app.pts.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;

/**
 * 지정된 시간의 경우 다운로드 알림전송
 */
public class NotificationService {

    static String channelName = "폰테마샵";
    static final String channelId = "pts";

    /**
     * Reassigned on every call. It is only used here to create the channel.
     */
    static NotificationManager notifManager;

    public static void showThemeDownloadNotification(Context context) {

        notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notifManager.createNotificationChannel(channel);
        }

        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = new Notification(R.drawable.ic_launcher, context.getString(R.string.add_new_themes_title), System.currentTimeMillis());
        notif.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_HIGH_PRIORITY;
        Intent notIntent = new Intent(context, IntroActivity.class);
        notIntent.putExtra("IS_CONNECT_PUSH", true);

        PendingIntent contentIntent;
        // With request code 0 and FLAG_UPDATE_CURRENT, one PendingIntent is reused and its extras
        // are refreshed each time.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            contentIntent = PendingIntent.getActivity(context, 0, notIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            contentIntent = PendingIntent.getActivity(context, 0, notIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setChannelId(channelId);
        // The fixed id 1234 makes a new post replace any earlier one instead of stacking up.
        mgr.notify(1234, notificationBuilder
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.add_new_themes_title))
                .setContentText(context.getText(R.string.add_new_themes_desc))
                .build());
    }
}
