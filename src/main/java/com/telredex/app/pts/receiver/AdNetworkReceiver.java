/*
 * Turns package-removed and package-installed broadcasts into reward reports for ads. When a
 * package is removed, a stored ad index for that package is reported and then cleared once the
 * answer is "0". When a package is installed, its name is compared with the pending install-reward
 * entry in Pref. On a match the pending entries are cleared, completion is reported off the main
 * thread according to ad type "0" or "1", records are saved and a VIP_AD broadcast is sent. For
 * type "1" the user is also led to run the app, and ExcuteAppCheckService is started.
 */
package com.telredex.app.pts.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.telredex.app.pts.a.PhoneThemeShopApplication;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.view.HeadsUpView;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

import java.util.Calendar;

public class AdNetworkReceiver extends BroadcastReceiver {


	/**
	 * isKakaoTheme looks for this text anywhere in a declared permission name, so a name only has
	 * to contain it, not start with it.
	 */
	private final String PERMISSION_KT30 = "com.kakao.talk.theme.";

	/**
	 * Keeps the latest response packet on the receiver instance; the two request helpers write it
	 * and read it straight back.
	 */
	private Packet<?> result;
	

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) { // 앱 삭제
			// For data "package:com.example" this gives "com.example".
			final String pkgName = intent.getData().getSchemeSpecificPart();
			// A null index means no reward was recorded for this package, so nothing is reported.
			final String adIdx = Pref.getVipDeleteCheckAdIdx(context, pkgName);
			if (adIdx != null) {
				// The Handler binds to the looper of the thread running onReceive, and msg.obj is
				// cast to String, so the reply must carry a String or null.
				VipHelper.requestAppDelete(context, adIdx, new Handler() {
					@Override
					public void handleMessage(Message msg) {
						String result = (String) msg.obj;
						// Only the answer "0" clears the record; null or any other answer leaves
						// it stored.
						if (result != null && result.equals("0")) {
							Pref.deleteVipDeletecheckAd(context, pkgName);
						}
					}
				});
			}
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || intent.getAction().equals("android.intent.action.PACKAGE_ADDED2") || intent.getAction().equals(Intent.ACTION_PACKAGE_INSTALL)) {
			final String dataString = intent.getDataString();
			// Strips the scheme, for example "package:com.example" becomes "com.example".
			String pkgName = dataString != null ? dataString.replace("package:", "") : dataString;
			
			// event 다운로드 케이스
			final String iad_pkg = (String) Pref.load(context, "pref_str_iad_pkg");
			// Compares with the package saved for an event download; a match only starts a thread
			// whose run body is empty.
			if (pkgName.equals(iad_pkg)) {
				String iad_type = (String) Pref.load(context, "pref_str_iad_type");
				String iad_key = (String) Pref.load(context, "pref_str_iad_key");
				new Thread(new Runnable() {
					@Override
					public void run() {
					}
				}).start();
			}
			
			// vip 설치후 받아오기
			final String adPkg = (String) Pref.load(context, "pref_key_vip_install_pkg");
			final String adIdx = (String) Pref.load(context, "pref_key_vip_install_idx");
			final String adType = (String) Pref.load(context, "pref_key_vip_install_adtype");
			final String req = (String) Pref.load(context, "pref_key_vip_install_request");
			final String ad_c_key = (String) Pref.load(context, "pref_key_str_vip_install_ad_c_key");
			final String adIcon = (String) Pref.load(context, "pref_key_str_vip_install_icon_url");
			final String adTitle = (String) Pref.load(context, "pref_key_vip_install_adtitle");
			// Every pending value has to exist, and the installed name has to equal the saved one
			// exactly.
			if (adPkg != null && adIdx != null && adType != null && pkgName != null && pkgName.equals(adPkg)) {
				// The pending entries are cleared before any request, so they are used up even if
				// reporting fails later.
				Pref.deleteInstallAd(context);
				Pref.deleteAllWaitAd(context);
				if (adType.equals("0")) {
					// AsyncTask keeps the blocking request off the main thread; onPostExecute runs
					// back on it to show the Toast.
					new AsyncTask<Void, Void, String>() {
						@Override
						protected String doInBackground(Void... arg0) {
							String result = null;
							Calendar cal = Calendar.getInstance();
							// Only the exact value "vip" takes this path; null or any other value
							// of req is reported with kind "rec".
							if ("vip".equals(req)) {
								Log.d("tag", "vip 설치하기");
								// wdate is the current time in milliseconds as a decimal string,
								// for example "1700000000000".
								result = requestCompleteJoinVip(context, adType, adIdx, "vip", String.valueOf(cal.getTimeInMillis()), ad_c_key);
								if (result.equals("0")) {
									Log.d("tag", "vip 성공");
									VipHelper.requestViPState(context);
									VipHelper.setVipServiceTime(context, false);
									Pref.saveVipDeleteCheckAd(context, adPkg, adIdx);
									sendBroadCast(context, pkgName, adType);
									return "sucess";
								} else {
									// A non-"0" answer leads to one more identical request, and
									// the steps below run whatever that second answer is.
									Log.d("tag", "vip 성공@@@");
									result = requestCompleteJoinVip(context, adType, adIdx, "vip", String.valueOf(cal.getTimeInMillis()), ad_c_key);
									result.equals("0");
									VipHelper.requestViPState(context);
									VipHelper.setVipServiceTime(context, false);
									Pref.saveVipDeleteCheckAd(context, adPkg, adIdx);
									sendBroadCast(context, pkgName, adType);
									return "sucess";
								}
							} else {
								// On the "rec" path, a failure skips saving and broadcasting and
								// leads to the null return below.
								result = requestCompleteJoinVip(context, adType, adIdx, "rec", String.valueOf(cal.getTimeInMillis()), ad_c_key);
								if (result.equals("0")) {
									Pref.saveVipDeleteCheckAd(context, adPkg, adIdx);
									Log.d("tag", "vip 성공 33333");
									sendBroadCast(context, pkgName, adType);
									return "sucess";
								}
							}
							// A null result tells onPostExecute to show no Toast.
							return null;
						}
						
						@Override
						protected void onPostExecute(String result) {
							super.onPostExecute(result);
							if (result != null) {
								// The Toast text depends on req, not on the server answer.
								if ("rec".equals(req)) {
									Toast.makeText(context, R.string.recommand_app_download_sucess, Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(context, R.string.sucess_appexcute_from_another_apps, Toast.LENGTH_SHORT).show();
								}
							}
						}
					}.execute((Void) null);
				} else if (adType.equals("1")) {
					Pref.deleteInstallAd(context);
					// A plain thread carries the request, so the Toasts below appear at once,
					// before any answer arrives.
					new Thread(new Runnable() {
						@Override
						public void run() {
							// The callback argument is passed as null;
							// requestRunAppsDownloadComplete never puts it in the request body.
							String result = requestRunAppsDownloadComplete(context, adIdx, null, ad_c_key);
							if (result.equals("0")) {
								// Records the package and index as an ad that still has to be run,
								// and only does so after a "0" answer.
								Pref.saveExecuteAd(context, adPkg, adIdx);
								sendBroadCast(context, pkgName, adType);
								if (adType.equals("1")) {
									// Saves the package, key and request kind for the run check;
									// the branch for older versions below saves them again.
									Pref.save(context, "pref_str_vip_nosdk_pkgname", pkgName);
									Pref.save(context, "pref_str_vip_nosdk_ad_c_key", ad_c_key);
									Pref.save(context, "pref_key_vip_install_request", req);
								}
								// Above API 23 the user gets a heads-up prompt first; on older
								// versions the check service starts at once.
								if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
									HeadsUpView.show(adPkg, adIcon, adTitle, context.getResources().getString(R.string.text_for_popup_desc_run_app_for_vip), "", 
											new HeadsUpView.Listener() {
										@Override
										public void onClick() {
											// Uses the application context because the original
											// context may no longer be valid when the view is
											// clicked.
											Intent launchIntent = PhoneThemeShopApplication.getContext().getPackageManager().getLaunchIntentForPackage(adPkg);
											if (launchIntent != null) {
												PhoneThemeShopApplication.getContext().startActivity(launchIntent);
												// Waits 2000 ms after launching the app before the
												// check service is started.
												mAdExcuteCheckHandler.sendEmptyMessageDelayed(0, 2000);
											}
										}
										
										@Override
										public void onCancel() {
										}
									});
								} else {
									if (adType.equals("1")) {
										Pref.save(context, "pref_str_vip_nosdk_pkgname", pkgName);
										Pref.save(context, "pref_str_vip_nosdk_ad_c_key", ad_c_key);
										Pref.save(context, "pref_key_vip_install_request", req);
										context.startService(new Intent(context, ExcuteAppCheckService.class));
									}
								}
							}
						}
					}).start();
					if ("rec".equals(req)) {
						Toast.makeText(context, R.string.get_blackkong_from_apprun, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, R.string.get_vipmembership_from_apprun, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}
	
	/**
	 * Created while the receiver is built, so it binds to that thread's looper; returning false
	 * lets Handler.handleMessage run as well.
	 */
	private Handler mAdExcuteCheckHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			PhoneThemeShopApplication.getContext().startService(new Intent(PhoneThemeShopApplication.getContext(), ExcuteAppCheckService.class));
			return false;
		}
	});

	
	/**
	 * Receivers of this action get the installed package under "pkgName" and the ad type under
	 * "adType".
	 */
	private void sendBroadCast(Context context, String pkgName, String adType) {
		Intent data = new Intent("com.telredex.app.ad.VIP_AD");
		data.putExtra("pkgName", pkgName);
		data.putExtra("adType", adType);
		context.sendBroadcast(data);
	}
	
	
	/**
	 * Blocks on the network, so it must run off the main thread; "-1" comes back when building or
	 * sending the packet throws.
	 */
	private String requestCompleteJoinVip(Context context, String ad_type, String idx, String vip_joiner, String wdate, String ad_c_key) {
		String result = "-1";
		try {
			VipPacket.REQUEST_AD_COMPLETE body = new VipPacket.REQUEST_AD_COMPLETE();
			body.ad_idx = idx;
			body.device_id = AdvertisingHelper.getDeviceID(context);
			body.device_ad_id = AdvertisingHelper.getAdId(context, false);
			body.wdate = wdate;
			body.kind = vip_joiner;
			body.user_idx = AccountManager.getUserId(context);
			body.ad_type = ad_type;
			body.ad_c_key = ad_c_key;
			Packet<VipPacket.REQUEST_AD_COMPLETE> packet = new Packet<VipPacket.REQUEST_AD_COMPLETE>(body);
			// The response payload is cast to String; a payload of any other type ends in the
			// catch and the "-1" return.
			result = (String) PTSSession.sendPacket("https://vip.pts.so:302/pts_to_server/pts_ad", packet).getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Only type 0 sends a packet; with any other type the value read comes from the shared result
	 * field.
	 */
	private String requestBlackKongAppDownload(Context context, int type, String adIdx, String wdate) {
		String result = "-1";
		try {
			VipPacket.REQUEST_RECOMMEND_AD_DOWN body = new VipPacket.REQUEST_RECOMMEND_AD_DOWN();
			body.device_ad_id = AdvertisingHelper.getAdId(context, false);
			body.user_idx = AccountManager.getUserId(context);
			body.ad_idx = adIdx;
			body.wdate = wdate;
			Packet<VipPacket.REQUEST_RECOMMEND_AD_DOWN> packet = new Packet<VipPacket.REQUEST_RECOMMEND_AD_DOWN>(body);
			if (type == 0) {	
				this.result = PTSSession.sendPacket("http://vip.pts.so:8080/PTS/pts_ad", packet);
			}
			result = (String) this.result.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Sends the device ID, ad ID, ad index and key, and returns the server's String answer, or
	 * "-1" if anything throws.
	 */
	private String requestRunAppsDownloadComplete(Context context, String ad_idx, String callback, String ad_c_key) {
		String result = "-1";
		try {
			VipPacket.REQUEST_RUN_AD_DOWN_COMPLETE body = new VipPacket.REQUEST_RUN_AD_DOWN_COMPLETE();
			body.device_id = AdvertisingHelper.getDeviceID(context);
			body.device_ad_id = AdvertisingHelper.getAdId(context, false);
			body.ad_idx = ad_idx;
			body.ad_c_key = ad_c_key;
			Packet<VipPacket.REQUEST_RUN_AD_DOWN_COMPLETE> packet = new Packet<VipPacket.REQUEST_RUN_AD_DOWN_COMPLETE>(body);
			this.result = PTSSession.sendPacket("https://vip.pts.so:302/pts_to_server/pts_ad", packet);
			result = (String) this.result.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns false for a null package, a package that is not installed, or one with no declared
	 * permissions.
	 */
	private boolean isKakaoTheme(Context context, String pkg) {
		if (pkg == null) {
			return false;
		}
		try {
			PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
			if (pkgInfo.permissions != null) {
				for (PermissionInfo p : pkgInfo.permissions) {
					if (p.name != null && p.name.indexOf(PERMISSION_KT30) != -1) {
						return true;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return false;
	}
}
