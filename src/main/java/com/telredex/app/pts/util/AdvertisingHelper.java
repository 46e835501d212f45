/*
 * Resolves an identifier for the device. It tries the advertising ID from the Play services client
 * first, then the copy cached in preferences, and then, unless needPts is set, an AES-encrypted
 * telephony ID or Wi-Fi MAC. initAdId writes the preference key that getAdId falls back to, so
 * that fallback only returns a value after initAdId has succeeded once.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingHelper {
	
	public static String getAdId(Context context, boolean needPts){
		try {
			String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
			
			return advertisingId;
		} catch (Exception e) {
			// This is reached on any exception from the advertising ID client, and the value
			// cached by initAdId is tried first.
			String AdID = (String) Pref.load(context, "pref_key_ad_idx");
			if (AdID != null) {
				return AdID;	
			}  else {
				
				// With needPts true, null is returned instead of an identifier derived from the
				// hardware.
				if (needPts) {
					return null;
				} else {
					String deviceid = getDeviceID(context);
					
					return deviceid;
				}
			}
		}
	}
	
	public static void initAdId(Context context){
		try {
			String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
			if (advertisingId != null) {
				Pref.save(context, "pref_key_ad_idx", advertisingId);
			} 
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getDeviceID(Context context){
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// When the telephony ID is null, the Wi-Fi MAC is used instead; either way the result
			// is encrypted with AES256Util, and any exception yields null.
			String deviceid = manager.getDeviceId();
			if(deviceid == null)
				deviceid = getDeviceIDFromWifiAndBuild(context);
			
			AES256Util aes = new AES256Util();

			return aes.aesEncode(deviceid);
			
		} catch (Exception e) {
			return null;
		}
	}
	
	private static String getDeviceIDFromWifiAndBuild(Context context)
	{
		String result = "";
		WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();
		
		// A null MAC gives a fixed placeholder, so every device in that case is given the same ID
		// before encryption.
		String mac = info.getMacAddress();
		
		if (mac != null) {
			result = mac;
		} else {
			result = "emptydevice";
		}
						
		return result;
	}
}
