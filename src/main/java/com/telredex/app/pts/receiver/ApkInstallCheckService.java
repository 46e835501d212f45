/*
 * Polls once a second on a background thread until a package whose name is stored in preferences
 * becomes installed, starting the thread from onStartCommand. When the package is found, it sends
 * an explicit broadcast to AdNetworkReceiver with a custom action and a package: URI, then stops
 * the service. onDestroy clears mStartThread, the shared flag that ends the loop.
 */
package com.telredex.app.pts.receiver;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.VipHelper;

public class ApkInstallCheckService extends Service {

	/**
	 * 60 * 10 * 2 = 1200. The loop stops once count passes it, at 1201 one-second passes, which is
	 * about twenty minutes.
	 */
	private static final int CHECKTIME = 60 * 10 * 2;

	private boolean mStartThread = false;
	
	private Handler mHandler = new Handler();
	
	@Override
	public void onCreate() {
		mStartThread = false;
		super.onCreate();
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// The service is sticky and may get repeated start commands, so this keeps a second
		// polling thread from starting.
		if (!mStartThread) {
			mStartThread = true;
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					int count = 0;
					String pkg = "";
					while (mStartThread) {
						if (count > CHECKTIME) {
							stopSelf();
							break;
						}
						pkg = (String) Pref.load(getApplicationContext(), "pref_key_vip_install_pkg");
						if (pkg == null) {
							stopSelf();
							break;
						}
						if (VipHelper.isAppExist(getApplicationContext(), pkg)) {
							Intent intent = new Intent(getApplicationContext(), AdNetworkReceiver.class);
							intent.setAction("android.intent.action.PACKAGE_ADDED2");
							intent.setData(Uri.parse("package:" + pkg));
							sendBroadcast(intent);
							stopSelf();
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						count++;
					}
				}
			});
			t.start();
		}
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		mStartThread = false;
		super.onDestroy();
	}


}
