/*
 * Keeps itself running through a repeating alarm that restarts this same service every second, so
 * onStartCommand runs on each tick. Each run shows the Oreo_notifiction notification, runs a
 * weekly check and rebuilds a receiver for power-connected broadcasts. The weekly check keeps its
 * timestamp in "pref_long_notification_time". The first run only records the current time. A later
 * run posts NotificationService's theme download notification once more than a week has passed,
 * then resets the timestamp. Bound clients get the running instance through MyBinder.
 */
package com.telredex.app.pts.receiver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.telredex.app.pts.main.Oreo_notifiction;
import com.telredex.app.pts.util.Pref;

public class NotificationCheckService extends Service {

    /**
     * Alarm period in milliseconds, which is one second, used for both the first delay and the
     * repeat.
     */
    private static final long KEEP_ALIVE_INTERVAL = 1000;
    private final IBinder binder = new MyBinder();
    private IntentFilter mBatteryCheckIntentFilter;
    private BroadcastReceiver mBroadCastReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        startKeepAlives(true);
    }

    /**
     * The same service intent with request code 0 is built for both cases, so cancel(pi) matches
     * the PendingIntent that setRepeating registered earlier.
     */
    private void startKeepAlives(boolean start) {

        Intent i = new Intent();
        i.setClass(this, NotificationCheckService.class);

        PendingIntent pi = null;

        // FLAG_IMMUTABLE exists only from API 23, so older versions fall back to
        // FLAG_UPDATE_CURRENT.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pi = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
        else
            pi = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (start) {
            // RTC alarms do not wake a sleeping device. The first firing comes one interval after
            // now.
            alarmMgr.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + KEEP_ALIVE_INTERVAL,
                    KEEP_ALIVE_INTERVAL, pi);
        } else {
            alarmMgr.cancel(pi);
        }
    }

    private void showNotification() {
        // A stored value of 0 means no time has been recorded yet.
        long triggerStartTime = (long) Pref.load(getApplicationContext(), "pref_long_notification_time");
        // 설정된 시간기간에서 1주일이 더 지난 경우 push alarm이 전송된다.
        long currentTime = System.currentTimeMillis();

        // 최초의 알람 발생에 대한 설정
        if (triggerStartTime == 0) {
            // 현재시간을 PREFERENCE에 적용되어 가져오도록 한다.
            Pref.save(getApplicationContext(), "pref_long_notification_time", currentTime);
        } else {
            // 기본시간+가져오는 시간
            if (triggerStartTime + 604800000L < currentTime) {

                // 다시 가져올 TIME을 설정한다.
                Pref.save(getApplicationContext(), "pref_long_notification_time", currentTime);
                NotificationService.showThemeDownloadNotification(getApplicationContext());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, so the call is wrapped in a
        // try.
        if (mBroadCastReceiver != null) {
            try {
                unregisterReceiver(mBroadCastReceiver);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Oreo_notifiction.show_notification(this);
        showNotification();

        // Because alarm ticks call onStartCommand every second, the previous receiver is removed
        // before a new one is registered, so registrations do not pile up.
        if (mBroadCastReceiver != null) {
            try {
                unregisterReceiver(mBroadCastReceiver);
            } catch (Exception e) {
            }
        }

        mBatteryCheckIntentFilter = new IntentFilter();
        mBatteryCheckIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        mBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public synchronized void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Intent.ACTION_POWER_CONNECTED.equals(action);
            }
        };
        registerReceiver(mBroadCastReceiver, mBatteryCheckIntentFilter);

        // START_STICKY asks the system to recreate the service after killing it. The intent may
        // then be null, which is harmless here because it is not read.
        return START_STICKY;
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binder handed to bound clients by onBind. getService returns the enclosing service instance.
     */
    public class MyBinder extends Binder {
        NotificationCheckService getService() {
            return NotificationCheckService.this;
        }
    }
}
