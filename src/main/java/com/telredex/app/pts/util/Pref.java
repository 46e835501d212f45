/*
 * Wraps one private SharedPreferences file, named by KEY_PREF, behind string key constants. save
 * and load walk the same long if-else chain on the key, and the first matching branch picks the
 * stored type (int, boolean, long or String) and the default returned when the key is unset.
 * Packet values are stored as Gson JSON text, and load returns null when that text is missing or
 * fails to parse. On top of this sit two slot-numbered lists, execute ads and delete-check
 * entries, whose delete helpers shift later slots down; a round-robin picker over comma-separated
 * down-popup lists; and randomly re-rolled charge-lock flags. Every write ends in a synchronous
 * commit, and the install-ad helpers also start or stop ApkInstallCheckService.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telredex.app.pts.a.AppDebug;
import com.telredex.app.pts.receiver.ApkInstallCheckService;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.ThemeBannerItem;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Holds only static members and no instance state; everything persistent lives in the KEY_PREF
 * preferences file, which each call reopens by name.
 */
public class Pref {

	/**
	 * Name of the single private preferences file that every method in this class reads and
	 * writes, including the raw slot keys the list helpers build themselves.
	 */
	public static final String KEY_PREF = "pref_bgprovider";

	/**
	 * Holds a String despite BYTE in its name; both the save and the load branch use the String
	 * accessors for it.
	 */
	public static final String KEY_BYTE_EXIT_BANNER_IMG = "pref_exit_banner_img";
	public static final String KEY_STR_EXIT_BANNER_URL = "pref_exit_banner_url";

	/**
	 * This key and the next two maker wallpaper keys carry STR in their names, but save and load
	 * store and read them as booleans.
	 */
	public static final String KEY_STR_THEME_UPLOAD_WALLPAPER = "pref_str_theme_upload_wallpaper";
	public static final String KEY_STR_MAKER_WALLPAPER = "pref_str_maker_wallpaper";
	public static final String KEY_STR_THEME_MAKER_WALLPAPER = "pref_str_theme_maker_wallpaper";
	public static final String KEY_BOOL_MAKER_WALLAPER_ICON = "pref_bool_maker_wallpaper_icon";
	public static final String KEY_BOOL_MAKER_THEME_ICON = "pref_bool_maker_theme_icon";
	public static final String KEY_BOOL_MAKER_WALLPAPER_BG = "pref_bool_maker_wallpaper_bg";
	public static final String KEY_BOOL_MAKER_WALLPAPER_CATE = "pref_bool_maker_wallpaper_cate";
	public static final String KEY_BOOL_MAKER_THEME_CATE = "pref_bool_maker_theme_cate";
	public static final String KEY_BOOL_SET_LATEST_DIMENSION_HINT = "pref_set_dimension_hint";
	public static final String KEY_INT_LATEST_DIMENSION_HINT_W = "pref_dimension_hint_w";
	public static final String KEY_INT_LATEST_DIMENSION_HINT_H = "pref_dimension_hint_h";

	/**
	 * Both start-tab keys begin with pref_set_start_tab, the prefix that save matches; load gives
	 * these two a default of 2 rather than 0.
	 */
	public static final String KEY_INT_SET_START_TAB_WIDGET = "pref_set_start_tab_widget";
	public static final String KEY_INT_SET_START_TAB_UBAR = "pref_set_start_tab_ubar";
	public static final String KEY_INT_SIDE_MENU_SET_KTP = "pref_side_menu_set_ktp";
	public static final String KEY_BOOL_WALLPAPER_CHANGED_AT_HERE = "pref_wallpaper_changed_at_here";
	public static final String KEY_BOOL_IS_FIRST_APP_RUNNING = "pref_is_first_app_running2";
	public static final String KEY_STR_LATEST_EXPLORED_DIR = "pref_latest_explored_dir";

	// 오늘날짜저장
	public static final String KEY_STR_TODAY = "pref_today_yyyyMMdd";

	public static final String KEY_LONG_POPUP_DATE = "pref_popup_date";
	public static final String KEY_INT_POPUP_COUNT = "pref_popup_count";
	public static final String KEY_JELLY = "pref_jelly";

	public static final String KEY_STROK_CNT = "pref_strok_cnt";			// 갯수

	public static final String KEY_FLB_LV = "pref_flb_lv";
	public static final String KEY_FLB_EV_LV = "pref_flb_ev_lv";
	public static final String KEY_FLB_NAME = "pref_flb_name";
	public static final String KEY_FLB_IDX = "pref_flb_idx";
	public static final String KEY_ONEDAY = "pref_oneday";
	public static final String KEY_ONEDAY_JELLY = "pref_oneday_jelly";
	public static final String KEY_HOME_NOTI = "pref_home_noti";
	public static final String KEY_GRADE = "pref_grade";
	public static final String KEY_ROLE = "pref_role";
	public static final String KEY_EAT_CNT = "pref_eat_cnt";

	public static final String KEY_STR_IMG_TOOGLE = "pref_key_str_img_toggle";

	public static final String KEY_BOOL_USE_FOCUSM_FIRST = "pref_boolean_use_focusm_first";
	public static final String KEY_BOOL_USE_FOCUSM_VIP = "pref_boolean_use_focusm";

	public static final String KEY_LB_BG_IDX = "pref_lb_bg_idx";					// 배경 idx
	public static final String KEY_LB_USER_IDX = "pref_lb_user_idx";				// 유저 idx
	public static final String KEY_IS_INTRO_DONE = "pref_fb_intro_done";

	public static final String KEY_GAME_MAX_SCORE = "pref_game_max";
	public static final String KEY_USE_JELLY = "pref_use_jelly";
	public static final String KEY_USE_DUCKEVENT = "pref_use_duck_event";


	public static final String KEY_PAYCO = "pref_payco_term_onetime";

	public static final String KEY_UPLOAD_BLOCK = "pref_upload_block";

	public static final String KEY_EXERCISE_CNT = "pref_ex_cnt";			// 운동


	public static final String KEY_FACK_EVENT = "pref_fack_event";
	public static final String KEY_STR_RECEIVE_LIKE = "pref_key_str_receive_like";
	public static final String KEY_STR_RECEIVE_FOLLOW = "pref_key_str_receive_follow";
	public static final String KEY_BOOL_TALK_NEW = "pref_key_boolean_talk_new";

	public static final String KEY_AUTORENWING = "pref_autorenwing";
	public static final String KEY_EXPERIENCED = "pref_experienced";

	public static final String KEY_BUZZBILL_SEX = "pref_buzz_sex";
	public static final String KEY_BUZZBILL_BIRTH = "pref_buzz_birth";

	public static final String KEY_STR_RECEIVE_NOTICE = "pref_key_str_receive_notice";
	// FCM 토큰 값
	public static final String KEY_STR_FCM_TOKEN = "pref_key_str_fcm_token";
	// FCM 토큰 등록 유무
	public static final String KEY_REGISTER_FCM_TOKEN = "pref_register_fcm_token";
	public static final String KEY_STR_KONG_COUNT = "pref_str_kong_count";

	public static final String KEY_LONG_PROFILE_UPDATE_TIME = "pref_profile_yyyyMMdd";

	public static final String KEY_LONG_UPDATE_ACCOUNT = "long_update_account";

	public static final String KEY_BOOL_USE_CHARGE_LOCKER = "pref_key_bool_use_charge_locker";
	public static final String KEY_STR_AD_IDX = "pref_key_ad_idx";
	public static final String KEY_STR_VIP_INSTALL_ICON = "pref_key_str_vip_install_icon_url";

	public static final String KEY_BOOL_DONT_SHOW_INSTALL_POPUP = "pref_dont_show_install_popup__";
	public static final String KEY_INT_SHOW_INSTALL_POPUP_COUNT = "pref_int_show_install_popup_count";
	public static final String KEY_INT_SHOW_SLOT_POPUP_COUNT = "pref_int_show_slot_popup_count";

	// 푸쉬관련
	public static final String KEY_BOOL_USE_GCM = "pref_use_gcm";
	public static final String KEY_STR_GCM_REGIST_KEY = "pref_gcm_regist_key";
	public static final String KEY_STR_GCM_ID = "pref_str_gcm_id";

	public static final String KEY_STR_ENCODE_ID = "pref_str_encode_id";

	public static final String KEY_BOOL_RECOMMEND_APP_BTN = "pref_bool_recommend_app_btn";

	public static final String KEY_STR_BOX_BANNER_INFO = "pref_str_box_banner_info";
	public static final String KEY_INT_BOX_BANNER_COUNT = "pref_int_box_banner_count";
	public static final String KEY_INT_BOX_BANNER_CURRENT_POSITION = "pref_int_box_banner_current_position";
	public static final String KEY_INT_CAULY_AD_DELAY = "pref_int_cauly_ad_delay";
	public static final String KEY_BOOL_NEW_THEME_MP3_THEME_ICON = "pref_bool_new_theme_mp3_theme_icon";

	public static final String KEY_LONG_LAST_CHARGE_AD_RECEIVED = "pref_key_long_last_charge_ad_received";


	public static final String KEY_BOOL_MAIN_BANNER = "banner_info";
	public static final String KEY_CLASS_MAIN_BANNER = "main_banner";
	public static final String KEY_STR_MAIN_BANNER_IMG = "mainbanner_imgs";
	public static final String KEY_STR_MAIN_BANNER_URL = "mainbanner_url";
	public static final String KEY_STR_BLACK_KONG_POINT = "pref_str_black_kong_point";

	/**
	 * Holds a long despite STR in its name; save uses putLong and load uses getLong with default
	 * 0, so callers must pass and cast a Long.
	 */
	public static final String KEY_STR_7DAY = "pref_7day_yyyyMMdd";

	public static final String KEY_STR_VIP_EXCUTE_FA_IDX = "pref_vip_excute_fa_idx";
	public static final String KEY_STR_VIP_EXCUTE_FA_PKG = "pref_vip_excute_fa_pkg";
	public static final String KEY_STR_VIP_EXCUTE_FA_REQUEST = "pref_vup_excute_fa_request";
	public static final String KEY_LONG_VIP_EXCUTE_FA_TIME = "pref_vip_excute_fa_timezone";	// 생성 된 Time


	public static final String KEY_STR_REFFER_DATA = "pref_str_reffer_data";

	public static final String KEY_KT30_DOWNLOAD_COUNT = "pref_kt30_download_count";

	public static final String KEY_STR_APPLY_KT30_THEME_PKGNAME = "pref_str_apply_kt30_pkgname";


	public static final String KEY_BOOL_ALREADY_RECEIVED_POWER_CONNECT = "pref_key_bool_already_received_power_connect";
	public static final String KEY_LONG_LAST_POWER_CONNECTED_RECEIVER = "pref_key_long_last_power_connected_receiver";

	public static final String KEY_STR_IAD_KEY = "pref_str_iad_key";
	public static final String KEY_STR_IAD_PKG = "pref_str_iad_pkg";
	public static final String KEY_STR_IAD_TYPE = "pref_str_iad_type";


	public static final String KEY_LONG_SET_VIPTIME = "pref_set_vipdate";
	public static final String KEY_BOOL_VIP_INSTALL_NOSDK = "pref_key_bool_vip_install_nosdk";
	public static final String KEY_STR_VIP_NOSDK_PKGNAME = "pref_str_vip_nosdk_pkgname";


	public static final String KEY_BOOL_SHOW_EXITBANNER_VIP_MEMBER = "pref_boolean_show_exitbanner_vip_member";
	public static final String KEY_BOOL_VIP_REMAINTIME = "pref_popup_vip_remain";
	public static final String KEY_BOOL_VIP_DDAYREMAINTIME = "pref_popup_vip_dday";

	//최근 사용한 스탬프 목록보기 위함
	public static final String KEY_STR_STAMP_RECENTLY_USE = "recently_stamp_used" ;

	public static final String KEY_INT_STAMP_RECENTLY_COUNT = "recently_stamp_count" ;

	/**
	 * Prefix for the numbered execute slots: the slot number is appended, so slot 3 is
	 * pref_vip_excute_idx_3 with its package partner pref_vip_excute_pkg_3. These keys bypass save
	 * and load and are read and written directly by the list helpers.
	 */
	public final static String KEY_STR_VIP_EXCUTE_IDX = "pref_vip_excute_idx_";
	public final static String KEY_STR_VIP_EXCUTE_PKG = "pref_vip_excute_pkg_";
	/**
	 * Number of the highest filled execute slot; saveExecuteAd fills slots from 1 up to this
	 * value, so it also equals the entry count while no slot has been removed without a shift.
	 */
	public final static String KEY_INT_VIP_EXCUTE_COUNT = "pref_vip_excute_count";

	/**
	 * Delete-check slot prefixes, numbered from 0; the count key below holds the number of filled
	 * slots, one more than the highest slot number.
	 */
	public final static String KEY_STR_VIP_DELETE_CHECK_IDX 	= "pref_vip_delete_check_idx_"; 	// 삭제확인 IDX
	public final static String KEY_STR_VIP_DELETE_CHECK_PKG 	= "pref_vip_delete_check_pkg_"; 	// 삭제확인 Packagename
	public final static String KEY_INT_VIP_DELETE_CHECK_COUNT 	= "pref_vip_delete_check_count"; 	// 삭제확인 Count

	public static final String KEY_LONG_NOTIFICATION_TIME = "pref_long_notification_time" ;
	public static final String KEY_INT_VIP_USER_JOIN_TYPE = "pref_int_vip_user_join_type" ; // 현재 VIP회원 가입경로

	public static final String KEY_INT_VIP_ADD_DAY = "pref_int_vip_add_day" ;

	public static final String KEY_STR_NEW_CHECK_WALLPAPER 		= "pref_str_new_check_wallpaper";
	public static final String KEY_STR_NEW_CHECK_KAKAO 				= "pref_str_new_check_kakao";
	public static final String KEY_STR_NEW_CHECK_DODOLLAUNCHER 	= "pref_str_new_check_dodollauncher";
	public static final String KEY_STR_NEW_CHECK_GOLAUNCHER 		= "pref_str_new_check_golauncher";
	public static final String KEY_STR_NEW_CHECK_ICONSTYLE 			= "pref_str_new_check_iconstyle";
	public static final String KEY_STR_NEW_CHECK_STYLELOCKER 		= "pref_str_new_check_stylelocker";

	public static final String KEY_STR_CUSTOM_THEME_DATE = "pref_str_custom_theme_date";
	public static final String KEY_STR_MENU_MOVE_THEMEBOT_DETAIL = "pref_str_menu_move_themebot_detail";
	public static final String KEY_STR_TODAY_SHARED_POPUP = "pref_str_today_shared_popup";

	public static final String KEY_STR_SESSION = "session_info";
	public static final String KEY_STR_NOTICE = "pref_notice_yyyyMMdd";
	public static final String KEY_STR_USER_NOTICE = "pref_notice_user";
	public static final String REQUEST_VIP = "vip";
	public static final String REQUEST_RECOMMAND_APP = "rec";

	public static final String KEY_LONG_CONTENT_USER_DATE = "pref_long_content_user_data";
	public static final String KEY_LONG_CONTENT_SERVER_DATE = "pref_long_content_server_data";


	// 서버에서 다운팝업
	public static final String KEY_STR_ARRAY_DOWNPOPUP_TARGETS = "pref_str__array_downpopup_targets"; // 적용타겟
	public static final String KEY_STR_DOWNPOPUP_BUILD = "pref_str__array_downpopup_build";
	public static final String KEY_STR_DOWNPOPUP_TYPE = "pref_str__array_downpopup_type"; // 타입
	/**
	 * These down-popup values are comma-separated lists; getDownPopPlayValue rotates through the
	 * four VC_ lists and isDownPopTargets searches the targets list.
	 */
	public static final String KEY_STR_DOWNPOPUP_VC_YY = "pref_str__array_downpopup_vc_yy";
	public static final String KEY_STR_DOWNPOPUP_VC_YN = "pref_str__array_downpopup_vc_yn";
	public static final String KEY_STR_DOWNPOPUP_VC_NY = "pref_str__array_downpopup_vc_ny";
	public static final String KEY_STR_DOWNPOPUP_VC_NN = "pref_str__array_downpopup_vc_nn";

	/**
	 * One rotation counter per VC_ list, advanced on each pick by getDownPopPlayValue; despite STR
	 * in their names they are stored and read as longs.
	 */
	public static final String KEY_STR_DOWNPOPUP_VC_YY_INDEX = "pref_str__array_downpopup_vc_yy_index";
	public static final String KEY_STR_DOWNPOPUP_VC_YN_INDEX = "pref_str__array_downpopup_vc_yn_index";
	public static final String KEY_STR_DOWNPOPUP_VC_NY_INDEX = "pref_str__array_downpopup_vc_ny_index";
	public static final String KEY_STR_DOWNPOPUP_VC_NN_INDEX = "pref_str__array_downpopup_vc_nn_index";
	public static final String KEY_LONG_DOWNPOPUP_PLAY_INDEX = "pref_str__array_downpopup_play_index";

	public static final String KEY_STR_DOWNPOPUP_PLAYS = "pref_str__array_downpopup_plays";
	public static final String KEY_CLASS_EXIT_BANNER = "exit_banner";
	public static final String KEY_BOOL_SHOW_TUTORIAL = "show_tutorial";
	public static final String KEY_STR_APP_VERSION = "app_version";
	public static final String KEY_STR_LOGIN_NICKNAME = "login_nick_name";
	public static final String KEY_STR_LOGIN_HOMEPAGE = "login_homepage";
	public static final String KEY_STR_LOGIN_REP_SITE = "repSite";
	public static final String KEY_STR_LOGIN_WEBSITE_URL = "webSiteUrl";
	public static final String KEY_STR_LOGIN_INSTAGRAM_URL = "instagramUrl";
	public static final String KEY_STR_LOGIN_YOUTUBE_URL = "youtubeUrl";
	public static final String KEY_STR_LOGIN_ACCOUNT = "login_account";
	public static final String KEY_STR_LOGIN_PW = "login_pw";
	public static final String KEY_STR_LOGIN_INTRODUCE = "login_intro";
	public static final String KEY_STR_LOGIN_COVER_IMAGE = "cover_image";

	public static final String KEY_STR_LOGIN_EMAIL = "socialEmail";


	public static final String KEY_STR_ATTEND_IMAGE_ALL_URL = "pref_str_attend_book_image_all_url";

	/**
	 * KEY_CLASS_ entries like these hold Packet objects that save serializes to JSON text and load
	 * parses back, returning null when the text is missing or unreadable.
	 */
	public static final String KEY_CLASS_SINGLE_AD = "pref_class_single_ad";
	public static final String KEY_CLASS_CATEGORY_AD = "pref_class_category_ad";
	public static final String KEY_CLASS_BG_IMAGE_LIST = "pref_class_bg_imagelist";

	public static final String KEY_INT_CATEGORY_AD_COUNT = "pref_int_category_ad_count";
	public static final String KEY_INT_CATEGORY_AD_START_POS = "pref_int_category_ad_start_pos";
	public static final String KEY_STR_FALL_EFFECT_THEME_TITLE = "pref_str_fall_effect_title";
	public static final String KEY_INT_FALL_EFFECT_VERSION_CODE = "pref_int_fall_effect_vcode";


	public static final String KEY_CLASS_DOWNLOAD_BANNER = "download_banner";
	public static final String KEY_CLASS_ATTENDBOOK = "pref_class_attendbook";							// 출석부 처리를 위한 키
	public static final String KEY_STR_ATTEND_BOOK_DATE = "pref_str_attend_book_date";					// 출석부 처리를 위한 키
	public static final String KEY_STR_ATTEND_CHECK_TODAY = "pref_str_attend_check_today";				// 출석부 처리를 위한 키
	public static final String KEY_INT_AD_DELAY = "pref_int_ad_delay";
	public static final String KET_INT_ATTEND_COUNT = "pref_int_attend_count";

	public static final String KEY_STR_BOAST_IMG_PATH = "pref_str_boat_img_path";
	public static final String KEY_STR_IN_APP_PURCHASE = "pref_str_inapp_purchase"; 	// 인 앱 구매


	public static final String KEY_INT_AD_INTERSTITAL = "pref_int_ad_interstital";


	public static final String KEY_STR_LAST_UPDATE_WEATHER_LOCATION = "pref_key_str_last_update_weather_location";
	public static final String KEY_STR_LAST_UPDATE_WEATHER_TEMP = "pref_key_str_last_update_weather_temp";
	public static final String KEY_STR_LAST_UPDATE_WEATHER_WF = "pref_key_str_last_update_weather_wf";
	public static final String KEY_STR_LAST_UPDATE_WEATHER_TIME = "pref_key_str_last_update_weather_time";
	public static final String KEY_STR_LAST_UPDATE_WEATHER_SHORT_LOCATION = "pref_key_str_last_update_weather_short_location";

	public static final String KEY_BOOL_STANDBY_KAKAO_RUN = "pref_bool_standby_kakao_run";

	public static final String KEY_STR_LAST_UPDATE_DUST_STATE = "pref_key_str_last_update_dust_state";

	public static final String KEY_STR_LAST_SHOW_EXCEPT_APP_CHECK_NOUGAT = "pref_key_str_last_show_except_app_nougat";
	public static final String KEY_STR_USER_AGENT = "pref_key_str_user_agent";

	/**
	 * Holds an int that save wraps back to 0 once the value reaches 3.
	 */
	public static final String KEY_FREE_AD = "pref_free_ad";

	// 마시멜로 권한 설정 값
	public static final String KEY_BOOL_ANDROID_6_0_PROGRESS_PERMISSION = "pref_key_boolean_android_6_0_permission_progress";

	/**
	 * Theme banner packet that getThemeBanner loads and filters by serverType.
	 */
	public static final String KEY_CLS_THEME_BANNER = "pref_key_cls_theme_banner";

	public static final String KEY_STR_USR_KEY = "pref_str_new_user_key"; 	// USR Key

	public static final String KEY_BOOL_FRIST_RUN_FROM_DOWNLOAD_MARKET_REFFER = "pref_bool_first_run_from_market_reffer";

	public static final String KEY_STR_ARRAY_ENDING_BANNER_SEQUENCE = "pref_key_str_array_ending_banner_sequence";
	public static final String KEY_STR_ARRAY_INTERSTIAL_SEQUENCE = "pref_key_str_array_interstial_sequence";
	public static final String KEY_STR_CHARGE_LOCK_PRIORITY = "pref_str_charge_lock_priority";

	public static final String KEY_BOOL_STAMP_NOTI = "stamp_noty";

	public static final String KEY_BOOL_NEW_CLOCK_THEME_ICON = "pref_bool_new_clock_theme_icon";
	public static final String KEY_BOOL_NEW_BATTERY_THEME_ICON = "pref_bool_new_battery_theme_icon";
	public static final String KEY_STR_CLOCK_WIDGET_THEME_FOLDER = "pref_str_clock_widget_theme_Folder";

    public static final String KEY_INT_NOTICE_BANNER_POS 		= "pref_int_notice_banner_pos";

	public static final String KEY_STR_CHARGE_LOCK_AD_SEQUENCE = "pref_key_str_charge_lock_ad_sequence";
	/**
	 * Percentages compared by resetChargeLockADState against a draw from 0 to 99; the two boolean
	 * keys after the touch-move rate receive the results.
	 */
	public static final String KEY_INT_CHARGE_LOCK_AD_NEW_TYPE_RATE = "pref_key_int_charge_lock_ad_new_type_rate";
	public static final String KEY_INT_CHARGE_LOCK_TOUCH_MOVE_RATE = "pref_key_int_charge_lock_touch_move_rate";
	public static final String KEY_BOOL_CHARGE_LOCK_USE_TOUCH_MOVE_PROTECT = "pref_key_bool_charge_lock_use_touch_lock_protect";
	public static final String KEY_BOOL_CHARGE_LOCK_USE_NEW_AD_TYPE = "pref_key_bool_charge_lock_use_new_ad_type";

    public static final String KEY_BOOL_CHARGE_LOCK_THEME_UPDATE = "pref_key_bool_charge_lock_theme_update";

	public static final String KEY_STR_VIP_INSTALL_ADTITLE = "pref_key_vip_install_adtitle";

	public static final String KEY_STR_VIP_NOSDK_AD_C_KEY = "pref_str_vip_nosdk_ad_c_key";

	public static final String KEY_STR_VIP_INSTALL_AD_TITLE = "pref_key_str_vip_unstall_ad_title";

    public static final String KEY_BOOL_VIP_GUERRILLA = "pref_bool_vip_guerrilla";

	public static final String KEY_STR_VIP_INSTALL_AD_C_KEY = "pref_key_str_vip_install_ad_c_key";
	public static final String KEY_STR_VIP_INSTALL_IDX = "pref_key_vip_install_idx";
	public static final String KEY_STR_VIP_INSTALL_PKG = "pref_key_vip_install_pkg";
	public static final String KEY_STR_VIP_INSTALL_ADTYPE = "pref_key_vip_install_adtype";
	public static final String KEY_STR_VIP_INSTALL_REQUEST = "pref_key_vip_install_request";
	public static final String KEY_STR_VIP_INSTALL_URL = "pref_key_str_vip_install_adurl";


	public static final String KEY_STR_LOGIN_IMG_URL = "login_img_url";
	public static final String KEY_STR_LOGIN_TYPE = "login_type";


    public static final String KEY_STR_IMAGE_CROP_MODE = "pref_key_str_image_crop_mode";

	public static final String KEY_INT_LOGIN_IDX = "login_idx";

    public static final String KEY_LONG_LAST_UNLOCK_TIME = "pref_key_long_last_unlock_time";
	public static final String KEY_LONG_LAST_CHARGE_LOCK_AD_UPDATE_TIME = "pref_key_long_last_charge_lock_update_time";

	public static final String KEY_STR_SINGLE_NOTICE_URL = "single_notice_url";
	public static final String KEY_STR_SINGLE_NOTICE_TEXT = "single_notice_text";

	public static final String KEY_BOOLEAN_SET_VIPZONE = "pref_set_vipzone";

	public static final String KEY_STR_SERVER_DATE = "pref_str_server_date";

	public static final String KEY_FIREBASE_MIGRATION = "pref_is_firebase";

	/**
	 * Writes any key as a String through its own editor, without the type table in save; a null
	 * value removes the key instead. A non-String value fails the String cast with
	 * ClassCastException, so nothing is put or committed. The commit is synchronous and its
	 * boolean result is ignored.
	 */
	public static void saveToken(Context context, String key, Object value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).edit();
		if(value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, (String)value);
		}
		editor.commit();
	}

	/**
	 * Reads the key as a String with null as the default, so a missing key and a removed one both
	 * return null. If save stored the same key with a non-String type, getString throws
	 * ClassCastException, so keys shared with save must be String-typed there as well.
	 */
	public static Object loadToken(Context context, String key) {
		SharedPreferences sh = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);
		return sh.getString(key, null);
	}

	/**
	 * Re-rolls two boolean flags from their stored percentage rates: each rate is compared with a
	 * fresh random number from 0 to 99, and the flag is stored true only when the rate is larger.
	 * Rates read as 0 when never saved, which makes both flags false. The two rolls are
	 * independent, and each save commits on its own.
	 */
	public static void resetChargeLockADState(Context context){
		// 충전잠금 터치막기 시도
		Integer rate = (Integer) Pref.load(context, Pref.KEY_INT_CHARGE_LOCK_TOUCH_MOVE_RATE);
		// Example: a touch-move rate of 30 yields true for the 30 draws 0 to 29 out of 100, so
		// about three calls in ten set the protection flag.
		boolean isRateOver = isRateOver(rate);

		if(isRateOver){
			save(context, Pref.KEY_BOOL_CHARGE_LOCK_USE_TOUCH_MOVE_PROTECT, true);
		}else{
			save(context, Pref.KEY_BOOL_CHARGE_LOCK_USE_TOUCH_MOVE_PROTECT, false);
		}

		// The new-ad-type rate gets its own draw, so the two flags can come out differently in the
		// same call even when both rates are equal.
		rate = (Integer) Pref.load(context, Pref.KEY_INT_CHARGE_LOCK_AD_NEW_TYPE_RATE);
		isRateOver = isRateOver(rate);
		if(isRateOver){
			save(context, Pref.KEY_BOOL_CHARGE_LOCK_USE_NEW_AD_TYPE, true);
		}else{
			save(context, Pref.KEY_BOOL_CHARGE_LOCK_USE_NEW_AD_TYPE, false);
		}
	}

	/**
	 * Returns an int from 0 to _max minus 1: Math.random is below 1.0 and the cast truncates
	 * toward zero, so _max itself is never returned. With _max 100 the range is 0 to 99.
	 */
	private static int getRandData(int _max ){
		int randData = (int) (Math.random()*_max);

		return randData;
	}

	/**
	 * Treats rate as a percentage: true with probability rate/100 for rates between 0 and 100,
	 * never true for 0 or below, and always true for 100 or above, since the draw never reaches
	 * 100.
	 */
	private static boolean isRateOver(int rate) {
		int randData = getRandData(100);

		// The strict comparison means rate 1 passes only on a draw of 0, one chance in 100.
		if(rate > randData){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Central typed writer: the key is tested against the chain below in order, and the first
	 * match decides whether the value is stored as int, boolean, long, String or Gson JSON. The
	 * value's runtime type must match that branch, otherwise the cast throws ClassCastException
	 * before the commit. Each call opens its own editor and commits synchronously, so several save
	 * calls in a row make one separate commit each.
	 */
	public static void save(Context context, String key, Object value) {
		// Every method here opens this same KEY_PREF file, so keys written here are visible to
		// load, saveToken, the list helpers and deleteAll.
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).edit();
		// Each branch's type must agree with the getter that load uses for the same key, because
		// SharedPreferences throws ClassCastException when an entry is read with a different
		// getter than the one it was written with.
		if (key.equals(KEY_INT_LATEST_DIMENSION_HINT_W) || key.equals(KEY_INT_LATEST_DIMENSION_HINT_H)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BOOL_SET_LATEST_DIMENSION_HINT) || key.equals(KEY_BOOL_WALLPAPER_CHANGED_AT_HERE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.startsWith("pref_set_start_tab")) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_INT_SIDE_MENU_SET_KTP)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BOOL_IS_FIRST_APP_RUNNING)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_USE_GCM)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_GCM_REGIST_KEY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LATEST_EXPLORED_DIR)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_TODAY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_SHOW_TUTORIAL)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOLEAN_SET_VIPZONE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_LONG_SET_VIPTIME)) {
			// The VIP time is stored with putLong, so callers must pass a Long; an Integer value
			// fails the cast here.
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_INT_POPUP_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_LONG_POPUP_DATE)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_INT_VIP_EXCUTE_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_INT_VIP_DELETE_CHECK_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BOOL_MAIN_BANNER)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_MAIN_BANNER_IMG)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_MAIN_BANNER_URL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_STAMP_RECENTLY_USE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_INT_STAMP_RECENTLY_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BOOL_STAMP_NOTI)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_VIP_REMAINTIME)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_LOGIN_TYPE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_IMG_URL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_NICKNAME)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_INTRODUCE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_HOMEPAGE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_ACCOUNT)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_COVER_IMAGE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_SESSION)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_NOTICE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_LONG_UPDATE_ACCOUNT)) {
			// Uses the constant instead of key, which is the same string because the branch only
			// runs when key equals it.
			editor.putLong(KEY_LONG_UPDATE_ACCOUNT, (Long) value);
		} else if (key.equals(KEY_INT_LOGIN_IDX)) {
			editor.putInt(KEY_INT_LOGIN_IDX, (Integer) value);
		} else if (key.equals(KEY_LONG_PROFILE_UPDATE_TIME)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_STR_LOGIN_PW)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_APP_VERSION)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_SINGLE_NOTICE_URL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_SINGLE_NOTICE_TEXT)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_CLASS_MAIN_BANNER)) {
			// Serializes through parserFromClass; the value must be a Packet, or the cast throws
			// ClassCastException.
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_CLASS_EXIT_BANNER)) {
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_STR_USER_NOTICE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_KONG_COUNT)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BYTE_EXIT_BANNER_IMG)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_EXIT_BANNER_URL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_CLASS_BG_IMAGE_LIST)) {
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_CLASS_DOWNLOAD_BANNER)) {
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_BOOL_VIP_DDAYREMAINTIME)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_LONG_CONTENT_USER_DATE)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_LONG_CONTENT_SERVER_DATE)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_CLASS_SINGLE_AD)) {
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_CLASS_CATEGORY_AD)) {
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_INT_CATEGORY_AD_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_INT_CATEGORY_AD_START_POS)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_STR_FALL_EFFECT_THEME_TITLE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_INT_FALL_EFFECT_VERSION_CODE)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_STR_GCM_ID)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_CLASS_ATTENDBOOK)) {
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_STR_ATTEND_BOOK_DATE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_SHOW_EXITBANNER_VIP_MEMBER)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_ATTEND_CHECK_TODAY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_TODAY_SHARED_POPUP)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_RECOMMEND_APP_BTN)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_ATTEND_IMAGE_ALL_URL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_INT_AD_DELAY)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KET_INT_ATTEND_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_STR_BOAST_IMG_PATH)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_IDX)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_PKG)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_ADTYPE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_REQUEST)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_AD_IDX)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_7DAY)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_STR_NEW_CHECK_WALLPAPER)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_NEW_CHECK_KAKAO)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_NEW_CHECK_DODOLLAUNCHER)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_NEW_CHECK_GOLAUNCHER)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_NEW_CHECK_ICONSTYLE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_NEW_CHECK_STYLELOCKER)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_MAKER_WALLPAPER)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_THEME_MAKER_WALLPAPER)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_THEME_UPLOAD_WALLPAPER)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_MAKER_WALLAPER_ICON)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_MAKER_THEME_ICON)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_MAKER_WALLPAPER_BG)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_MAKER_WALLPAPER_CATE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_MAKER_THEME_CATE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_ENCODE_ID)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_USE_FOCUSM_FIRST)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_INT_SHOW_SLOT_POPUP_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_STR_MENU_MOVE_THEMEBOT_DETAIL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_INT_SHOW_INSTALL_POPUP_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_STR_VIP_EXCUTE_FA_IDX)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_EXCUTE_FA_PKG)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_LONG_VIP_EXCUTE_FA_TIME)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_STR_VIP_EXCUTE_FA_REQUEST)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_ADTITLE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_DONT_SHOW_INSTALL_POPUP)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_URL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_STANDBY_KAKAO_RUN)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_APPLY_KT30_THEME_PKGNAME)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_VIP_INSTALL_NOSDK)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_VIP_NOSDK_PKGNAME)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_INT_BOX_BANNER_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_STR_BOX_BANNER_INFO)) {
			// The box banner info is a Packet serialized to JSON like the KEY_CLASS_ entries, even
			// though its name marks it as STR.
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_INT_BOX_BANNER_CURRENT_POSITION)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BOOL_NEW_CLOCK_THEME_ICON)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_NEW_BATTERY_THEME_ICON)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_CLOCK_WIDGET_THEME_FOLDER)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_INT_CAULY_AD_DELAY)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BOOL_NEW_THEME_MP3_THEME_ICON)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_IN_APP_PURCHASE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_USE_FOCUSM_VIP)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_CUSTOM_THEME_DATE)) {
			editor.putString(key, (String) value);
		}  else if (key.equals(KEY_INT_AD_INTERSTITAL)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BOOL_VIP_GUERRILLA)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_AD_C_KEY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_NOSDK_AD_C_KEY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_USER_AGENT)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_CLS_THEME_BANNER)) {
			editor.putString(key, parserFromClass((Packet) value));
		} else if (key.equals(KEY_INT_VIP_USER_JOIN_TYPE)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_INT_VIP_ADD_DAY)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_STR_BLACK_KONG_POINT)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_IAD_TYPE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_IAD_KEY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_IAD_PKG)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_USR_KEY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_INT_NOTICE_BANNER_POS)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_LONG_NOTIFICATION_TIME)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_BOOL_FRIST_RUN_FROM_DOWNLOAD_MARKET_REFFER)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_REFFER_DATA)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_ARRAY_ENDING_BANNER_SEQUENCE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_ARRAY_INTERSTIAL_SEQUENCE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_USE_CHARGE_LOCKER)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_LOCATION)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_TEMP)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_WF)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_TIME)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_SHORT_LOCATION)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BOOL_ANDROID_6_0_PROGRESS_PERMISSION)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_ALREADY_RECEIVED_POWER_CONNECT)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_LONG_LAST_POWER_CONNECTED_RECEIVER)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_STR_CHARGE_LOCK_AD_SEQUENCE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_LONG_LAST_CHARGE_LOCK_AD_UPDATE_TIME)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_LONG_LAST_UNLOCK_TIME)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_LONG_LAST_CHARGE_AD_RECEIVED)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_BOOL_CHARGE_LOCK_THEME_UPDATE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_LAST_UPDATE_DUST_STATE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LAST_SHOW_EXCEPT_APP_CHECK_NOUGAT)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_ICON)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_VIP_INSTALL_AD_TITLE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_IMAGE_CROP_MODE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_RECEIVE_NOTICE)) {
			// These receive and toggle keys hold booleans, and load returns true for them until
			// false is saved.
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_IMG_TOOGLE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_TALK_NEW)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_INT_CHARGE_LOCK_TOUCH_MOVE_RATE)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_INT_CHARGE_LOCK_AD_NEW_TYPE_RATE)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BOOL_CHARGE_LOCK_USE_TOUCH_MOVE_PROTECT)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_BOOL_CHARGE_LOCK_USE_NEW_AD_TYPE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_CHARGE_LOCK_PRIORITY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_ARRAY_DOWNPOPUP_TARGETS)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_BUILD)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_TYPE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_YY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_YN)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_NY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_NN)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_YY_INDEX)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_YN_INDEX)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_NY_INDEX)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_NN_INDEX)) {
			editor.putLong(key, (Long) value);
		} else if (key.equals(KEY_LB_USER_IDX)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_LB_BG_IDX)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_IS_INTRO_DONE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_USE_JELLY)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_USE_DUCKEVENT)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_GAME_MAX_SCORE)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_STROK_CNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_EAT_CNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_EXERCISE_CNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_FLB_LV)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_FLB_EV_LV)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_FLB_NAME)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_FLB_IDX)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_FIREBASE_MIGRATION)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_FREE_AD)) {
			// The free-ad counter wraps: any value of 3 or more is stored as 0, so a caller that
			// adds one each time cycles through 0, 1 and 2. Example: saving 3 stores 0, saving 2
			// stores 2. The comparison unboxes value, so a null value throws NullPointerException.
			if((Integer)value >= 3){
				value = 0;
			}

			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_ONEDAY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_ONEDAY_JELLY)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_HOME_NOTI)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_JELLY)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_GRADE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_ROLE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_EXPERIENCED)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_AUTORENWING)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_PAYCO)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_FACK_EVENT)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_UPLOAD_BLOCK)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_LOGIN_REP_SITE)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_INSTAGRAM_URL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_YOUTUBE_URL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_LOGIN_WEBSITE_URL)) {
			editor.putString(key, (String) value);
		}  else if (key.equals(KEY_STR_LOGIN_EMAIL)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_STR_RECEIVE_LIKE)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_RECEIVE_FOLLOW)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_STR_FCM_TOKEN)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_REGISTER_FCM_TOKEN)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (key.equals(KEY_KT30_DOWNLOAD_COUNT)) {
			editor.putInt(key, (Integer) value);
		} else if (key.equals(KEY_BUZZBILL_SEX)) {
			editor.putString(key, (String) value);
		} else if (key.equals(KEY_BUZZBILL_BIRTH)) {
			editor.putString(key, (String) value);
		}
		// Commits even when no branch matched, so an unknown key produces a commit with no stored
		// change.
		editor.commit();
	}

	/**
	 * Converts the whole Packet, including its data, to a JSON string with a new Gson instance
	 * built on each call.
	 */
	public static String parserFromClass(Packet<?> packet) {
		Gson gson = new Gson();
		String str = gson.toJson(packet);
		return str;
	}

	/**
	 * Rebuilds a Packet from JSON through Packet.toPacket; any exception propagates, and each
	 * Packet branch in load catches it and returns null instead.
	 */
	public static Object parserToClass(String response) throws Exception {
		Packet<?> packet = Packet.toPacket(response);
		return packet;
	}

	/**
	 * Reads a key with the getter and default chosen by the matching branch and returns the boxed
	 * result as Object. Callers cast it back, so the branch type decides the cast: Integer for
	 * getInt branches, Long for getLong and so on. A key that matches no branch returns null, so
	 * casting it and unboxing to a primitive throws NullPointerException.
	 */
	public static Object load(Context context, String key) {
		SharedPreferences sh = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);

		// Branch order matters where tests overlap: the two exact start-tab keys are tested before
		// the prefix branch, so they default to 2 while any other pref_set_start_tab key defaults
		// to 0.
		if (key.equals(KEY_BOOL_SET_LATEST_DIMENSION_HINT) || key.equals(KEY_BOOL_WALLPAPER_CHANGED_AT_HERE)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_INT_LATEST_DIMENSION_HINT_W) || key.equals(KEY_INT_LATEST_DIMENSION_HINT_H)) {
			return sh.getInt(key, 0);

		} else if (key.equals(KEY_INT_SET_START_TAB_UBAR) || key.equals(KEY_INT_SET_START_TAB_WIDGET)) {
			return sh.getInt(key, 2);
		} else if (key.startsWith("pref_set_start_tab")) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_INT_SIDE_MENU_SET_KTP)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_BOOL_IS_FIRST_APP_RUNNING)) {
			// Defaults to true, so a fresh install or a cleared file reads as a first run until
			// false is saved.
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_BOOL_USE_GCM)) {
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_STR_GCM_REGIST_KEY)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LATEST_EXPLORED_DIR)) {
			// Defaults to the root path when nothing has been stored.
			return sh.getString(key, "/");
		} else if (key.equals(KEY_STR_TODAY)) {
			// Date-like string keys default to 19000101, which in string order comes before any
			// later yyyyMMdd value of the same length.
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_BOOL_SHOW_TUTORIAL)) {
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_BOOLEAN_SET_VIPZONE)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_LONG_SET_VIPTIME)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_INT_POPUP_COUNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_LONG_POPUP_DATE)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_INT_VIP_EXCUTE_COUNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_INT_VIP_DELETE_CHECK_COUNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_BOOL_MAIN_BANNER)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_MAIN_BANNER_IMG)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_MAIN_BANNER_URL)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_STAMP_RECENTLY_USE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_INT_STAMP_RECENTLY_COUNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_BOOL_STAMP_NOTI)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_VIP_REMAINTIME)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_LOGIN_TYPE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LOGIN_IMG_URL)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LOGIN_NICKNAME)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LOGIN_INTRODUCE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LOGIN_HOMEPAGE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LOGIN_ACCOUNT)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LOGIN_COVER_IMAGE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_SESSION)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_NOTICE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_LONG_UPDATE_ACCOUNT)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_INT_LOGIN_IDX)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_LONG_PROFILE_UPDATE_TIME)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_STR_LOGIN_PW)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_APP_VERSION)) {
			// Defaults to the string 1.0 when unset.
			return sh.getString(key, "1.0");
		} else if (key.equals(KEY_STR_SINGLE_NOTICE_URL)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_SINGLE_NOTICE_TEXT)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_CLASS_MAIN_BANNER)) {
			// A missing entry returns null without parsing, and a parse failure is swallowed and
			// also returns null, so callers cannot tell the two cases apart; the same pattern
			// repeats for every Packet key below.
			String str = sh.getString(key, null);
			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_CLASS_EXIT_BANNER)) {
			String str = sh.getString(key, null);

			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_STR_USER_NOTICE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_KONG_COUNT)) {
			// The count is a String that defaults to the text 0, not an Integer, so callers must
			// cast the result to String.
			return sh.getString(key, "0");
		} else if (key.equals(KEY_BYTE_EXIT_BANNER_IMG)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_EXIT_BANNER_URL)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_CLASS_BG_IMAGE_LIST)) {
			String str = sh.getString(key, null);

			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_CLASS_DOWNLOAD_BANNER)) {
			String str = sh.getString(key, null);

			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_BOOL_VIP_DDAYREMAINTIME)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_LONG_CONTENT_USER_DATE)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_LONG_CONTENT_SERVER_DATE)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_CLASS_SINGLE_AD)) {
			String str = sh.getString(key, null);

			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_CLASS_CATEGORY_AD)) {
			String str = sh.getString(key, null);

			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_INT_CATEGORY_AD_COUNT)) {
			// Both category ad values default to 10 when unset.
			return sh.getInt(key, 10);
		} else if (key.equals(KEY_INT_CATEGORY_AD_START_POS)) {
			return sh.getInt(key, 10);
		} else if (key.equals(KEY_STR_FALL_EFFECT_THEME_TITLE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_INT_FALL_EFFECT_VERSION_CODE)) {
			return sh.getInt(key, 1);
		} else if (key.equals(KEY_STR_GCM_ID)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_CLASS_ATTENDBOOK)) {
			String str = sh.getString(key, null);

			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_STR_ATTEND_BOOK_DATE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_BOOL_SHOW_EXITBANNER_VIP_MEMBER)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_ATTEND_CHECK_TODAY)) {
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_STR_TODAY_SHARED_POPUP)) {
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_BOOL_RECOMMEND_APP_BTN)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_ATTEND_IMAGE_ALL_URL)) {
			// Returns an empty string rather than null when unset.
			return sh.getString(key, "");
		} else if (key.equals(KEY_INT_AD_DELAY)) {
			// Defaults to 55 when unset.
			return sh.getInt(key, 55);
		} else if (key.equals(KET_INT_ATTEND_COUNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_STR_BOAST_IMG_PATH)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_VIP_INSTALL_IDX)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_VIP_INSTALL_PKG)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_VIP_INSTALL_ADTYPE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_VIP_INSTALL_REQUEST)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_AD_IDX)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_7DAY)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_STR_NEW_CHECK_WALLPAPER)) {
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_STR_NEW_CHECK_KAKAO)) {
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_STR_NEW_CHECK_DODOLLAUNCHER)) {
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_STR_NEW_CHECK_GOLAUNCHER)) {
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_STR_NEW_CHECK_ICONSTYLE)) {
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_STR_NEW_CHECK_STYLELOCKER)) {
			return sh.getString(key, "19000101");
		} else if (key.equals(KEY_STR_MAKER_WALLPAPER)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_THEME_MAKER_WALLPAPER)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_THEME_UPLOAD_WALLPAPER)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_MAKER_WALLAPER_ICON)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_MAKER_THEME_ICON)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_MAKER_WALLPAPER_BG)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_MAKER_WALLPAPER_CATE)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_MAKER_THEME_CATE)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_ENCODE_ID)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_BOOL_USE_FOCUSM_VIP)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_INT_SHOW_SLOT_POPUP_COUNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_STR_MENU_MOVE_THEMEBOT_DETAIL)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_INT_SHOW_INSTALL_POPUP_COUNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_STR_VIP_EXCUTE_FA_IDX)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_VIP_EXCUTE_FA_PKG)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_LONG_VIP_EXCUTE_FA_TIME)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_STR_VIP_EXCUTE_FA_REQUEST)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_VIP_INSTALL_ADTITLE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_BOOL_DONT_SHOW_INSTALL_POPUP)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_VIP_INSTALL_URL)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_BOOL_STANDBY_KAKAO_RUN)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_APPLY_KT30_THEME_PKGNAME)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_BOOL_VIP_INSTALL_NOSDK)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_VIP_NOSDK_PKGNAME)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_INT_BOX_BANNER_COUNT)) {
			// Defaults to 3 when unset.
			return sh.getInt(key, 3);
		} else if (key.equals(KEY_STR_BOX_BANNER_INFO)) {
			String str = sh.getString(key, null);
			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_INT_BOX_BANNER_CURRENT_POSITION)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_BOOL_NEW_CLOCK_THEME_ICON)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_NEW_BATTERY_THEME_ICON)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_CLOCK_WIDGET_THEME_FOLDER)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_INT_CAULY_AD_DELAY)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_BOOL_NEW_THEME_MP3_THEME_ICON)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_IN_APP_PURCHASE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_BOOL_USE_FOCUSM_FIRST)) {
			return sh.getBoolean(key, false);

		} else if (key.equals(KEY_STR_CUSTOM_THEME_DATE)) {
			return sh.getString(key, null);
		}  else if (key.equals(KEY_INT_AD_INTERSTITAL)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_BOOL_VIP_GUERRILLA)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_VIP_INSTALL_AD_C_KEY)) {
			return sh.getString(key, null);
		}  else if (key.equals(KEY_STR_VIP_NOSDK_AD_C_KEY)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_USER_AGENT)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_CLS_THEME_BANNER)) {
			String str = sh.getString(key, null);
			if (str != null) {
				try {
					Object object = parserToClass(str);
					return object;
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}

		} else if (key.equals(KEY_INT_VIP_USER_JOIN_TYPE)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_INT_VIP_ADD_DAY)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_STR_BLACK_KONG_POINT)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_IAD_TYPE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_IAD_KEY)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_IAD_PKG)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_USR_KEY)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_INT_NOTICE_BANNER_POS)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_LONG_NOTIFICATION_TIME)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_BOOL_FRIST_RUN_FROM_DOWNLOAD_MARKET_REFFER)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_REFFER_DATA)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_ARRAY_ENDING_BANNER_SEQUENCE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_ARRAY_INTERSTIAL_SEQUENCE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_BOOL_USE_CHARGE_LOCKER)) {
			// The charge locker setting defaults to true, so it reads as on until false is saved.
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_LOCATION)) {
			// Both weather location keys fall back to fixed place names when nothing was saved:
			// the full form here and the short district form below.
			return sh.getString(key, "서울특별시 강남구");
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_TEMP)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_WF)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_TIME)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LAST_UPDATE_WEATHER_SHORT_LOCATION)) {
			return sh.getString(key, "강남구");
		} else if (key.equals(KEY_BOOL_ANDROID_6_0_PROGRESS_PERMISSION)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_ALREADY_RECEIVED_POWER_CONNECT)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_LONG_LAST_POWER_CONNECTED_RECEIVER)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_STR_CHARGE_LOCK_AD_SEQUENCE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_LONG_LAST_CHARGE_LOCK_AD_UPDATE_TIME)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_LONG_LAST_UNLOCK_TIME)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_LONG_LAST_CHARGE_AD_RECEIVED)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_BOOL_CHARGE_LOCK_THEME_UPDATE)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_LAST_UPDATE_DUST_STATE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_LAST_SHOW_EXCEPT_APP_CHECK_NOUGAT)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_VIP_INSTALL_ICON)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_VIP_INSTALL_AD_TITLE)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_IMAGE_CROP_MODE)) {
			// Crop mode defaults to the text 0, a String rather than an int.
			return sh.getString(key, "0");
		} else if (key.equals(KEY_STR_RECEIVE_NOTICE)) {
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_STR_IMG_TOOGLE)) {
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_BOOL_TALK_NEW)) {
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_INT_CHARGE_LOCK_TOUCH_MOVE_RATE)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_INT_CHARGE_LOCK_AD_NEW_TYPE_RATE)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_BOOL_CHARGE_LOCK_USE_TOUCH_MOVE_PROTECT)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_BOOL_CHARGE_LOCK_USE_NEW_AD_TYPE)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_CHARGE_LOCK_PRIORITY)) {
			return sh.getString(key, null);
		} else if (key.equals(KEY_STR_ARRAY_DOWNPOPUP_TARGETS)) {
			// Down-popup strings default to an empty string here, while isDownPopTargets reads the
			// targets key directly with a null default instead.
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_DOWNPOPUP_BUILD)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_DOWNPOPUP_TYPE)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_YY)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_YN)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_NY)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_NN)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_YY_INDEX)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_YN_INDEX)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_NY_INDEX)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_STR_DOWNPOPUP_VC_NN_INDEX)) {
			return sh.getLong(key, 0);
		} else if (key.equals(KEY_LB_USER_IDX)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_LB_BG_IDX)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_IS_INTRO_DONE)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_USE_JELLY)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_USE_DUCKEVENT)) {
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_GAME_MAX_SCORE)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_STROK_CNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_EAT_CNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_EXERCISE_CNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_FLB_LV)) {
			// The two level keys default to 1 when unset, unlike most int keys here, which default
			// to 0.
			return sh.getInt(key, 1);
		} else if (key.equals(KEY_FLB_EV_LV)) {
			return sh.getInt(key, 1);
		} else if (key.equals(KEY_FLB_NAME)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_FLB_IDX)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_FIREBASE_MIGRATION)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_FREE_AD)) {
			// Read back without wrapping; values written through save are already kept below 3.
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_ONEDAY)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_ONEDAY_JELLY)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_HOME_NOTI)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_JELLY)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_GRADE)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_ROLE)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_EXPERIENCED)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_AUTORENWING)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_PAYCO)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_FACK_EVENT)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_UPLOAD_BLOCK)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_STR_LOGIN_REP_SITE)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_LOGIN_INSTAGRAM_URL)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_LOGIN_YOUTUBE_URL)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_LOGIN_WEBSITE_URL)) {
			return sh.getString(key, "");
		}  else if (key.equals(KEY_STR_LOGIN_EMAIL)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_STR_RECEIVE_LIKE)) {
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_STR_RECEIVE_FOLLOW)) {
			return sh.getBoolean(key, true);
		} else if (key.equals(KEY_STR_FCM_TOKEN)) {
			return sh.getString(key, "");
		} else if (key.equals(KEY_REGISTER_FCM_TOKEN)) {
			return sh.getBoolean(key, false);
		} else if (key.equals(KEY_KT30_DOWNLOAD_COUNT)) {
			return sh.getInt(key, 0);
		} else if (key.equals(KEY_BUZZBILL_SEX)) {
			// Both values default to fixed strings, female and 2000, when unset.
			return sh.getString(key, "female");
		} else if (key.equals(KEY_BUZZBILL_BIRTH)) {
			return sh.getString(key, "2000");
		}

		// Any key without a branch above lands here, including the slot-numbered VIP keys, which
		// the list helpers read directly from SharedPreferences instead.
		return null;
	}

	/**
	 * Stores the three values through save, one commit each; the id goes to KEY_STR_IAD_KEY, and
	 * resetIadJoin clears the same three keys.
	 */
	public static void addIadJoin(Context context, String pkg, String id, String type) {
		Pref.save(context, Pref.KEY_STR_IAD_KEY  ,   id);
		Pref.save(context, Pref.KEY_STR_IAD_PKG  ,  pkg);
		Pref.save(context, Pref.KEY_STR_IAD_TYPE , type);
	}

	/**
	 * Each null reaches putString, which SharedPreferences treats as removing the key, so load
	 * returns null for all three afterwards.
	 */
	public static void resetIadJoin(Context context) {
		Pref.save(context, Pref.KEY_STR_IAD_KEY, null);
		Pref.save(context, Pref.KEY_STR_IAD_PKG, null);
		Pref.save(context, Pref.KEY_STR_IAD_TYPE, null);
	}


	/**
	 * Returns the package in the slot numbered by the stored count, which saveExecuteAd fills
	 * last. With count 0 it reads slot 0, which saveExecuteAd does not fill, so when that slot is
	 * absent the focus-ad package is returned instead.
	 */
	public static String getExcutePackage(Context context) {
		int count = (Integer) Pref.load(context, Pref.KEY_INT_VIP_EXCUTE_COUNT);
		String key = Pref.KEY_STR_VIP_EXCUTE_PKG + count;
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, Context.MODE_PRIVATE);
		String pkg = sh.getString(key, null);

		if(pkg != null){
			return pkg;
		}else{
			// The focus-ad package comes from saveExcuteFocusMAd and reads as null once
			// deleteExcuteFocusMAd has run or nothing was stored.
			String focusPkg = (String) Pref.load(context, Pref.KEY_STR_VIP_EXCUTE_FA_PKG);

			return focusPkg;
		}
	}

	/**
	 * Linear scan of execute slots from 0 through count, comparing stored packages exactly; the
	 * first match returns its idx, and no match returns null. Missing slots read as an empty
	 * string, so an empty packageUrl matches the first slot with no package, and that slot's idx
	 * is returned.
	 */
	public static String getAdIdx(Context context, String packageUrl) {
		int count = (Integer) Pref.load(context, Pref.KEY_INT_VIP_EXCUTE_COUNT);
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, Context.MODE_PRIVATE);

		// The bound is inclusive because saveExecuteAd numbers slots from 1 up to count; slot 0 is
		// checked as well.
		for (int i=0; i <= count; i++) {
			String appUrl = Pref.KEY_STR_VIP_EXCUTE_PKG + i;
			String appPkg = sh.getString(appUrl, "");

			if (appPkg.equals(packageUrl)) {
				String idxUrl = Pref.KEY_STR_VIP_EXCUTE_IDX + i;
				String idx = sh.getString(idxUrl, null);

				// saveExecuteAd uses this result as its duplicate check, so a match whose stored
				// idx is null counts as not yet stored.
				return idx;
			}
		}

		return null;
	}

	/**
	 * Clears seven install-ad keys by saving null into each, which makes seven separate commits,
	 * then stops ApkInstallCheckService. The title key and KEY_INT_VIP_USER_JOIN_TYPE, which
	 * saveInstallAd also writes, are left as they are.
	 */
	public static void deleteInstallAd(Context context) {
		Pref.save(context, KEY_STR_VIP_INSTALL_IDX, null);
		Pref.save(context, KEY_STR_VIP_INSTALL_PKG, null);
		Pref.save(context, KEY_STR_VIP_INSTALL_ADTYPE, null);
		Pref.save(context, KEY_STR_VIP_INSTALL_REQUEST, null);

		Pref.save(context, Pref.KEY_STR_VIP_INSTALL_URL, null);
		Pref.save(context, Pref.KEY_STR_VIP_INSTALL_AD_C_KEY, null);
		Pref.save(context, Pref.KEY_STR_VIP_INSTALL_ICON, null);

		// The stop request is made only after every key has been committed as removed.
		Intent intent = new Intent(context, ApkInstallCheckService.class);
		context.stopService(intent);
	}

	/**
	 * Writes the install-ad fields one save call at a time and then starts ApkInstallCheckService,
	 * so every field is committed before startService is called.
	 */
	public static void saveInstallAd(Context context, String idx, String pkg, String ad, String request, String

			title, String installUrl, String cKey, String iconUrl, String nosdkPkg, int nosdk) {
		Pref.save(context, KEY_STR_VIP_INSTALL_IDX, pkg);
		Pref.save(context, KEY_STR_VIP_INSTALL_PKG, idx);
		Pref.save(context, KEY_STR_VIP_INSTALL_ADTYPE, ad);
		Pref.save(context, KEY_STR_VIP_INSTALL_REQUEST, request);
		Pref.save(context, KEY_STR_VIP_INSTALL_ADTITLE, title);

		Pref.save(context, Pref.KEY_STR_VIP_INSTALL_URL, installUrl);
		Pref.save(context, Pref.KEY_STR_VIP_INSTALL_AD_C_KEY, cKey);
		// The int nosdk autoboxes to Integer, which matches the putInt branch for
		// KEY_INT_VIP_USER_JOIN_TYPE.
		Pref.save(context, Pref.KEY_INT_VIP_USER_JOIN_TYPE, nosdk);
		Pref.save(context, Pref.KEY_STR_VIP_INSTALL_ICON, iconUrl);

		Intent intent = new Intent(context, ApkInstallCheckService.class);
		context.startService(intent);
	}

	/**
	 * Appends a package and idx pair to the execute list unless getAdIdx already finds the
	 * package. The pair goes into slot count+1 and the count is raised to that number, so slots
	 * run from 1 to count. Example: with count 2 a new package is written to slot 3 and the count
	 * becomes 3.
	 */
	public static void saveExecuteAd(Context context, String packageUrl, String idx) {
		String check = getAdIdx(context, packageUrl);

		if (check != null) {
			return;
		}

		// The slot pair goes through this separate editor, while save commits the new count
		// through its own editor first.
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();
		int count = (Integer) Pref.load(context, Pref.KEY_INT_VIP_EXCUTE_COUNT);
		count = count + 1;
		String appUrl = Pref.KEY_STR_VIP_EXCUTE_PKG + count;
		String idxUrl = Pref.KEY_STR_VIP_EXCUTE_IDX + count;

		editor.putString(appUrl, packageUrl);
		editor.putString(idxUrl, idx);
		Pref.save(context, Pref.KEY_INT_VIP_EXCUTE_COUNT, count);

		// Commits the slot pair after the count; the two editors write to the same file, and their
		// commits are independent.
		editor.commit();
	}

	/**
	 * Removes the entry pairs in slots 0 to count. The stored count itself is left unchanged.
	 */
	public static void deleteAllWaitAd(Context context) {

		// Because the count survives, getAdIdx keeps scanning the emptied slots, which read back
		// as empty strings, getExcutePackage reads a null slot and falls back to the focus
		// package, and the next saveExecuteAd writes slot count+1.
		int count = (Integer) Pref.load(context, Pref.KEY_INT_VIP_EXCUTE_COUNT);
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();

		for (int i=0; i <= count; i++) {
			String appUrl = Pref.KEY_STR_VIP_EXCUTE_PKG + i;
			String idxUrl = Pref.KEY_STR_VIP_EXCUTE_IDX + i;

			editor.remove(appUrl);
			editor.remove(idxUrl);
			// Committing inside the loop writes once per slot; all removals share the one editor,
			// so each commit includes every pair removed so far.
			editor.commit();
		}
	}

	/**
	 * Removes the first exact match and shifts the later slots down through sortAdList, which also
	 * lowers the stored count by one.
	 */
	public static void deleteAd(Context context, String packageUrl) {
		// dropPos stays -1 when no slot from 0 to count holds exactly packageUrl; then nothing is
		// removed and the count is unchanged.
		int count = (Integer) Pref.load(context, Pref.KEY_INT_VIP_EXCUTE_COUNT);
		int dropPos = -1;
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, Context.MODE_PRIVATE);

		for (int i=0; i <= count; i++) {
			String appUrl = Pref.KEY_STR_VIP_EXCUTE_PKG + i;
			String appPkg = sh.getString(appUrl, "");

			if (appPkg.equals(packageUrl)) {
				String idxUrl = Pref.KEY_STR_VIP_EXCUTE_IDX + i;
				SharedPreferences.Editor editor = sh.edit();
				editor.remove(appUrl);
				editor.remove(idxUrl);

				// The matched pair is committed as removed before sortAdList overwrites that slot
				// with the next pair's values.
				editor.commit();

				dropPos = i;

				break;
			}
		}

		if (dropPos != -1) {
			// Passes the count read at the start, which sortAdList lowers by one after shifting.
			sortAdList(context, dropPos, count);
		}
	}

	/**
	 * Records a single focus ad, replacing any earlier one: the package, the idx, the current time
	 * in milliseconds and the request parameter, each saved with its own commit.
	 */
	public static void saveExcuteFocusMAd(Context context, String packageUrl, String idx, String param) {
		Calendar c = Calendar.getInstance();
		long cal = c.getTimeInMillis();

		Pref.save(context, Pref.KEY_STR_VIP_EXCUTE_FA_PKG, packageUrl);
		Pref.save(context, Pref.KEY_STR_VIP_EXCUTE_FA_IDX, idx);
		// The stored time is the Calendar instant in epoch milliseconds, which load returns as a
		// Long defaulting to 0.
		Pref.save(context, Pref.KEY_LONG_VIP_EXCUTE_FA_TIME, c.getTimeInMillis());
		Pref.save(context, Pref.KEY_STR_VIP_EXCUTE_FA_REQUEST, param);
	}

	/**
	 * Removes the package, idx and request in one commit; the time key is not removed, so load
	 * still returns the last recorded time.
	 */
	public static void deleteExcuteFocusMAd(Context context) {
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();

		editor.remove(Pref.KEY_STR_VIP_EXCUTE_FA_PKG);
		editor.remove(Pref.KEY_STR_VIP_EXCUTE_FA_IDX);
		editor.remove(Pref.KEY_STR_VIP_EXCUTE_FA_REQUEST);

		editor.commit();
	}

	/**
	 * Scans delete-check slots 0 to count-1, where count is the number of entries, and returns the
	 * idx of the first package that matches regardless of letter case; null means the package has
	 * not been added.
	 */
	public static String getVipDeleteCheckAdIdx(Context context, String packageUrl) {
		int count = (Integer) Pref.load(context, Pref.KEY_INT_VIP_DELETE_CHECK_COUNT);

		// Mode 0 is the value of Context.MODE_PRIVATE, so this opens the same file as the other
		// methods.
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, 0);

		// Unlike the execute list, the bound is exclusive because this list fills slots from 0.
		for (int i=0; i < count; i++) {
			String appUrl = Pref.KEY_STR_VIP_DELETE_CHECK_PKG + i;
			String appPkg = sh.getString(appUrl, "");

			// Because matching ignores case, saveVipDeleteCheckAd skips a package that differs
			// from a stored one only in letter case.
			if (appPkg.equalsIgnoreCase(packageUrl)) {
				String idxUrl = Pref.KEY_STR_VIP_DELETE_CHECK_IDX + i;
				String idx = sh.getString(idxUrl, null);

				return idx;
			}
		}

		return null;	//최초로 추가하는 것


	}


	/**
	 * Appends to the delete-check list unless the package is already present: the pair goes into
	 * slot count and the count becomes count+1. Example: with count 0 the first pair lands in slot
	 * 0 and the count becomes 1.
	 */
	public static void saveVipDeleteCheckAd(Context context, String packageUrl, String idx) {
		String check = getVipDeleteCheckAdIdx(context, packageUrl);

		if (check != null) {
			return;
		}

		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, 0);
		SharedPreferences.Editor editor = sh.edit();

		int count = (Integer) Pref.load(context, Pref.KEY_INT_VIP_DELETE_CHECK_COUNT);
		String appUrl = Pref.KEY_STR_VIP_DELETE_CHECK_PKG + count;
		String idxUrl = Pref.KEY_STR_VIP_DELETE_CHECK_IDX + count;

		editor.putString(appUrl, packageUrl);
		editor.putString(idxUrl, idx);
		// The new count is committed by save before this editor's pair is committed below.
		Pref.save(context, Pref.KEY_INT_VIP_DELETE_CHECK_COUNT, count+1);

		editor.commit();
	}

	/**
	 * Finds the first slot below count whose package equals packageUrl exactly, with case counted,
	 * removes that pair and shifts later pairs down through sortVipDeleteCheckList; no match
	 * leaves everything unchanged.
	 */
	public static void deleteVipDeletecheckAd(Context context, String packageUrl) {
		int count = (Integer) Pref.load(context, Pref.KEY_INT_VIP_DELETE_CHECK_COUNT);
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, 0);
		int dropPos = -1;

		for (int i=0; i < count; i++) {
			String appUrl = Pref.KEY_STR_VIP_DELETE_CHECK_PKG + i;
			String appPkg = sh.getString(appUrl, "");

			if (appPkg.equals(packageUrl)) {
				String idxUrl = Pref.KEY_STR_VIP_DELETE_CHECK_IDX + i;
				SharedPreferences.Editor editor = sh.edit();

				editor.remove(appUrl);
				editor.remove(idxUrl);
				editor.commit();

				dropPos = i;

				break;
			}
		}

		if (dropPos != -1) {
			sortVipDeleteCheckList(context, dropPos, count);
		}
	}

	/**
	 * 삭제확인 리스트 배열순서 관리 (삭제된 위치 뒤의 항목을 한 칸씩 당김)
	 */
	public static void sortVipDeleteCheckList(Context context, int dropPos, int count) {
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, 0);
		SharedPreferences.Editor editor = sh.edit();

		// Slot i takes the contents of slot i+1 for i from dropPos to count-2. Example: count 3
		// with A, B, C in slots 0 to 2 and A dropped: slot 0 becomes B, slot 1 becomes C and the
		// count drops to 2; slot 2 keeps C but lies past the new count, and the next
		// saveVipDeleteCheckAd overwrites it.
		for (int i=dropPos; i < count - 1; i++) {
			String appUrl = Pref.KEY_STR_VIP_DELETE_CHECK_PKG + i;
			String idxUrl = Pref.KEY_STR_VIP_DELETE_CHECK_IDX + i;

			String nextAppUrl = Pref.KEY_STR_VIP_DELETE_CHECK_PKG + (i+1);
			String nextIdxUrl = Pref.KEY_STR_VIP_DELETE_CHECK_IDX + (i+1);

			// A missing next slot is copied as an empty string rather than removed.
			String curNextAppPkg = sh.getString(nextAppUrl, "");
			String curNextAppIdx = sh.getString(nextIdxUrl, "");

			editor.putString(appUrl, curNextAppPkg);
			editor.putString(idxUrl, curNextAppIdx);

			// Commits once per shifted slot through the same editor.
			editor.commit();
		}

		// The guard keeps the count from going below 0; deleteVipDeletecheckAd calls this only
		// after a match, when count is at least 1.
		if (count > 0) {
			Pref.save(context, Pref.KEY_INT_VIP_DELETE_CHECK_COUNT, count - 1);
		}
	}

	/**
	 * Example: count 3 with A, B, C in slots 1 to 3 and B removed at slot 2: the loop copies slot
	 * 3 into slot 2, so slots 1 and 2 hold A and C and the count becomes 2. Slot 3 still holds C,
	 * but getAdIdx stops at the new count, and the next saveExecuteAd overwrites it.
	 */
	public static void sortAdList(Context context, int dropPos, int count) {
		SharedPreferences sh = context.getSharedPreferences(Pref.KEY_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();

		// The execute slots run from 1 to count (saveExecuteAd), so the shift reaches slot count,
		// followed by the same count decrement as the delete-check list.
		for (int i=dropPos; i < count; i++) {
			String appUrl = Pref.KEY_STR_VIP_EXCUTE_PKG + i;
			String idxUrl = Pref.KEY_STR_VIP_EXCUTE_IDX + i;

			String nextAppUrl = Pref.KEY_STR_VIP_EXCUTE_PKG + (i+1);
			String nextIdxUrl = Pref.KEY_STR_VIP_EXCUTE_IDX + (i+1);

			// Walking upward reads slot i+1 before the next iteration overwrites it, so each entry
			// moves down exactly one place.
			String curNextAppPkg = sh.getString(nextAppUrl, "");
			String curNextAppIdx = sh.getString(nextIdxUrl, "");

			editor.putString(appUrl, curNextAppPkg);
			editor.putString(idxUrl, curNextAppIdx);

			editor.commit();
		}

		// When count is 0, which happens after a match in slot 0 with nothing else stored, the
		// loop does not run and the count stays 0.
		if (count > 0) {
			Pref.save(context, Pref.KEY_INT_VIP_EXCUTE_COUNT, count - 1);
		}
	}


	/**
	 * 저장된 테마 배너 중 serverType 이 일치하는 항목만 반환
	 */
	public synchronized static ThemeBannerItem[] getThemeBanner(Context context, String type) {

		// Synchronized on the Pref class, so concurrent calls load and filter the stored banner
		// packet one at a time; the other Pref methods do not take this lock.
		ArrayList<ThemeBannerItem> list = new ArrayList<ThemeBannerItem>();
		// load returns null when no banner packet is stored or its JSON fails to parse; the cast
		// to Packet<ThemeBannerItem[]> is unchecked.
		Packet<ThemeBannerItem[]> packet = (Packet<ThemeBannerItem[]>) Pref.load(context, KEY_CLS_THEME_BANNER);

		if (packet != null) {
			ThemeBannerItem[] data = packet.getData();
			for (int i=0; i<data.length; i++) {
				ThemeBannerItem item = data[i];
				// Items without a serverType are skipped, and the type comparison is
				// case-sensitive.
				if (item.serverType != null && type.equals(item.serverType)) {
					list.add(item);
				}
			}

			// A stored packet with no matching items yields an empty array, whereas no usable
			// stored packet yields null, so callers must handle both.
			return list.toArray(new ThemeBannerItem[list.size()]);
		}

		return null;
	}

	/**
	 * 플레이 가능 목록 중에서 1개씩 추출해서 리턴 해주는 것.
	 */
	public static String getDownPopPlayValue(Context context, String type) {
		// value stays none for any type other than the four VC_ codes, and then nothing is read
		// and no index advances.
		String value = "none";
		SharedPreferences sh = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);

		if (type.equals("VC_YY")) {
			// Each type has its own persisted counter, so the rotation continues across calls and
			// app restarts until deleteAll clears it.
			long index = sh.getLong(KEY_STR_DOWNPOPUP_VC_YY_INDEX, 0);
			try {
				SharedPreferences.Editor editor = sh.edit();

				String temp = sh.getString(KEY_STR_DOWNPOPUP_VC_YY, "");
				// String.split drops trailing empty strings, so a,b, yields two entries, and an
				// empty stored string yields one empty entry, which becomes none below.
				String[] tempArr = temp.split(",");

			    // Round robin: the index keeps growing and is reduced modulo the entry count.
			    // Example: stored x,y,z with index 4 gives 4 % 3 = 1, so y is returned and the
			    // index becomes 5.
			    int realIndex = (int)(index % tempArr.length);

			    value = tempArr[realIndex];

				// The index advances and commits before the empty check, so an empty entry still
				// uses up a turn.
				editor.putLong(KEY_STR_DOWNPOPUP_VC_YY_INDEX, index+1);
				editor.commit();

				// An empty entry, such as the middle of a,,b at position 1, is reported as none.
				if (value.equals("")) {
					value = "none";
				}

				// AppDebug.Toast receives the chosen position and value after the commit, so the
				// index has already advanced when it runs.
				AppDebug.Toast(context, "VC_YY[" + realIndex + "] : " + value);
			} catch (Exception E) {
				// Any exception in this branch, including one from the toast call, turns value
				// into none; if it comes after the commit, the index has still advanced.
				value = "none";
			}
		} else if (type.equals("VC_YN")) {
			// The VC_YN, VC_NY and VC_NN branches repeat the VC_YY steps, each against its own
			// list key and index key.
			long index = sh.getLong(KEY_STR_DOWNPOPUP_VC_YN_INDEX, 0);
			try {
				SharedPreferences.Editor editor = sh.edit();

				String temp = sh.getString(KEY_STR_DOWNPOPUP_VC_YN, "");
				String[] tempArr = temp.split(",");

				int realIndex = (int)(index % tempArr.length);
				value = tempArr[realIndex];

				editor.putLong(KEY_STR_DOWNPOPUP_VC_YN_INDEX, index+1);
				editor.commit();

				if (value.equals("")) {
					value = "none";
				}

				AppDebug.Toast(context, "VC_YN[" + realIndex + "] : " + value);
			} catch (Exception E) {
				value = "none";
			}
		} else if (type.equals("VC_NY")) {
			long index = sh.getLong(KEY_STR_DOWNPOPUP_VC_NY_INDEX, 0);
			try {
				SharedPreferences.Editor editor = sh.edit();

				String temp = sh.getString(KEY_STR_DOWNPOPUP_VC_NY, "");
				String[] tempArr = temp.split(",");

				int realIndex = (int)(index % tempArr.length);
				value = tempArr[realIndex];

				editor.putLong(KEY_STR_DOWNPOPUP_VC_NY_INDEX, index+1);
				editor.commit();

				if (value.equals("")) {
					value = "none";
				}

				AppDebug.Toast(context, "VC_NY[" + realIndex + "] : " + value);
			} catch (Exception E) {
				value = "none";
			}
		} else if (type.equals("VC_NN")) {
			long index = sh.getLong(KEY_STR_DOWNPOPUP_VC_NN_INDEX, 0);
			try {
				SharedPreferences.Editor editor = sh.edit();

				String temp = sh.getString(KEY_STR_DOWNPOPUP_VC_NN, "");
				String[] tempArr = temp.split(",");

				int realIndex = (int)(index % tempArr.length);
				value = tempArr[realIndex];

				editor.putLong(KEY_STR_DOWNPOPUP_VC_NN_INDEX, index+1);
				editor.commit();

				if (value.equals("")) {
					value = "none";
				}

				AppDebug.Toast(context, "VC_NN[" + realIndex + "] : " + value);
			} catch (Exception E) {
				value = "none";
			}
		}
		// The result is either an entry from the chosen list or none, never null.
		return value;
	}

	/**
	 * Returns true when pkgname equals one of the comma-separated entries stored under the targets
	 * key; matching is exact and case-sensitive.
	 */
	public static boolean isDownPopTargets(Context context, String pkgname) {
		boolean value = false;
		SharedPreferences sh = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);

		// Reads with a null default, so an unset key returns false without splitting.
		String resultValues = sh.getString(Pref.KEY_STR_ARRAY_DOWNPOPUP_TARGETS, null);

		if(resultValues!=null) {

			// An empty stored string splits into one empty entry, so only an empty pkgname can
			// match it.
			String[] tempArr = resultValues.split(",");

			if (tempArr != null && tempArr.length > 0) {
				for (int i = 0; i < tempArr.length; i++) {
					// The loop keeps running after a hit; the result stays true, and later entries
					// are only compared.
					if(tempArr[i].equals(pkgname)) {
						value = true;
					}

				}
			}
		}
		return value;
	}

	/**
	 * 저장된 모든 값을 삭제
	 */
	public static void deleteAll(Context context) {
		SharedPreferences sh = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();
		// Clearing drops every entry in the file, including list slots and their counts, so
		// afterwards load falls back to each key's default: the first-run flag reads true again
		// and both VIP list counts read 0.
		editor.clear();
		editor.commit();
	}
}
