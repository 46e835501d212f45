/*
 * Holds the action names sent as analytics events, grouped by screen: referral and download
 * tracking, wallpaper editing, the talk board and its settings, logins, feature use, bottom tabs
 * and the home menu. send takes a context, a category and an action value. The constants are plain
 * strings that callers pass in, and their values are what tell one action from another.
 */
package com.telredex.app.pts.util;

import android.content.Context;

public class Analytics {

	/**
	 * Lists three tracker kinds as an enum, separate from the string constants below.
	 */
	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	///////////////////////////////////////////////
	// => ID Action 정보 <=
	///////////////////////////////////////////////
	///////////////////////////////////////////////
	public static final String ID_ACTION_TRACKING = "tracking_url";
	/**
	 * These two cover install referral: a market download, and the first run, that arrive through
	 * a referrer URL.
	 */
	public static final String ID_ACTION_DOWN_FROM_REFFER = "download_market_from_reffer_url";
	public static final String ID_ACTION_RUN_FIRST_REFFER = "run_market_from_reffer_url";
	/**
	 * Counts a download started from the Google store listing.
	 */
	public static final String ID_ACTION_DOWNLOAD_KT_FROM_GOOGLE = "download_from_google_kakaotalk";
	
	/**
	 * Editing and saving a wallpaper are kept as separate actions, so the two steps can be counted
	 * apart.
	 */
	public static final String ID_ACTION_EDIT_WALLPAPER = "edit_wallpaper";
	public static final String ID_ACTION_SAVE_WALLPAPER = "save_wallpaper";

	/**
	 * Actions on the talk board's settings screen; push on and push off are separate values, so
	 * each direction of the toggle is counted on its own.
	 */
	public static final String ID_ACTION_PTS_SETTING_WRITE = "ptstalk_setting_write";
	public static final String ID_ACTION_PTS_SETTING_NOTICE = "ptstalk_setting_notice";
	public static final String ID_ACTION_PTS_SETTING_LIKE = "ptstalk_setting_like";
	public static final String ID_ACTION_PTS_SETTING_PUSH_ON = "ptstalk_setting_push_on";
	public static final String ID_ACTION_PTS_SETTING_PUSH_OFF = "ptstalk_setting_push_off";
	public static final String ID_ACTION_PTS_SETTING_PUSH_HISTORY = "ptstalk_setting_push_history";

	/**
	 * Actions from the talk board's main list through writing a post, including the stamp, camera
	 * and gallery choices made while writing.
	 */
	public static final String ID_ACTION_PTS_TALK_MAIN = "ptstalk_main";
	public static final String ID_ACTION_PTS_TALK_MAIN_NOTICE = "ptstalk_main_notice";
	public static final String ID_ACTION_PTS_TALK_MAIN_LIKE = "ptstalk_main_like";
	public static final String ID_ACTION_PTS_TALK = "ptstalk";
	public static final String ID_ACTION_PTS_TALK_WRITE = "ptstalk_write";
	public static final String ID_ACTION_PTS_TALK_IMAGE = "ptstalk_image";
	public static final String ID_ACTION_PTS_TALK_DETAIL = "ptstalk_detail";
	public static final String ID_ACTION_PTS_IMAGE_DOWNLOAD = "ptstalk_image_download";
	public static final String ID_ACTION_PTS_WRITE_STAMP = "ptstalk_write_stamp";
	public static final String ID_ACTION_PTS_WRITE_STAMP_DOWNLOAD = "ptstalk_write_stamp_download";
	public static final String ID_ACTION_PTS_WRITE_CAMERA = "ptstalk_write_camera";
	public static final String ID_ACTION_PTS_WRITE_GALLERY = "ptstalk_write_gallery";
	public static final String ID_ACTION_PTS_WRITE_COMPLETE = "ptstalk_write_complete";
	/**
	 * The chatting constants have no ID_ACTION_ prefix, but their values use the same ptstalk_
	 * prefix as the rest of this group.
	 */
	public static final String CHATTING_BTN = "ptstalk_chatting_btn";
	public static final String CHATTING_TEXT = "ptstalk_chatting_send_text";
	public static final String CHATTING_IMG = "ptstalk_chatting_send_img";
	/**
	 * Actions taken on a post's detail view: liking, downloading a stamp and sending a reply.
	 */
	public static final String ID_ACTION_PTS_DETAIL_LIKE = "ptstalk_detail_like";
	public static final String ID_ACTION_PTS_DETAIL_STAMP_DOWNLOAD = "ptstalk_detail_stamp_download";
	public static final String ID_ACTION_PTS_DETAIL_SEND_REPLY = " ptstalk_detail_send_reply";

	/**
	 * There is one login value per sign-in provider, so each provider is counted on its own;
	 * sign_pts stands apart as the sign-up action.
	 */
	public static final String ID_ACTION_LOGIN_PTS = "login_pts";
	public static final String ID_ACTION_LOGIN_GOOGLE = "login_google";
	public static final String ID_ACTION_LOGIN_FACEBOOK = "login_facebook";
	public static final String ID_ACTION_LOGIN_KAKAO = "login_kakao";
	public static final String ID_ACTION_LOGIN_NAVER = "login_naver";
	public static final String ID_ACTION_SIGN_PTS = "sign_pts";

	/**
	 * General feature actions: app start, banner downloads, profile apply, the snow effect in its
	 * three views, sharing and wallpaper making.
	 */
	public static final String ID_ACTION_START_PTS = "pts_start";
	public static final String ID_ACTION_DOWNLOAD_BANNER = "download_banner_click";
	public static final String ID_ACTION_DOWNLOAD_VIPBANNER = "download_banner_vip_click";
	public static final String ID_ACTION_APPLY_KAKAO_PROFILE = "apply_kakao_profile";
	public static final String ID_ACTION_USE_SNOW_EFFECT = "use_snow_effect";
	public static final String ID_ACTION_USE_SNOW_EFFECT_PREVIEW = "snow_effect_preview";
	public static final String ID_ACTION_USE_SNOW_EFFECT_DETAIL = "snow_effect_detail";
	public static final String ID_ACTION_SHARE_THEME = "share_theme_btn_clicked";
	public static final String ID_ACTION_BOAST_POPUP = "boast_popup";
	public static final String ID_ACTION_SHARE_POPUP = "share_popup";
	public static final String ID_ACTION_MAKE_WALLPAPER_FROM_DETAIL = "wallpaper_make_from_Detail_view";
	public static final String ID_ACTION_GET_CONTENT_WALLPAPER = "get_content_wallpaper";
	public static final String ID_ACTION_MOVE_GAME_SLOT = "move_gameslot_from_content";
	public static final String ID_ACTION_HOME_BANNER = "home_banner";

	/**
	 * Bottom navigation gets one generic click value and one value per theme kind, so clicks can
	 * be split by tab.
	 */
	public static final String ID_ACTION_SEARCH_BTN_CLICKED = "search_btn_clicked";
	public static final String ID_ACTION_BOTTOM_BTN_CLICKED = "bottom_theme_btn_clicked";
	public static final String ID_ACTION_BOTTOM_BTN_THEME = "bottom_btn_theme_clicked";
	public static final String ID_ACTION_BOTTOM_BTN_HD_THEME = "bottom_btn_hd_theme_clicked";
	public static final String ID_ACTION_BOTTOM_BTN_CUSTOM_THEME = "bottom_btn_custom_theme_clicked";
	/**
	 * Clicks inside content lists: moving to a package, more recommended items, uploads, event
	 * wallpapers, category banners and custom themes.
	 */
	public static final String ID_ACTION_MOVE_PACKAGE_BTN_CLICKED = "move_package_btn_clicked";
	public static final String ID_ACTION_RECOMMAND_ITEM_MORE = "recommand_item_more";
	public static final String ID_ACTION_WALLPAPER_UPLOAD_CLICKED = "wallpaper_upload_clicked";
	public static final String ID_ACTION_KT_UPLOAD_CLICKED = "katalk_upload_clicked";
	public static final String ID_ACTION_EVENT_MAKE_WALLPAPER = "event_make_wallpaper";
	public static final String ID_ACTION_CATEGORY_BANNER = "category_banner_clicked";
	public static final String ID_ACTION_CUSTOM_THEME_DOWNLOAD = "custom_theme_download";
	public static final String ID_ACTION_CUSTOM_THEME_ICON_CLICKED = "custon_theme_icon_clicked";

	/**
	 * Download pressed on a theme's detail screen.
	 */
	public static final String ID_ACTION_THEME_DOWNLOAD = "theme_detail_download";

	/**
	 * Identifies a shop tab rather than an action, though it sits among the action values.
	 */
	public static final String ID_TAB_KONG_SHOP = "tab_kong";
	
	/**
	 * Home screen actions: the notice, the menu, the personal page and phone cases.
	 */
	public static final String ID_ACTION_HOME_NOTICE = "home_notice";
	public static final String ID_ACTION_NO_CONNECT_10 = "not_connect_10days";
	public static final String ID_ACTION_HOME_CLICKED = "home_menu_clicked";
	public static final String ID_ACTION_HOME_MY_PAGE = "home_my_page";
	public static final String ID_ACTION_HOME_PHONE_CASE = "phone_case";
	
	
	/**
	 * The top banner click value has neither the ID_ nor the ID_ACTION_ prefix.
	 */
	public static final String ACTION_TOPBANNER_CLICK = "action_topbanner_click";
	
	public static void send(Context context, String categoryValue, String actionValue) {
	}
}
