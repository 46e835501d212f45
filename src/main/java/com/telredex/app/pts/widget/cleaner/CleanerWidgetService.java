/*
 * Long-running service started by the widget provider at boot and on enable. It registers a
 * CleanerWidgetProvider with an empty filter and shows a notification through Oreo_notifiction on
 * each start. It asks to be restarted if killed (START_STICKY) and unregisters the receiver when
 * destroyed.
 */
package com.telredex.app.pts.widget.cleaner;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.telredex.app.pts.main.Oreo_notifiction;

public class CleanerWidgetService extends Service {

	private static CleanerWidgetProvider mReceiver;

	@Override
	public void onCreate() {
		
		super.onCreate();
		mReceiver = new CleanerWidgetProvider();
		IntentFilter iFilter = new IntentFilter();
		getApplicationContext().registerReceiver(mReceiver, iFilter);
	}

	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		Oreo_notifiction.show_notification(this);
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		if (mReceiver != null) {
			try {
				unregisterReceiver(mReceiver);				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		stopSelf();
	}
}
