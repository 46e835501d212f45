/*
 * Keeps a time-limited VIP period in preferences and fetches, filters and reports the ads that
 * earn it. setVipServiceTime records a start time, a guerrilla flag and an extra-day count.
 * isVipServiceTime, isVipServiceExtend and getVipTimeString each rebuild the same end time from
 * those values. The request methods build packet objects with device, ad and user ids, send them
 * through PTSSession, and mostly post the reply to a caller's Handler from a new thread. Ad lists
 * pass through getPossibleAdListVIP or getPossibleAdListRecommand, which drop some items and then
 * probe the rest until one is accepted.
 */
package com.telredex.packet.pts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.VipPacket.AD_LIST;
import com.telredex.packet.pts.VipPacket.REQUEST_AD_COMPLETE;
import com.telredex.packet.pts.VipPacket.REQUEST_AD_DELETE;
import com.telredex.packet.pts.VipPacket.REQUEST_AD_LIST;
import com.telredex.packet.pts.VipPacket.REQUEST_AD_NOT;
import com.telredex.packet.pts.VipPacket.REQUEST_USE_TO_COUPON;
import com.telredex.packet.pts.VipPacket.VIP_TOTAL_AD_ITEM;

import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VipHelper
{
	/**
	 * Compared with the ResultMsg parsed from an ad-check reply; only an exact, case-sensitive
	 * match counts as success.
	 */
	private static final String RESULT_SUCESS = "Success";
	/**
	 * An ad_c_key equal to this value sends an item through the landing lookup in
	 * isPossibleADParticipation instead of the URL prefix check.
	 */
	private static final String KEY_FOCUS_M = "fm_0003";
	/**
	 * Prefix of requestUrl that triggers the JSON result check in isPossibleMoveToMarket.
	 */
	private static final String URL_AD_POPCORN = "http://api.adpopcorn.com";
	
	/**
	 * True only when one fixed package is installed, as reported by isAppExist.
	 */
	public static boolean isAppCoveringExist(Context context)
	{
		if (isAppExist(context, "com.telredex.app.chargelock")) {
			return true;
		}

		return false;
	}
	
	/**
	 * Treats the string as a package name. getApplicationInfo throws NameNotFoundException when no
	 * such package is installed, which maps to false, and a null name returns false without
	 * querying.
	 */
	public static boolean isAppExist(Context context, String URI)
	{
		if (URI == null) {
			return false;
		}
		
		try {
			context.getPackageManager().getApplicationInfo(URI, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {			
			return false;
		}
	}
	
	// VIP 시간 안에 있냐
	public static boolean isVipServiceTime(Context context)
	{
		// A null context means no VIP. The period starts at pref_set_vipdate and lasts one day for
		// guerrilla, otherwise 5 days plus pref_int_vip_add_day capped at 2; add_day 2 gives 7 *
		// 86400000 = 604800000 ms. Outside the window this method also writes preferences, so it
		// is not a pure check.
		if (context == null)
			return false;
		boolean bZone = (Boolean) Pref.load(context, "pref_set_vipzone");
		if (bZone == false) {
			return false;
		}

		Calendar c = Calendar.getInstance();		
		long now = c.getTimeInMillis();
		
		long set = (Long) Pref.load(context, "pref_set_vipdate");
		boolean bGuerrilla = (Boolean) Pref.load(context, "pref_bool_vip_guerrilla");
		int nAddDay = (Integer) Pref.load(context, "pref_int_vip_add_day");
		// The cap keeps normal periods to at most 7 days; values below zero are not raised.
		if (nAddDay > 2)
			nAddDay = 2; 
		
		long extend_set = 0;
		
		if (bGuerrilla == true) {
			extend_set = 86400000L;
		} else {
			nAddDay += 5;
			extend_set = nAddDay * 86400000;
		}
		
		long total_set = set + extend_set; 
		// Both bounds are strict, so a call at exactly the start or end millisecond returns false.
		if (now < total_set && set < now) {
			return true;
		}
		
		// 만료된 게릴라 쿠폰은 게릴라 쿠폰을 뺀다.
		if (bGuerrilla == true && total_set > 0) {
			// 만료된 게릴라 쿠폰은 게릴라 시간을 뺀다. 
			Pref.save(context, "pref_set_vipdate", (set+extend_set)-691200000L);
		}
		
		// The save above shifts an expired guerrilla start to set + 86400000 - 691200000, that is
		// 604800000 ms earlier. Clearing the flag here means later calls apply the non-guerrilla
		// length to that shifted date.
		Pref.save(context, "pref_bool_vip_guerrilla", false);
		return false;
	}

	/*
	 * 일을 연장할수 있는 기간이냐 받은 쿠폰의 만료일 24시간 이내이면 true
	 */
	public static boolean isVipServiceExtend(Context context)
	{
		// True when no VIP was ever set and false during a guerrilla window. Otherwise true once
		// fewer than 86400000 ms remain before the end, which also covers periods already past
		// because the difference is then negative.
		boolean bZone = (Boolean) Pref.load(context, "pref_set_vipzone");
		if (bZone == false)
			return true;

		Calendar c = Calendar.getInstance();
		long now = c.getTimeInMillis();

		long set = (Long) Pref.load(context, "pref_set_vipdate");
		boolean bGuerrilla = (Boolean) Pref.load(context, "pref_bool_vip_guerrilla");
		if (bGuerrilla == true)
			return false;

		int nAddDay = (Integer) Pref.load(context, "pref_int_vip_add_day");
		if (nAddDay > 2)
			nAddDay = 2;

		long extend_set = 0;

		if (bGuerrilla == true) {
			extend_set = 86400000L;
		} else {
			nAddDay += 5;
			extend_set = nAddDay * 86400000;
		}

		long total_set = set + extend_set;
		// Example: a 5-day period that started at 0, checked at now = 400000000, ends at
		// 432000000; the difference is 32000000 < 86400000, so the result is true.
		if (total_set - now < 86400000L)
			return true;

		return false;
	}

	/**
	 * Starts a VIP period now. A guerrilla period turns both reminder popups off and leaves the
	 * extra-day count as it was. A normal period turns them on and sets the extra days: 2 for join
	 * types 300 or 301, resetting the type to 0 so the bonus applies once, and 0 otherwise.
	 */
	public static void setVipServiceTime(Context context, boolean bGuerrilla)
	{
		Pref.save(context, "pref_set_vipzone", true);
		Calendar c = Calendar.getInstance();
		Pref.save(context, "pref_set_vipdate", c.getTimeInMillis());

		if (bGuerrilla) {
			Pref.save(context, "pref_popup_vip_remain", false);
			Pref.save(context, "pref_popup_vip_dday", false);
		} else {
			Pref.save(context, "pref_popup_vip_remain", true);
			Pref.save(context, "pref_popup_vip_dday", true);

			int userjoin = (Integer) Pref.load(context, "pref_int_vip_user_join_type");
			if (userjoin == 300 || userjoin == 301) {
				Pref.save(context, "pref_int_vip_user_join_type", 0);
				Pref.save(context, "pref_int_vip_add_day", 2);
			} else {
				Pref.save(context, "pref_int_vip_add_day", 0);
			}
		}

		Pref.save(context, "pref_bool_vip_guerrilla", bGuerrilla);
	}

	/**
	 * Sends an ad-completion packet synchronously on the calling thread. Any exception is
	 * swallowed and the result is always true, so the return value says nothing about delivery.
	 */
	public static boolean requestIconnectAppExcute(final Context context, String strAD_IDX, String strwdate, String strkind, String strAD_TYPE, String strAD_C_KEY)
	{
		try {
			REQUEST_AD_COMPLETE reqCmd = new REQUEST_AD_COMPLETE();
			reqCmd.ad_idx = strAD_IDX;
			reqCmd.device_id = AdvertisingHelper.getDeviceID(context);
			reqCmd.device_ad_id = AdvertisingHelper.getAdId(context, false);
			reqCmd.user_idx = AccountManager.getUserId(context);
			
			reqCmd.wdate = strwdate;
			reqCmd.kind = strkind;
			reqCmd.ad_type = strAD_TYPE;
			reqCmd.ad_c_key = strAD_C_KEY;

			PTSSession.sendPacket("https://vip.app-host.example:302/pts_to_server/pts_ad", new Packet<REQUEST_AD_COMPLETE>(reqCmd));

		} catch (Exception e) {}
		
		return true;
	}
	
	// 전달 후 삭제
	public static void requestAppDelete(final Context context, final String idx, final Handler handler)
	{
		// Runs on a new thread. When a handler is given it gets one message with what 0 and obj
		// set to the reply data, or null obj when no packet came back. An exception ends the
		// thread without a message.
		new Thread(new Runnable() {
			public void run() {
				try {
					REQUEST_AD_DELETE reqCmd = new REQUEST_AD_DELETE();
					reqCmd.ad_idx = idx;
					reqCmd.device_id = AdvertisingHelper.getDeviceID(context);
					reqCmd.device_ad_id = AdvertisingHelper.getAdId(context, false);
					reqCmd.user_idx = AccountManager.getUserId(context);

					Packet<String> packet = PTSSession.sendPacket("http://vip.app-host.example:8080/PTS/pts_ad", new Packet<REQUEST_AD_DELETE>(reqCmd));
					if (handler != null) {
						Message message = handler.obtainMessage();
						message.what = 0;
						if (packet != null) {
							message.obj = packet.getData();
						}
						handler.sendMessage(message);
					}
					
				} catch (Exception e) {
				}
			}
		}).start();
	}
	
	private static final String IV_KEY="IV_PLACEHOLDER__";      //key는 AES cipher key와 decoded iv key 2개가 필요합니다.
	private static final String AES_KEY = "AES_KEY_PLACEHOLDER_0123456789AB";
	public static String getAes256(String str)       // AES-256 암호화
	{
		
		// Key and IV bytes come from the platform default charset; AES needs a 16, 24 or 32 byte
		// key and a 16 byte IV, or init throws.
		SecretKeySpec key_material = new SecretKeySpec(AES_KEY.getBytes(), "AES");
		IvParameterSpec iv = new IvParameterSpec(IV_KEY.getBytes());
		// Stays empty when any step inside the try throws, including a null input, so callers get
		// "" rather than an exception.
		String result = "";
		try	{
				Cipher c = Cipher.getInstance("AES/CBC/PKCS5PADDING");
				c.init(Cipher.ENCRYPT_MODE, key_material, iv);
				byte[] encrypted = c.doFinal(str.getBytes());
				
				if(encrypted == null || encrypted.length == 0) {
					System.out.println("암호화 에러");
				}	
				
				// Writes two lowercase hex digits per byte. The 0xff mask removes the sign, so
				// byte -1 gives "ff"; byte 10 gives "a", padded to "0a" by the leading zero and
				// the last-two-characters substring. PKCS5 pads to 16-byte blocks, so a 5-byte
				// input yields 16 bytes and 32 characters.
				StringBuffer bbuffer = new StringBuffer( encrypted.length * 2 );
				for(int i = 0; i < encrypted.length; i++) {
					String osinfo = "0" + Integer.toHexString(0xff & encrypted[i]);
					bbuffer.append(osinfo.substring(osinfo.length() - 2));
				}
				
				result = bbuffer.toString();
		} catch (Exception e) {	
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the first item whose package is not installed, whose version does not exceed the
	 * device SDK, whose ad_type is "0" or "1", and that passes isPossibleADParticipation. Returns
	 * null when none qualifies. A true flag in isPossible marks an item to skip.
	 */
	public static AD_LIST getPossibleAdListVIP(Context context, AD_LIST[] adListArray)
	{
		int length = adListArray.length;
		boolean[] isPossible = new boolean[length];

		for (int i = 0; i < length; i++) {
			isPossible[i] = false;
		}

		for (int i = 0; i < length; i++) {
			String app_package = adListArray[i].app_package;
		}

		for (int i = 0; i < length; i++) {
			try {
				if (isAppExist(context, adListArray[i].app_package)) {
					isPossible[i] = true;
				} else {
					if (adListArray[i].version != null) {
						try {
							// A version that fails to parse leaves the item eligible. Only a
							// nonzero value above SDK_INT excludes it, for example version 30 on
							// SDK 28.
							int version = Integer.parseInt(adListArray[i].version);
							if (version != 0 && version > Build.VERSION.SDK_INT)
								isPossible[i] = true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for (int i = 0; i < length; i++) {
			if (isPossible[i] == true)
				continue;

			if (adListArray[i].ad_type.equalsIgnoreCase("0") || adListArray[i].ad_type.equalsIgnoreCase("1")) {
				// Checks run in array order and stop at the first pass, so later items are never
				// probed. A FocusM item may have its requestUrl rewritten along the way.
				if (isPossibleADParticipation(adListArray[i])) {
					return adListArray[i];
				}
			}
		}

		return null;
	}

	/**
	 * Builds "start ~ end" from the same end-time rule as isVipServiceTime, using the app's
	 * dateFormat string, and returns "" when no VIP was set. It only reads prefs and does not
	 * shift expired guerrilla dates.
	 */
	public static String getVipTimeString(Context context)
	{
		String strTimeString = "";
		boolean bZone = (Boolean) Pref.load(context, "pref_set_vipzone");
		if (bZone == false)
			return strTimeString;

		long set = (Long) Pref.load(context, "pref_set_vipdate");

		Calendar c_start = Calendar.getInstance();
		c_start.setTimeInMillis(set);

		boolean bGuerrilla = (Boolean) Pref.load(context, "pref_bool_vip_guerrilla");

		long extend_set = 0;

		if (bGuerrilla == true) {
			extend_set = 86400000L;
		} else {
			int nAddDay = (Integer) Pref.load(context, "pref_int_vip_add_day");
			if (nAddDay > 2)
				nAddDay = 2;
			nAddDay += 5;
			extend_set = nAddDay * 86400000;
		}
		long total_set = set + extend_set;

		Calendar c_end = Calendar.getInstance();
		c_end.setTimeInMillis(total_set);

		String start_time = DateFormat.format(context.getString(R.string.dateFormat), c_start.getTime()).toString();
		String end_time = DateFormat.format(context.getString(R.string.dateFormat), c_end.getTime()).toString();
		strTimeString = start_time + " ~ " + end_time;

		return strTimeString;
	}

	/**
	 * Applies the same filter as getPossibleAdListVIP, but accepts only ad_type "0".
	 */
	public static AD_LIST getPossibleAdListRecommand(Context context, AD_LIST[] adListArray)
	{
		int length = adListArray.length;
		boolean[] isPossible = new boolean[length];

		for (int i = 0; i < length; i++) {
			isPossible[i] = false;
		}

		for (int i = 0; i < length; i++) {
			try {
				if (isAppExist(context, adListArray[i].app_package)) {
					isPossible[i] = true;
				} else {
					if (adListArray[i].version != null) {
						try {
							int version = Integer.parseInt(adListArray[i].version);
							if (version != 0 && version > Build.VERSION.SDK_INT)
								isPossible[i] = true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for (int i = 0; i < length; i++) {
			if (isPossible[i] == true)
				continue;

			if (adListArray[i].ad_type.equalsIgnoreCase("0")) {
				if (isPossibleADParticipation(adListArray[i])) {
					return adListArray[i];
				}
			}
		}

		return null;
	}

	/**
	 * Gson target for the ad-check reply; only ResultMsg is read, and other JSON fields are
	 * ignored.
	 */
	public static class AdPopCorn {
		public String ResultMsg;
	}

	/**
	 * True only when the text fetched for the URL parses to an object whose ResultMsg is exactly
	 * "Success". Null text or a null parse result gives false.
	 */
	private static boolean isPossibleMoveToMarket(String url)
	{
		String strPopcorn = ServerList.getServerText(url);
		if (strPopcorn != null) {
			Gson gson = new Gson();
			AdPopCorn item = gson.fromJson(strPopcorn, AdPopCorn.class);
			if (item != null) {
				if (RESULT_SUCESS.equals(item.ResultMsg)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Items without a requestUrl, or with a URL matching neither rule, pass. FocusM items pass
	 * only if the lookup returns ResultCode "10" and a LandingURL, which then replaces requestUrl
	 * in the caller's array. Ad-popcorn URLs get "&response_json=true" appended and pass on a
	 * success reply.
	 */
	private static boolean isPossibleADParticipation(AD_LIST item)
	{
		if (item.requestUrl != null) {
			if (KEY_FOCUS_M.equals(item.ad_c_key)) {
				String strFM = ServerList.getServerText(item.requestUrl);
				Gson gson = new Gson();
				FocusMLanding fmL = gson.fromJson(strFM, FocusMLanding.class);
				if (fmL != null) {
					if ("10".equals(fmL.ResultCode) && fmL.LandingURL != null) {						
						item.requestUrl = fmL.LandingURL;
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else if (item.requestUrl.startsWith(URL_AD_POPCORN)) { // 애드팝콘 중복체크
				String strFM = item.requestUrl + "&response_json=true";
				return isPossibleMoveToMarket(strFM);
			}
		}

		return true;
	}
	
	/**
	 * Sends an ad-list request with the device SDK as vcode and filters the reply with the VIP
	 * rule. Any exception, including one from a null data array, yields null.
	 */
	private static AD_LIST getVipItem(Activity activity)
	{
		AD_LIST item = null;
		try {
			REQUEST_AD_LIST reqCmd = new REQUEST_AD_LIST();

			reqCmd.device_id = AdvertisingHelper.getDeviceID(activity);
			reqCmd.device_ad_id = AdvertisingHelper.getAdId(activity, false);
			reqCmd.user_idx = AccountManager.getUserId(activity);
			reqCmd.vcode = String.valueOf(Build.VERSION.SDK_INT); // 빌드 버전
			reqCmd.useFocusM = true;

			Packet<AD_LIST[]> packet = PTSSession.sendPacket("http://vip.app-host.example:302/pts_to_server/pts_ad", new Packet<REQUEST_AD_LIST>(reqCmd));

			if (packet != null) {
				AD_LIST[] adListArray = packet.getData();
				item = getPossibleAdListVIP(activity, adListArray);
			}
		} catch (Exception e) {}
		return item;
	}
	
	/**
	 * Sends the same request as getVipItem but filters the reply with the recommendation rule.
	 */
	private static AD_LIST getVipRecommandItem(Activity activity)
	{
		AD_LIST item = null;
		try {
			REQUEST_AD_LIST reqCmd = new REQUEST_AD_LIST();

			reqCmd.device_id = AdvertisingHelper.getDeviceID(activity);
			reqCmd.device_ad_id = AdvertisingHelper.getAdId(activity, false);
			reqCmd.user_idx = AccountManager.getUserId(activity);
			reqCmd.vcode = String.valueOf(Build.VERSION.SDK_INT); // 빌드 버전
			reqCmd.useFocusM = true;

			Packet<AD_LIST[]> packet = PTSSession.sendPacket("http://vip.app-host.example:302/pts_to_server/pts_ad", new Packet<REQUEST_AD_LIST>(reqCmd));

			if (packet != null) {
				AD_LIST[] adListArray = packet.getData();
				item = getPossibleAdListRecommand(activity, adListArray);
			}
		} catch (Exception e) {
		}
		return item;
	}
	
	/**
	 * Does nothing without a handler. Otherwise a new thread posts one message with the caller's
	 * what code and a VIP_TOTAL_AD_ITEM, whose vipAdItem is left unset when no ad qualified.
	 */
	public static void requestAdList(final Activity activity, final int what, final Handler handler)
	{
		if (handler == null) {
			return;
		}
		
		new Thread(new Runnable() {
			public void run() {
				Message message = handler.obtainMessage();
				message.what = what;
				
				AD_LIST item = getVipItem(activity);
				VIP_TOTAL_AD_ITEM vipItem = new VIP_TOTAL_AD_ITEM();
				if (item != null)
					vipItem.vipAdItem = item;
				
				message.obj = vipItem;
				handler.sendMessage(message);
			}
		}).start();
	}
	
	/**
	 * Recommendation counterpart of requestAdList, with the same message contract.
	 */
	public static void requestRecommandAdList(final Activity activity, final int what, final Handler handler)
	{
		if (handler == null) {
			return;
		}
		
		new Thread(new Runnable() {
			public void run() {
				Message message = handler.obtainMessage();
				message.what = what;
				
				AD_LIST item = getVipRecommandItem(activity);
				VIP_TOTAL_AD_ITEM vipItem = new VIP_TOTAL_AD_ITEM();
				if (item != null)
					vipItem.vipAdItem = item;
				
				message.obj = vipItem;
				handler.sendMessage(message);
			}
		}).start();
	}
	
	/**
	 * Posts the reply data, or a null obj, under the given what code when a handler exists.
	 * Exceptions go to PTSSession.handleException and no message is sent.
	 */
	public static void requestCouponDownload(final Activity activity, final String theme_id, final int what, final Handler handler)
	{
		new Thread(new Runnable() {
			public void run() {
				try {
					REQUEST_USE_TO_COUPON reqCmd = new REQUEST_USE_TO_COUPON();
					reqCmd.device_id = AdvertisingHelper.getDeviceID(activity);
					reqCmd.theme_id = theme_id;
					reqCmd.device_ad_id = AdvertisingHelper.getAdId(activity, false);
					reqCmd.user_idx = AccountManager.getUserId(activity);

					Packet<String> packet = PTSSession.sendPacket("http://vip.app-host.example:8080/PTS/pts_ad", new Packet<REQUEST_USE_TO_COUPON>(reqCmd));
					if (handler != null) {
						Message message = handler.obtainMessage();
						message.what = what;
						if (packet != null) {
							message.obj = packet.getData();
						}
						handler.sendMessage(message);
					}

				} catch (Exception e) {
					PTSSession.handleException(activity, e);
				}
			}
		}).start();
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so call this from a thread that has one,
	 * such as the main thread. After delay_ms it opens url in the browser when url is non-empty,
	 * otherwise a market details intent for pkgName.
	 */
	public static void openPlayStore(Context context, String url, String pkgName, int delay_ms)
	{
		Handler h = new Handler();
		final int delay = delay_ms;
		final Context fcontext = context;
		final String furl = url;
		final String fpkgName = pkgName;
		Runnable r = new Runnable() {
			public void run() {
				if (furl != null && furl.length() > 0) {
					BrowserUtil.openBrowser(fcontext, furl);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fpkgName));
				    // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent. If no
				    // app can handle it, the failure is ignored.
				    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    intent.addCategory(Intent.CATEGORY_BROWSABLE);
				    intent.putExtra("com.android.browser.application_id", fpkgName);
				    
				    try {
				    	fcontext.startActivity(intent);				    	
				    } catch (ActivityNotFoundException e) {
				    	
				    }			    
				}
			}
		};
		h.postDelayed(r, delay);
	}
	
	/**
	 * On a new thread, reports that no ad was available, then starts a guerrilla VIP period and
	 * clears waiting ads. If sending throws, neither local change happens.
	 */
	public static void requestGetCouponForNotExistAd(final Context context)
	{
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					Calendar now = Calendar.getInstance();
					REQUEST_AD_NOT reqCmd = new REQUEST_AD_NOT();
					reqCmd.device_id = AdvertisingHelper.getDeviceID(context);
					reqCmd.wdate = String.valueOf(now.getTimeInMillis());
					reqCmd.device_ad_id = AdvertisingHelper.getAdId(context, false);
					reqCmd.user_idx = AccountManager.getUserId(context);
					
					PTSSession.sendPacket("http://vip.app-host.example:8080/PTS/pts_ad", new Packet<REQUEST_AD_NOT>(reqCmd));
					// 걍 설정만 해줌
					setVipServiceTime(context, true);
					Pref.deleteAllWaitAd(context);
				} catch (Exception e) {
					
				}
			}
		});
		t.start();
	}

	public static void requestViPState(final Context context)
	{
		Thread t = new Thread(new Runnable() {
			public void run() {
				Packet<NewBlackBeanResponse.ResponseVipReward> packet = null;
				
				Boolean newUser = true;
				
				// is_new is sent as false only when the D-day popup flag is set, the period is
				// active and the extend window is open. isVipServiceTime may rewrite prefs as a
				// side effect of this check.
				if ((Boolean)Pref.load(context, "pref_popup_vip_dday") == true && VipHelper.isVipServiceTime(context) && VipHelper.isVipServiceExtend(context)) {
					newUser = false;
				}

				// Only NetworkUnstableException is caught, so packet stays null on that failure.
				try {
					NewBlackBeanRequest reqCmd = new NewBlackBeanRequest();
					reqCmd.getParams.put("req", "request_vip_reward");
					reqCmd.getParams.put("device_ad_id", AdvertisingHelper.getAdId(context, false));
					reqCmd.getParams.put("device_id", AdvertisingHelper.getDeviceID(context));
					reqCmd.getParams.put("user_idx", AccountManager.getUserId(context));
					reqCmd.getParams.put("is_new", String.valueOf(newUser));
					
					packet = PTSSession.sendPacket("http://app.app-host.example:201/pts_sns/new_black_bean", new Packet<NewBlackBeanRequest>(reqCmd));
				} catch (NetworkUnstableException e) {
					e.printStackTrace();
				}
				
				if (packet != null) {
					final NewBlackBeanResponse.ResponseVipReward response = packet.getData();
				}
			}
		});
		t.start();
	}
}
