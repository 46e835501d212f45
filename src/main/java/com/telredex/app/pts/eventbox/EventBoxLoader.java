/*
 * Runs one network request per loader instance on a background thread and hands the decoded reply
 * back as an untyped Object. The constructor fixes the request type and an optional Bundle.
 * loadInBackground then picks a branch by that type, fills a parameter map with device,
 * advertising and user identifiers plus any Bundle values, wraps it in a Packet and sends it
 * through PTSSession.sendPacket to one of three server paths. Attendance, gift, coupon and boast
 * types build an AttendEventRequest, the mypage and theme or background types build an SnsRequest,
 * and the recommended-app type builds a VipPacket.REQUEST_AD_LIST. A failure, a null reply or an
 * unknown type yields null, so callers must treat null as no data.
 */
package com.telredex.app.pts.eventbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.packet.pts.AttendEventRequest;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.SnsRequest;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

import java.util.Calendar;

/**
 * The result type is Object because the reply type depends on the branch taken, so the receiver
 * has to cast the result according to the request type it asked for.
 */
public class EventBoxLoader extends AsyncTaskLoader<Object> {
	private Context mContext;
	private int mType;
	/**
	 * Holds the AttendEventRequest built by the most recent load; the SnsRequest branches declare
	 * a local of the same name instead and leave this field untouched.
	 */
	private AttendEventRequest req;
	/**
	 * Extra arguments read only by the phone-number, boast and theme-delete branches; it may be
	 * null for the other types because they never read it.
	 */
	private Bundle mBundle;
	
	/**
	 * Request type codes passed to the constructor; REQ_CHECK_IN shares the coupon branch with
	 * REQ_MY_COUPON, so both types send the same request.
	 */
	public static final int REQ_CHECK_IN = 0;
	public static final int REQ_GIFT_LOG_LIST = 1;
	public static final int REQ_FRIEND_CHARGE = 2;
	public static final int REQ_FRIEND_RECOMMEND = 3;
	public static final int REQ_GAME_START = 4;
	public static final int REQ_GAME_CONTINU = 5;
	public static final int REQ_GAME_ONE_MORE = 6;
	public static final int REQ_PHONENUMBER_SEND = 7;
	public static final int REQ_MY_COUPON = 8;
	public static final int REQ_RECOMMEND_APP = 9;
	public static final int REQ_USER_INFO = 10;
	public static final int REQ_BOAST = 11;
	public static final int REQ_NEGA_MAKE_BG = 12;
	public static final int REQ_NEGA_MAKE_DELETE = 13;
	public static final int REQ_NEGA_MAKE_KAKAO = 14;
	public static final int REQ_NEGA_UPDATE_BG = 15;
	
	public EventBoxLoader(Context context, int type, Bundle bundle){
		super(context);
		mContext = context;
		mType = type;
		mBundle = bundle;
	}
	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// forceLoad is called on every start, so no result is cached and each restart of the
		// loader sends its request again.
		forceLoad();
	}
	@Override
	public Object loadInBackground() {
		// Each branch returns from inside its try when the reply is non-null; a null reply or a
		// caught exception falls out of the else-if chain to the final return null.
		if(mType ==REQ_GIFT_LOG_LIST){
			req = new AttendEventRequest();
			req.getParams.put("req", "request_gift_log_list");
    		req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             // The reply packet returned by sendPacket replaces the local packet, and the
	             // caller receives whatever getData yields from that reply.
	             packet = PTSSession.sendPacket("https://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	// Exceptions are only printed, so to the caller a network or parse failure looks
            	// the same as a null reply.
            	e.printStackTrace();
            }			
		}
		else if(mType ==REQ_FRIEND_CHARGE){
			req = new AttendEventRequest();
			req.getParams.put("req", "request_charge");
    		req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             packet = PTSSession.sendPacket("https://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }			
		}else if(mType ==REQ_FRIEND_RECOMMEND){
			req = new AttendEventRequest();
			req.getParams.put("req", "request_recommend");
    		req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             packet = PTSSession.sendPacket("https://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }		
		}else if(mType == REQ_PHONENUMBER_SEND){
			req = new AttendEventRequest();
			req.getParams.put("req", "request_gift_tel");
    		// log_idx and tel are read from the Bundle as strings outside the try, so this type
    		// needs a non-null Bundle.
    		req.getParams.put("log_idx", mBundle.getString("log_idx"));
    		req.getParams.put("tel", mBundle.getString("tel"));
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             packet = PTSSession.sendPacket("https://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }
		}else if(mType == REQ_GAME_START){
			
			req = new AttendEventRequest();
			req.getParams.put("req", "request_get_gift");
    		req.getParams.put("device_id", AdvertisingHelper.getDeviceID(mContext));
    		req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		req.getParams.put("app_version", getAppversion());
    		// vip_ck is sent as the literal string "true" or "false", depending on whether
    		// VipHelper reports the current moment as VIP service time.
    		if(VipHelper.isVipServiceTime(mContext)) req.getParams.put("vip_ck", "true");
    		else req.getParams.put("vip_ck", "false");
        
            // wdate is the current time in epoch milliseconds as a decimal string, taken when the
            // request is built: a clock of 1700000000123 ms is sent as "1700000000123".
            Calendar calendar = Calendar.getInstance();
    		long time = calendar.getTimeInMillis();
    		String wdate = String.valueOf(time);
    		req.getParams.put("wdate", wdate);
    		
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}else if(mType == REQ_GAME_CONTINU){
			
			req = new AttendEventRequest();
			// This branch differs from game start only in its req value; it sends the same
			// identifiers, app version, VIP flag and timestamp.
			req.getParams.put("req", "request_get_gift_oncemore");
    		req.getParams.put("device_id", AdvertisingHelper.getDeviceID(mContext));
    		req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		req.getParams.put("app_version", getAppversion());
    		if(VipHelper.isVipServiceTime(mContext)) req.getParams.put("vip_ck", "true");
    		else req.getParams.put("vip_ck", "false");
        
            Calendar calendar = Calendar.getInstance();
    		long time = calendar.getTimeInMillis();
    		String wdate = String.valueOf(time);
    		req.getParams.put("wdate", wdate);
    		
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}else if(mType == REQ_GAME_ONE_MORE){
			req = new AttendEventRequest();
			// Again the same parameter set as game start, sent under a third req value.
			req.getParams.put("req", "request_gift_again");
    		req.getParams.put("device_id", AdvertisingHelper.getDeviceID(mContext));
    		req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		req.getParams.put("app_version", getAppversion());
    		if(VipHelper.isVipServiceTime(mContext)) req.getParams.put("vip_ck", "true");
    		else req.getParams.put("vip_ck", "false");
        
            Calendar calendar = Calendar.getInstance();
    		long time = calendar.getTimeInMillis();
    		String wdate = String.valueOf(time);
    		req.getParams.put("wdate", wdate);
    		
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             packet = PTSSession.sendPacket("https://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}else if(mType == REQ_MY_COUPON || mType == REQ_CHECK_IN){
			// The coupon request sends only the three identifiers, with no app version, VIP flag
			// or timestamp.
			req = new AttendEventRequest();
			req.getParams.put("req", "request_my_coupon");
    		req.getParams.put("device_id", AdvertisingHelper.getDeviceID(mContext));
    		req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             packet = PTSSession.sendPacket("https://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}else if(mType == REQ_RECOMMEND_APP){
			try {
				// The ad-list request is a typed packet with public fields rather than a parameter
				// map, and it is sent to the pts_ad path instead of attend_event.
				VipPacket.REQUEST_AD_LIST adList = new VipPacket.REQUEST_AD_LIST();
				adList.device_id = AdvertisingHelper
						.getDeviceID(mContext);
				adList.device_ad_id = AdvertisingHelper.getAdId(mContext,
						false);
				adList.user_idx = AccountManager.getUserId(mContext);
				// vcode carries the platform API level as a string, so an SDK_INT of 30 is sent as
				// "30".
				adList.vcode = String.valueOf(Build.VERSION.SDK_INT);
				Packet<VipPacket.REQUEST_AD_LIST> phoneinputpacket = new Packet<VipPacket.REQUEST_AD_LIST>(
						adList);
				Packet<VipPacket.REQUEST_AD_LIST> packet = PTSSession
						.sendPacket("http://vip.service.example:302/pts_to_server/pts_ad", phoneinputpacket);
				return packet.getData();
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(mType == REQ_USER_INFO){
			// This local req of type SnsRequest shadows the field, and these branches post to the
			// sns path rather than attend_event.
			SnsRequest req = new SnsRequest();
			req.getParams.put("req", "request_mypage");
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		// request
    		try{
	             Packet<SnsRequest> packet = new Packet<SnsRequest>(req);
	             packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/sns", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}else if(mType == REQ_NEGA_UPDATE_BG){
			SnsRequest req = new SnsRequest();
			req.getParams.put("req", "request_upload_bg");
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		// request
    		try{
	             Packet<SnsRequest> packet = new Packet<SnsRequest>(req);
	             packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/sns", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}else if(mType == REQ_NEGA_MAKE_BG){
			SnsRequest req = new SnsRequest();
			req.getParams.put("req", "request_maker_bg");
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		// request
    		try{
	             Packet<SnsRequest> packet = new Packet<SnsRequest>(req);
	             packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/sns", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}else if(mType == REQ_NEGA_MAKE_KAKAO){
			SnsRequest req = new SnsRequest();
			req.getParams.put("req", "request_maker_kt_all");
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		// request
    		try{
	             Packet<SnsRequest> packet = new Packet<SnsRequest>(req);
	             packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/sns", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}else if(mType == REQ_NEGA_MAKE_DELETE){
			SnsRequest req = new SnsRequest();
			req.getParams.put("req", "request_delete_theme");
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		// Theme and server type come from the Bundle keys "themeIdx" and "serverType";
    		// Bundle.getString returns null for a missing key, so that null is what gets put in
    		// the map.
    		req.getParams.put("theme_idx", mBundle.getString("themeIdx"));
    		req.getParams.put("server_type", mBundle.getString("serverType"));
    		// request
    		try{
	             Packet<SnsRequest> packet = new Packet<SnsRequest>(req);
	             packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/sns", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}
		else if(mType == REQ_BOAST){
			req = new AttendEventRequest();
			req.getParams.put("req", "request_recommend_gift");
    		req.getParams.put("device_id", AdvertisingHelper.getDeviceID(mContext));
    		req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
    		req.getParams.put("user_idx", AccountManager.getUserId(mContext));
    		// Unlike the game branches, wdate here is copied from the Bundle rather than read from
    		// the clock, so the caller decides which timestamp is sent.
    		req.getParams.put("log_idx", mBundle.getString("log_idx"));
    		req.getParams.put("wdate", mBundle.getString("wdate"));
    		
    		
    		// request
    		try{
	             Packet<AttendEventRequest> packet = new Packet<AttendEventRequest>(req);
	             packet = PTSSession.sendPacket("https://app.service.example:201/pts_sns/attend_event", packet);
	             if(packet != null){
	            	 return packet.getData();
	             }
            }catch(Exception e){
            	e.printStackTrace();
            }	
		}
		
		// Reached for a type with no branch, a null reply, or a caught exception.
		return null;
	}
	
	/**
	 * Reads the versionName of this app's own package through PackageManager; if the lookup
	 * throws, it returns null and the game branches put that null in app_version.
	 */
	public String getAppversion(){
		String item = null;
    	try{
        	PackageManager pm = mContext.getPackageManager();
    		PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
    		item = pi.versionName;
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		return item;
	}

}
