/*
 * Keeps a BatteryWidgetProvider registered for battery-changed broadcasts while the service runs,
 * so that level changes trigger widget redraws. It also shows the foreground notification on each
 * start.
 */
package com.telredex.app.pts.widget.battery;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.telredex.app.pts.main.Oreo_notifiction;

public class BatteryWidgetService extends Service {
	/**
	 * 배터리 브로드캐스트 리시버
	 */
	private static BatteryWidgetProvider mReceiver = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// 브로드캐스트 생성
		mReceiver = new BatteryWidgetProvider();
		// 브로드 캐스트 필터 생성
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		getApplicationContext().registerReceiver(mReceiver, intentFilter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 포그라운드 알림 표시
		Oreo_notifiction.show_notification(this);
		// START_STICKY asks the system to recreate the service, and with it the receiver, after it
		// is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mReceiver!=null){
			try{
				getApplicationContext().unregisterReceiver(mReceiver);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		stopSelf();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
