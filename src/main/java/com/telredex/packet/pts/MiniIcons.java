/*
 * Maps short string keys to drawable resource ids through a static table filled once when the
 * class loads, and answers lookups through getMiniIconResId. Several keys share one drawable, and
 * a key with no entry yields 0 instead of an error.
 */
package com.telredex.packet.pts;

import com.telredex.app.pts.a.R;

import java.util.HashMap;

public class MiniIcons {
	/**
	 * Only the static block below puts entries, and nothing in this class changes the map
	 * afterwards; because it is static, every caller shares this one map.
	 */
	private static HashMap<String, Integer> mMiniIconMap = new HashMap<String, Integer>();
	
	static {
		mMiniIconMap.put("kt30", R.drawable.ico_package_kakao); // 카카오톡
		mMiniIconMap.put("ks", R.drawable.ico_package_kas); // kas
		mMiniIconMap.put("ptskeyboard", R.drawable.ico_package_keyboard); // 키보드 
		mMiniIconMap.put("ptsbattery", R.drawable.ico_package_battery); // 베터리
		mMiniIconMap.put("dodol_launcher", R.drawable.ico_package_dodol);
		mMiniIconMap.put("ptslocker", R.drawable.ico_package_locker); // 락커
		mMiniIconMap.put("pts_iconstyle", R.drawable.ico_package_icon); // 아이콘
		mMiniIconMap.put("bg", R.drawable.ico_package_background);
		mMiniIconMap.put("pts_clock", R.drawable.ico_package_clock);
		mMiniIconMap.put("instagram", R.drawable.ico_package_instar);
		mMiniIconMap.put("theme_mp3", R.drawable.ico_package_theme_mp3); //음악테마
		mMiniIconMap.put("alsong", R.drawable.ico_package_alsong); // 알송테마
		mMiniIconMap.put("ptsmirror", R.drawable.ico_package_mirror); // 거울
		mMiniIconMap.put("golauncher", R.drawable.ico_package_gorauncher); // 고런쳐
		mMiniIconMap.put("golocker", R.drawable.ico_package_golocker); // 고락커
		mMiniIconMap.put("ptsdday", R.drawable.ico_package_dday); // d-day
		mMiniIconMap.put("gosms", R.drawable.ico_package_sms); // sms
		mMiniIconMap.put("gocontact", R.drawable.ico_package_contact); // 전화번호부
		mMiniIconMap.put("gosms", R.drawable.ico_package_num);
		mMiniIconMap.put("day_week_bar", R.drawable.ico_package_dday); // 알림패널
		mMiniIconMap.put("ptsrealtimesearch", R.drawable.ico_package_search); //  실시간 검색
		mMiniIconMap.put("ubar", R.drawable.ico_package_etc); // etc
		mMiniIconMap.put("ptsflash", R.drawable.ico_package_etc); // etc
		mMiniIconMap.put("charge_lock", R.drawable.ico_package_chargelocker); // 충전 락커
		mMiniIconMap.put("hola_launcher", R.drawable.ico_package_launcher_hola); // HOLA런처
	}
	
	/**
	 * Looks up the key and unboxes the Integer. For a missing or null key, get returns null,
	 * unboxing throws NullPointerException, and the catch turns that into 0. For example "kt30"
	 * gives R.drawable.ico_package_kakao, while "xyz" gives 0, so 0 means the key has no entry.
	 */
	public static int getMiniIconResId(String packageName) {
		int retVal = 0;
		
		try {
			retVal = mMiniIconMap.get(packageName);
		} catch(Exception e) {
			retVal = 0;
		}
		return retVal;
	}
}
