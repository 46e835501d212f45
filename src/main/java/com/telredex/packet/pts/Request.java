/*
 * Describes a server request and sends it off the calling thread. A Request holds a server type
 * and a string parameter map. The static request method resolves the server type to a URL through
 * ServerList, wraps the request in a Packet and sends it with PTSSession on a new thread. It then
 * reports the reply's data back through an Android Handler message tagged with the caller's
 * reqType. A static table, filled once when the class loads, translates bean class names into
 * class names seen from this package.
 */
package com.telredex.packet.pts;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;

import java.util.HashMap;

public class Request {
	public static final String REQ_PHONE_INFO = "req_phone_info";
	public static final String REQ_APP_INFO = "app_info";
	public static final String REQ_CATEGORY_LIST = "category_list";

	public static final String REQ_CATEGORY_ITEMS_RECENT = "category_recent_items";
	public static final String REQ_CATEGORY_ITEMS_POP = "category_recent_pop";
	public static final String REQ_CATEGORY_ITEM_LIST_RECENT = "category_item_list_recent";
	public static final String REQ_CATEGORY_ITEM_LIST_POP = "category_item_list_pop";
	public static final String REQ_CATEGORY_ITEM_LIST_POP_DAILY = "category_item_list_pop_daily";
	public static final String REQ_ITEM_LIST_RECENT = "item_list_recent";
	public static final String REQ_ITEM_LIST_POP = "item_list_pop";
	public static final String REQ_ITEM_LIST_POP_DAILY = "item_list_pop_daily";
	public static final String REQ_ITEM_LIST_POP_WEEKLY = "item_list_pop_weekly";
	public static final String REQ_ITEM_PACK_DETAIL_INFO = "item_pack_detail_info";
	public static final String REQ_ITEM_LIST_RECENT_PAY = "item_list_recent_pay";
	public static final String REQ_ITEM_LIST_RECENT_FREE = "item_list_recent_free";
	public static final String REQ_ITEM_LIST_RECENT_VIP = "item_list_recent_vip";
	public static final String REQ_ITEM_LIST_RECENT_HOT = "item_list_recent_hot";
	public static final String REQ_ITEM_LIST_THEMEBOT_RECENT = "item_list_themebot_recent";
	public static final String REQ_ITEM_LIST_THEMEBOT_POP = "item_list_themebot_pop";
	public static final String REQ_ITEM_LIST_POP_TOTAL = "item_list_pop_total";
	public static final String REQ_ITEM_LIST_AND_CATEGORY_MENU = "item_list_and_category_menu";
	public static final String REQ_ITEM_DETAIL_INFO = "item_detail_info";
	public static final String REQ_ITEM_LIST_DETAIL_INFO = "item_list_detail_info";
	public static final String REQ_ITEM_LIST_SIMPLE_INFO = "item_list_simple_info";
	public static final String REQ_LIKE_ITEM_LIST= "like_item_list";

	public static final String REQ_MULTI_SEARCH_ITEM = "search_multi_item";
	public static final String REQ_SEARCH_ITEM = "search_item";
	public static final String REQ_DOWNLOAD_URL = "download_url";
	public static final String REQ_DOWNLOAD_ITEM = "download_item";
	public static final String REQ_DOWNLOAD_HD_ITEM = "download_hd_item";
	public static final String REQ_DOWNLOAD_CUSTOM_ITEM = "download_custom_item";
	public static final String REQ_REGIST_GCM = "gcm_regist";
	public static final String REQ_REGIST_GCM_NEW = "gcm_regist_new";
	public static final String REQ_UNREGIST_GCM = "gcm_unregist";

	public static final String REQ_UPDATE_DOWNLOAD_COUNT = "update_download_count";

	public static final String REQ_THEME_LIKE = "theme_like";
	public static final String REQ_THEME_LIKE_CANCEL = "theme_like_cancel";

	public static final String REQ_THEME_LIKE_LIST = "theme_like_list";
	public static final String REQ_THEME_PACKAGE_LIST = "theme_package_list";

	public static final String REQ_SEARCH_ITEM_GLOBAL = "search_item_global";
	public static final String REQ_SEARCH_TAG_ITEM = "search_tag_item";
	public static final String REQ_SEARCH_TAG_ITEM_GLOBAL = "search_tag_item_global";
	public static final String REQ_ITEM_LIST_CATEGORY = "item_list_category";
	public static final String REQ_ITEM_LIST_ALL = "item_list_all";
	public static final String REQ_ITEM_LIST_VIP_MAIN = "item_list_vip_main";
	public static final String REQ_ITEM_LIST_PACKAGE_BEST = "item_list_package_best";
	public static final String REQ_ITEM_LIST_PACKAGE_RECOMMEND = "item_list_package_recommend";

	// 추천키워드 / 연관검색어 API
	public static final String REQ_RECOMMEND_KEYWORD = "recommend_keyword";
	public static final String REQ_RECOMMEND_LIST = "recommend_list";

	// 홈 배너 부분
	public static final String REQ_BANNER_MAIN = "banner_main";
	public static final String REQ_BANNER_SINGLE_LINE = "banner_single_line";
	public static final String REQ_BANNER_INTRO = "banner_intro";
	public static final String REQ_BANNER_LIST_MORE = "req_banner_list_more";
	public static final String REQ_BANNER_WHILE_DOWNLOADING = "banner_while_downloading";

	// 다운로드 팝업 배너정보
	public static final String REQ_AD_SEQUENCE = "ad_sequence";
	public static final String REQ_CHARGE_LOCK_AD_SEQUENCE = "charge_lock_ad_sequence";
	public static final String REQ_CHARGE_LOCK_ORD_SEQUENCE = "charge_lock_ord_sequence";
	public static final String REQ_CAHRGE_LOCK_AD_INFO = "cahrge_lock_ad_info";

	public static final String REQ_SMART_ICON_PKG_NAME = "smart_icon_pkg_name";
	public static final String REQ_MAKER_PROFILE = "maker_profile";
	public static final String REQ_MAKER_SEARCH_THEME_LIST = "maker_search_theme_list";

	public static final String REQ_COLLECTION_LIST_KT = "req_collection_list_kt";
	public static final String REQ_COLLECTION_LIST_LAUNCH = "req_collection_list_launch";
	public static final String REQ_COLLECTION_LIST_KEYBOARD = "req_collection_list_keyboard";
	public static final String REQ_COLLECTION_LIST_SNS = "req_collection_list_sns";
	public static final String REQ_COLLECTION_LIST_UTIL = "req_collection_list_util";
	public static final String REQ_COLLECTION_LIST_LOCKER = "req_collection_list_locker";
	public static final String REQ_COLLECTION_LIST_BG = "req_collection_list_bg";

	public static final String REQ_MAGAZINE_TAB = "magazine_tab";
	public static final String REQ_MAGAZINEMAIN = "magazine_main";

	public static final String REQ_THEME_LIST_MORE = "req_theme_list_more";

	// 여친 배경화면
	public static final String REQ_SIMPLE_BG = "request_simple_bg";
	public static final String REQ_PATTERN_BG = "request_pattern_bg";
	public static final String REQ_BEAUTY_BG = "request_beauty_bg";

	/**
	 * Keyed by JVM class names in the com.telredex.ptstalk.beans package, with arrays in the
	 * "[L...;" form. Each value is the getName() of the class with the same simple name as
	 * resolved from this package, since those bean classes are not imported.
	 */
	private static HashMap<String, String> classNameMap = new HashMap<String, String>();

	public String serverType;
	/**
	 * Parameters as string pairs in a HashMap, so putting the same key twice keeps only the last
	 * value, and iteration order is not preserved.
	 */
	public HashMap<String, String> params = new HashMap<String, String>();

	static {
		// Runs once at class load, before getClassTypeMatch can read the table. Five entries are
		// array names and two are single-class names, each with the same simple name on both
		// sides.
		classNameMap.put("[Lcom.telredex.ptstalk.beans.PtsTalkBean;",
				PtsTalkBean[].class.getName());
		classNameMap.put("[Lcom.telredex.ptstalk.beans.PtsTalkReplyBean;",
				PtsTalkReplyBean[].class.getName());
		classNameMap.put("[Lcom.telredex.ptstalk.beans.PtsTalkStampGroupBean;",
				PtsTalkStampGroupBean[].class.getName());
		classNameMap.put("[Lcom.telredex.ptstalk.beans.PtsTalkStampBean;",
				PtsTalkStampBean[].class.getName());
		classNameMap.put("com.telredex.ptstalk.beans.PtsTalkBean2",
				PtsTalkBean2.class.getName());
		classNameMap.put(
				"[Lcom.telredex.ptstalk.beans.PtsTalkUserNoticeBean;",
				PtsTalkUserNoticeBean[].class.getName());
		classNameMap.put("com.telredex.ptstalk.beans.PtsTalkMainNoticeBean",
				PtsTalkMainNoticeBean.class.getName());
	}

	public Request() {

	}

	/**
	 * Returns the mapped name when the key is in the table, otherwise the input unchanged. For
	 * example, "[Lcom.telredex.ptstalk.beans.PtsTalkStampBean;" yields
	 * PtsTalkStampBean[].class.getName(), an array name of the same "[L...;" shape.
	 * "java.lang.String" comes back as is, and a null type finds no entry and returns null.
	 */
	public static String getClassTypeMatch(String type) {
		try {
			String appType = classNameMap.get(type);
			if (appType != null)
				return appType;
		} catch (Exception e) {

		}
		return type;
	}

	public Request(String serverType) {
		this.serverType = serverType;
	}

	/**
	 * Returns at once, because the network call runs on a fresh thread per call with no pooling or
	 * cancellation. The caller only sees the result when the Handler message arrives. reqType is
	 * echoed back as msg.what so one Handler can tell several requests apart.
	 */
	public static void request(final Activity activity,
			final Request req, final int reqType, final Handler handler) {
		Thread reqThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Packet retPacket = null;
				try {
					String url = ServerList
							.getUrlByServerType(req.serverType);
					retPacket = PTSSession.sendPacket(url,
							new Packet<Request>(req));
				} catch (Exception e) {
					// Failures in either the URL lookup or the send go to
					// PTSSession.handleException on this worker thread. retPacket stays null, and
					// execution still falls through to the Handler message.
					PTSSession.handleException(activity, e);
				}

				// With a null handler the reply is simply discarded.
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = reqType;
					// obj stays null when sending failed or returned null, so the receiving
					// handleMessage must check for null before using the data.
					if (retPacket != null) {
						msg.obj = retPacket.getData();
					}
					// The Handler delivers the message on its own looper thread, which is how the
					// result crosses back from this worker thread.
					handler.sendMessage(msg);
				}
			}
		});
		reqThread.start();
	}

}
