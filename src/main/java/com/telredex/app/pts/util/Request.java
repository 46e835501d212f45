/*
 * Describes one server call and sends it off the calling thread. A Request carries a server type,
 * which ServerList turns into the target URL, and a params map; the string constants name request
 * kinds. request() starts a new thread that wraps the Request in a Packet and sends it through
 * PTSSession. Any failure goes to PTSSession.handleException with the given Activity, and the
 * result is then posted to a Handler under the caller's what code.
 */
package com.telredex.app.pts.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.packet.pts.Packet;

import java.util.HashMap;

public class Request 
{
	/**
	 * Request-kind tokens; each value in this class is distinct, so one token identifies one kind.
	 */
	public static final String REQ_RECOMMEND_LIST = "recommend_list";
	public static final String REQ_MULTI_SEARCH_ITEM = "search_multi_item";
	public static final String REQ_SEARCH_ITEM = "search_item";
	public static final String REQ_SEARCH_TAG_ITEM = "search_tag_item";

    /** 추천 앱카테고리 최신순 리스트 */
    public static final String REQ_ITEM_LIST_CATEGORY = "item_list_category";

    /** VIP 테마 최신순 리스트 */
    public static final String REQ_ITEM_LIST_RECENT_VIP = "item_list_recent_vip";

    /** 콩 테마 최신순 리스트 */
    public static final String REQ_ITEM_LIST_RECENT_PAY = "item_list_recent_pay";

    /** 무료 테마 최신순 리스트 */
    public static final String REQ_ITEM_LIST_RECENT_FREE = "item_list_recent_free";

    /** 핫플 테마 최신순 리스트 */
    public static final String REQ_ITEM_LIST_RECENT_HOT = "item_list_recent_hot";

    /** 전체 테마 최신순 리스트 */
    public static final String REQ_ITEM_LIST_RECENT = "item_list_recent";

    /** 전체 테마 인기순 리스트 */
    public static final String REQ_ITEM_LIST_POP = "item_list_pop";

    /**  전체 테마 일간,주간 인기순 리스트 */
    public static final String REQ_ITEM_LIST_POP_DAILY = "item_list_pop_daily";
    public static final String REQ_ITEM_LIST_POP_WEEKLY = "item_list_pop_weekly";
    public static final String REQ_ITEM_LIST_POP_TOTAL = "item_list_pop_total";

    /** 전체 테마 패키지 베스트 리스트 */
    public static final String REQ_ITEM_LIST_PACKAGE_BEST = "item_list_package_best";

    /** 전체 테마 패키지 추천 리스트 */
    public static final String REQ_ITEM_LIST_PACKAGE_RECOMMEND = "item_list_package_recommend";

    /** 전체 테마 상단 프로모션 이미지, 메뉴, VIP랭킹 테마 */
    public static final String REQ_ITEM_LIST_VIP_MAIN = "item_list_vip_main";

    /** 테마봇 최신순 리스트 */
    public static final String REQ_ITEM_LIST_THEMEBOT_RECENT = "item_list_themebot_recent";

    /** 테마봇 인기순 리스트 */
    public static final String REQ_ITEM_LIST_THEMEBOT_POP = "item_list_themebot_pop";

    /** 상세 정보 */
    public static final String REQ_ITEM_LIST_DETAIL_INFO = "item_list_detail_info";

    /** 좋아요 정보 */
    public static final String REQ_LIKE_ITEM_LIST = "like_item_list";
    public static final String REQ_THEME_LIKE = "theme_like";
    public static final String REQ_THEME_LIKE_CANCEL = "theme_like_cancel";
    public static final String REQ_THEME_LIKE_LIST = "theme_like_list";

    /** 유사 테마 리스트 */
    public static final String REQ_THEME_PACKAGE_LIST = "theme_package_list";

    /** 카검 앱 아이콘 */
    public static final String REQ_SMART_ICON_PKG_NAME = "smart_icon_pkg_name";

    /** 상세 정보 */
    public static final String REQ_ITEM_DETAIL_INFO = "item_detail_info";

    /** 다운로드 */
    public static final String REQ_DOWNLOAD_ITEM = "download_item";

    public static final String REQ_REGIST_GCM = "gcm_regist";
    public static final String REQ_REGIST_GCM_NEW = "gcm_regist_new";
    
    public static final String REQ_UNREGIST_GCM = "gcm_unregist";

    public static final String REQ_UPDATE_DOWNLOAD_COUNT = "update_download_count";

    public static final String REQ_AD_SEQUENCE = "ad_sequence";

    public static final String REQ_BANNER_MAIN = "banner_main";
    public static final String REQ_BANNER_INTRO = "banner_intro";
    public static final String REQ_BANNER_SINGLE_LINE = "banner_single_line";
    public static final String REQ_BANNER_WHILE_DOWNLOADING = "banner_while_downloading";

    public static final String REQ_APP_INFO = "app_info";

    public static final String REQ_DOWNLOAD_HD_ITEM = "download_hd_item";

    public static final String REQ_DOWNLOAD_CUSTOM_ITEM = "download_custom_item";

    public static final String REQ_CATEGORY_LIST = "category_list";

    public static final String REQ_CATEGORY_ITEMS_RECENT = "category_recent_items";

    public static final String REQ_CATEGORY_ITEMS_POP = "category_recent_pop";

    public static final String REQ_CATEGORY_ITEM_LIST_RECENT = "category_item_list_recent";

    public static final String REQ_CATEGORY_ITEM_LIST_POP = "category_item_list_pop";
    public static final String REQ_CATEGORY_ITEM_LIST_POP_DAILY = "category_item_list_pop_daily";
    public static final String REQ_CATEGORY_ITEM_LIST_POP_WEEKLY = "category_item_list_pop_weekly";
    
    public static final String REQ_MAKER_PROFILE = "maker_profile";
    
    public static final String REQ_MAGAZINEMAIN = "magazine_main";
    
    public static final String REQ_MAKER_SEARCH_THEME_LIST = "maker_search_theme_list";
    
    public static final String REQ_MAGAZINE_TAB = "magazine_tab";

    public static final String REQ_SIMPLE_BG = "request_simple_bg";
    public static final String REQ_PATTERN_BG = "request_pattern_bg";
    public static final String REQ_BEAUTY_BG = "request_beauty_bg";

    public static final String REQ_ITEM_LIST_SIMPLE_INFO = "item_list_simple_info";
    public static final String REQ_ITEM_LIST_ALL = "item_list_all";

    //앱 테마 매칭 추가 API
    public static final String REQ_ITEM_LIST_AND_CATEGORY_MENU = "item_list_and_category_menu";
    public static final String REQ_ITEM_PACK_DETAIL_INFO = "item_pack_detail_info";

    /**
     * Public and mutable. Fill it before calling request(), because the Packet is built from this
     * Request on the worker thread, where later changes may or may not be seen.
     */
    public HashMap<String,String> params = new HashMap<String,String>();
	/**
	 * Selects the endpoint through ServerList.getUrlByServerType. The no-argument constructor
	 * leaves it null, and that null is passed on as it is.
	 */
	public String serverType;
	
	public Request() 
	{
		
	}
	
	public Request(String serverType)
	{
		this.serverType = serverType;
	}
	
	/**
	 * Returns at once, and each call starts its own thread, so replies to concurrent calls can
	 * arrive in any order; callers tell them apart by what. The handler may be null when no reply
	 * is needed.
	 */
	public static void request(final Activity activity, final Request req, final int what, final Handler handler)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run() 
			{
				Packet resPacket = null;
				try 
				{
					// Builds the packet and sends it on this background thread, so the calling
					// thread never blocks on the network.
					resPacket = PTSSession.sendPacket(ServerList.getUrlByServerType(req.serverType), new Packet(req));
				} 
				catch (Exception e1)
				{
					// On failure resPacket stays null, but the message below is still sent.
					PTSSession.handleException(activity, e1);
				}
				// Example: with what=5, success gives a message whose what is 5 and whose obj is
				// the response data. On failure what is still 5 and obj is null, so the handler
				// must check obj.
				if(handler != null)
				{
					// obtainMessage takes a pooled Message bound to this handler, and sendMessage
					// delivers it on the handler's own looper thread.
					Message msg = handler.obtainMessage();
					msg.what = what;
					if(resPacket != null) msg.obj = resPacket.getData();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	

}
