/*
 * Runs a background thread that polls whether a package saved in preferences is running, and once
 * it has been seen twice in a row, reports the run through VipHelper, broadcasts it, clears the
 * stored ad and shows a toast on the main thread. onStartCommand starts the thread only once, and
 * each pass re-reads preferences. The loop ends with stopSelf when no package key is stored, after
 * a report, or when the pass limit is reached. onDestroy clears mStartThread, the loop's stop
 * signal.
 */
package com.telredex.app.pts.receiver;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.processshell.ProcessManager;
import com.telredex.packet.pts.VipHelper;

import java.util.Calendar;
import java.util.List;

/**
 * iconnect vip의 설치 후 실행 여부 서비스
 *
 */
public class ExcuteAppCheckService extends Service {

	/**
	 * Keeps repeated start commands from launching a second polling thread, and also serves as the
	 * loop condition that onDestroy clears.
	 */
	private boolean mStartThread = false;
	
	/**
	 * Services are constructed on the main thread, so Runnables posted here, such as the toasts,
	 * run there instead of on the polling thread.
	 */
	private Handler mHandler = new Handler();
	
	/**
	 * Counts loop passes, not seconds. With a 3-second sleep per pass, the loop stops at pass 601,
	 * roughly 30 minutes plus check time.
	 */
	private static final int CHECKTIME = 60 * 10;
	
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
		
		// Later start commands that arrive while the thread is alive only return START_STICKY.
		if (!mStartThread) {
			mStartThread = true;
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					int count = 0;
					String pkgName;
					while (mStartThread) {
						// Preferences are read again on every pass, so a package saved after the
						// service started is picked up within one 3-second cycle.
						pkgName = (String) Pref.load(getApplicationContext(), "pref_vip_excute_fa_pkg");
						if (pkgName != null) {
							checkFocusMAppCheck(pkgName);
						} else {
							String vip_excute_pkg = (String) Pref.load(getApplicationContext(), "pref_str_vip_nosdk_pkgname");
							String adCKey = (String) Pref.load(getApplicationContext(), "pref_str_vip_nosdk_ad_c_key");
							// With neither package key stored there is nothing to watch, so the
							// service stops at once.
							if (vip_excute_pkg == null) {
								stopSelf();
								break;
							}
							checkIconnectVipAppCheck(vip_excute_pkg, adCKey);
						}
						// count starts at 0 and grows after each sleep, so this test passes
						// through count 0 to 600 and stops at 601.
						if (count > CHECKTIME) {
							stopSelf();
							break;
						}
						
						try {
							Thread.sleep(3000);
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
	
	
	private void checkIconnectVipAppCheck(final String vip_excute_pkg, final String adCKey) {
		// Two sightings 3 seconds apart are required, so a process that shows up only briefly does
		// not trigger a report.
		final boolean find = isFindAppExcute(vip_excute_pkg);
		if (find) {
			try {
				Thread.sleep(3000);
				final boolean find2 = isFindAppExcute(vip_excute_pkg);
				if (find2) {
					final String adIdx = Pref.getAdIdx(getApplicationContext(), vip_excute_pkg);
					// Without a stored ad index for the package, nothing is reported and polling
					// goes on.
					if (adIdx != null) {
						final Calendar cal = Calendar.getInstance();
						final String req = (String) Pref.load(getApplicationContext(), "pref_key_vip_install_request");
						// The timestamp is sent as an epoch-millisecond string. req is also used
						// below, where "rec" selects the recommendation toast.
						boolean result = VipHelper.requestIconnectAppExcute(getApplicationContext(), adIdx, String.valueOf(cal.getTimeInMillis()), req, "1", adCKey);
						if (result) {
							sendBroadCast(getApplicationContext(), vip_excute_pkg);
							VipHelper.requestViPState(getApplicationContext());
							VipHelper.setVipServiceTime(getApplicationContext(), false);
							Pref.deleteAd(getApplicationContext(), vip_excute_pkg);
							Pref.saveVipDeleteCheckAd(getApplicationContext(), vip_excute_pkg, adIdx);
							// The toast is posted to the main-thread handler, and any exception it
							// throws is swallowed.
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									try {
										if ("rec".equals(req)) {
											Toast.makeText(getApplicationContext(), R.string.recommand_app_download_sucess, Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(getApplicationContext(), R.string.sucess_appexcute_from_another_apps, Toast.LENGTH_SHORT).show();
										}
									} catch (Exception ignore) {
									}
								}
							});
						} else {
							VipHelper.requestIconnectAppExcute(getApplicationContext(), adIdx, String.valueOf(cal.getTimeInMillis()), req, "1", adCKey);
							sendBroadCast(getApplicationContext(), vip_excute_pkg);
							VipHelper.requestViPState(getApplicationContext());
							VipHelper.setVipServiceTime(getApplicationContext(), false);
							Pref.deleteAd(getApplicationContext(), vip_excute_pkg);
							Pref.saveVipDeleteCheckAd(getApplicationContext(), vip_excute_pkg, adIdx);
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									try {
										if ("rec".equals(req)) {
											Toast.makeText(getApplicationContext(), R.string.recommand_app_download_sucess, Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(getApplicationContext(), R.string.sucess_appexcute_from_another_apps, Toast.LENGTH_SHORT).show();
										}
									} catch (Exception ignore) {
									}
								}
							});
						}
						// Stopping leads to onDestroy, which clears mStartThread, so the loop
						// exits after its current pass ends.
						stopSelf();
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	private void checkFocusMAppCheck(String vip_excute_fa_pkg) {
	}

	@Override
	public void onDestroy() {
		mStartThread = false;
		super.onDestroy();
	}
	
	
	/**
	 * focus min 포함 실행되었는지 체크용
	 */
	@SuppressWarnings("deprecation")
	private boolean isFindAppExcuteShell(final String runPkg) {
		final List<ProcessManager.Process> runningProcesses = ProcessManager.getRunningApps();
		for (final ProcessManager.Process info : runningProcesses) {
			final String pkg = info.getPackageName();
			// Only entries for this package whose state is "S" count as running.
			if (runPkg.equals(pkg) && "S".equals(info.state)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isFindAppExcute(final String runPkg) {
		// Above Android 6.0 the code asks VipHelper.isAppExist, and on 5.x it reads the shell
		// process list. When either check fails, it falls back to the ActivityManager scan below.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
			final boolean exist = VipHelper.isAppExist(getApplicationContext(), runPkg);
			if (exist) { 
				return true;
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			boolean foundshell = isFindAppExcuteShell(runPkg);
			if (foundshell) {
				return true;
			}
		}
		// Any exception while reading running processes leaves the result false.
		try {
			final List<ActivityManager.RunningAppProcessInfo> pids = ((ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
			for (final ActivityManager.RunningAppProcessInfo info : pids) {
				// A match needs the process name to equal the package and the process to be
				// foreground or visible.
				if (info.processName.equals(runPkg) && (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)) {
					return true;
				}
			}
		} catch (final Exception e) {
		}
		return false;
	}
	
	private void sendBroadCast(Context context, String pkgName) {
		// Receivers learn which app ran from the "pkgName" extra.
		Intent data = new Intent("com.telredex.app.ad.VIP_AD_RUN");
		data.putExtra("pkgName", pkgName);
		context.sendBroadcast(data);
		Log.d("tag", "send brocast ");
	}
}
