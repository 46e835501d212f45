/*
 * A started and bound Android service that keeps clock widgets refreshed. It registers
 * ClockUpdateBroadCastReceiver at runtime for screen-on, time, time-zone and minute-tick
 * broadcasts. It also schedules two repeating alarms: a wall-clock alarm that starts this service
 * with the "TESTTEST" action every 59 seconds, and an elapsed-time alarm that sends a check
 * broadcast to ClockRestartReceiver. On each start command it reads the widget-to-clock database
 * and stops itself once no rows remain. onDestroy unregisters the receiver and cancels the
 * 59-second alarm.
 */
package com.telredex.app.pts.widget.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.telredex.app.pts.main.Oreo_notifiction;
import com.telredex.app.pts.widget.clock.data.WidgetToClockDB;

import java.util.ArrayList;

public class ClockWidgetManagerService extends Service {

    /**
     * Returns the running service instance to clients that bind to it and cast the binder.
     */
    public class MyBinder extends Binder {
        ClockWidgetManagerService getService() {
            return ClockWidgetManagerService.this;
        }
    }

    private IntentFilter clockIntentFilter;
    private ClockUpdateBroadCastReceiver clockReceiver;
    private final IBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent){
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Oreo_notifiction.show_notification(this);
        // Unregisters any earlier receiver first. Failures, such as a receiver that was never
        // registered, are ignored.
        if(clockReceiver != null){
            try {
                this.unregisterReceiver(clockReceiver);
            } catch (Exception ex) {
            }
        }
        clockIntentFilter = new IntentFilter();
        clockIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        clockIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        clockIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // ACTION_TIME_TICK is sent each minute only to receivers registered at runtime, which is
        // why the filter is built here in code.
        clockIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        clockReceiver = new ClockUpdateBroadCastReceiver();
        registerReceiver(clockReceiver, clockIntentFilter);
        startKeepAlives(true);
        // ClockRestartReceiver starts the service again if the system ends it.
        registerRestartAlarm(true);
    }

    /**
     * 59 seconds in milliseconds; the keep-alive alarm's first delay and repeat interval.
     */
    private static final long KEEP_ALIVE_INTERVAL = 59000;

    /**
     * isRegister true sets a repeating RTC_WAKEUP alarm that starts this service; false cancels
     * it. Cancelling matches the same component, action and request code 0, so the intent is built
     * the same way both times.
     */
    private void startKeepAlives(boolean isRegister) {
        Intent i = new Intent();
        i.setClass(this, ClockWidgetManagerService.class);
        i.setAction("TESTTEST");
        PendingIntent testintent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            testintent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
        else
            testintent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        if (isRegister)
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + KEEP_ALIVE_INTERVAL,
                    KEEP_ALIVE_INTERVAL, testintent);
        else
            alarmManager.cancel(testintent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Creates the filter and receiver if missing. Once clockReceiver is set, repeated start
        // commands do not register it again.
        if(clockIntentFilter == null) {
            clockIntentFilter = new IntentFilter();
            clockIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
            clockIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            clockIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            clockIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        }
        if(clockReceiver == null) {
            clockReceiver = new ClockUpdateBroadCastReceiver();
            registerReceiver(clockReceiver, clockIntentFilter);
        }

        WidgetToClockDB widgetToClockDB = new WidgetToClockDB(this.getApplicationContext());
        widgetToClockDB.open();
        ArrayList<WidgetToClockDB.WidgetToClockRow> wll = widgetToClockDB.getAll();
        widgetToClockDB.close();
        // With no widget rows left, the check alarm is cancelled and the service stops.
        // START_STICKY asks the system to recreate the service if it is killed while still needed.
        if(wll == null || wll.size() == 0) {
            unregisterRestartAlarm();
            stopSelf();
        }

        return START_STICKY;
    }

    /**
     * Unlike the boolean overload, this uses the service context, first fires after 10 seconds,
     * repeats every 20 seconds, and does not cancel an earlier alarm first.
     */
    void registerRestartAlarm() {
        Intent i = new Intent(this, ClockRestartReceiver.class);
        i.setAction("com.telredex.app.pts.a.CLOCK_CHECK");
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            sender = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
        else
            sender = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        long firstTime = SystemClock.elapsedRealtime() + 10000; // 10초 후에 알람이벤트 발생
        AlarmManager am =(AlarmManager) getSystemService(ALARM_SERVICE);
        // SET_REPEATING 함수를 통해 알람을 반복한다.
        am. setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 20000, sender);
    }

    /**
     * Cancels the check alarm by rebuilding a matching PendingIntent: same receiver, action and
     * request code 0.
     */
    void unregisterRestartAlarm() {
        Intent i = new Intent(this, ClockRestartReceiver.class);
        i.setAction("com.telredex.app.pts.a.CLOCK_CHECK");
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            sender = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
        else
            sender = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am =(AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(sender);
    }

    /**
     * Cancels any existing check alarm. If isOn, repeats every 10 seconds on elapsed realtime,
     * which keeps counting during sleep and is not affected by wall-clock changes.
     */
    public void registerRestartAlarm(boolean isOn) {
        Intent i = new Intent(this, ClockRestartReceiver.class);

        i.setAction("com.telredex.app.pts.a.CLOCK_CHECK");
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            sender = PendingIntent.getBroadcast(this.getApplicationContext(), 0, i, PendingIntent.FLAG_IMMUTABLE);
        else
            sender = PendingIntent.getBroadcast(this.getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am =(AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(sender);
        if(isOn) {
            long firstTime = SystemClock.elapsedRealtime() + 1000; // 1초 후에 알람이벤트 발생
            // SET_REPEATING 함수를 통해 알람을 반복한다.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 10000, sender);
        }
        else {
            am.cancel(sender);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(clockReceiver != null){
            try {
                this.unregisterReceiver(clockReceiver);
            } catch (Exception ex) {
            }
        }
        // Only the keep-alive alarm is cancelled here. The check alarm to ClockRestartReceiver
        // stays scheduled.
        startKeepAlives(false);
        this.stopSelf();
    }
}
