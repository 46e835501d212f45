/*
 * Defines Korean-language category and event labels for analytics, grouped by app area, plus
 * public static label fields shared across the app. Get_Category turns a raw category into a
 * request type through ServerRequestType and swaps known server codes for display categories.
 * Set_Bottomtab_name updates the shared bottom-tab label. send takes a label value along with a
 * context, category and action.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.os.Build;

public class Analytics_new {

	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}
	
	
	//Category

	public static final String CATEGORY_MAIN = "Main";
	public static final String CATEGORY_PTS_SHOP = "PTS Shop";
	public static final String CATEGORY_PTS_TALK = "PTS Talk";
	public static final String CATEGORY_MY = "My";
	//Event
	
	//Main
	public static final String EVENT_ACCESS_NOTICE_CONFIRM_CLICKED = "접근 권한 안내 확인 클릭";
	public static final String EVENT_SETTING_BUTTON_CLICKED = "설정 버튼 클릭";
	public static final String EVENT_APPINSTALL_CONFIRM = "앱 설치 확인 버튼 클릭";
	public static final String EVENT_APPINSTALL_POP = "앱 설치 확인 팝업";
	public static final String EVENT_GETBLACKBEAN_CLICKED = "까망콩적립 클릭";
	public static final String EVENT_NOTICE_CLICKED = "공지사항 클릭";
	public static final String EVENT_LIVE_CHAT = "실시간 채팅 아이콘 클릭";
	/**
	 * It holds the same text as EVENT_BANNER_CLIKED below, so the two values are interchangeable
	 * once sent.
	 */
	public static final String EVENT_BANNER_CLICKED = "배너 클릭";
	
	/**
	 * Covers app launch, the widget, whether permissions were granted or skipped, and confirming
	 * or closing the covering and VIP popups.
	 */
	public static final String EVENT_ETC_WIDGET = "위젯";
	public static final String EVENT_RUN_APP = "앱 실행";
	public static final String EVENT_SETTING_RIGHT = "권한 설정하기";
	public static final String EVENT_NO_SET_RIGHT = "권한 건너뛰기";
	public static final String EVENT_COVERING_CONFIRMED = "커버링 확인";
	public static final String EVENT_COVERING_CANCEL = "커버링 닫기";
	public static final String EVENT_VIP_CONFIrMED = "VIP 확인";
	public static final String EVENT_VIP_CANCEL = "VIP 닫기";
	//MAIN - tab 내부 Event
	//==============탭별 공통 ===================
	public static final String EVENT_BANNER_CLIKED = "배너 클릭";
	public static final String EVENT_SHARE_CLIKED = "공유 클릭";
	public static final String EVENT_DOWNLOAD_CLICKED = "다운로드 클릭";
	//공통 끝  ------------------------
	
	public static final String EVENT_GODLE_TAB_CLICKED = "탭 클릭";
	
	//배경화면
	public static final String EVENT_WALLPAPER = "배경화면";
	public static final String EVENT_WIDGET = "유틸/위젯";
	public static final String EVENT_SMS = "SMS";
	public static final String EVENT_TAB_CLICKED = "탭 클릭";
	public static final String EVENT_ETC = "기타";
	public static final String EVENT_RIGTION = "벨소리";
	public static final String EVENT_BOT = "봇 클릭";
	//키보드/폰트
	public static final String EVENT_KEYBOARD = "키보드/폰트";
	public static final String EVENT_ROULETTE_CLICKED = "룰렛돌리기 클릭";
	public static final String EVENT_MAKE_TEXT_WALLPAPER = "문구 배경 만들기";
	
	//PTS Shop
	public static final String EVENT_KAKAOTALK = "카톡/카스";
	public static final String EVENT_LANCHER = "런처/아이콘";
	public static final String EVENT_LOCKER = "락커";
	public static final String EVENT_GOLOCKER = "고락커";
	public static final String EVENT_SNS = "SNS/이모티콘";
	public static final String EVENT_WIZARDMEMO = "위자드 메모";
	public static final String EVENT_SOMNOTE = "솜노트";
	public static final String EVENT_ALSONG = "알송";
	public static final String EVENT_MUSICFLIP = "음악플립";
	public static final String EVENT_TELEGRAM = "텔레그램";
	public static final String EVENT_MIRROR = "거울";
	public static final String EVENT_BATTERY = "배터리";
	public static final String EVENT_FLASH = "플래시";
	public static final String EVENT_VOLUMECONTROL= "볼륨컨트롤";
	public static final String EVENT_NOTIFICATION= "알림";
	public static final String EVENT_WEBNOVEL= "웹소설";
	public static final String EVENT_PTS_SHOP = "폰테마샵 쇼핑";
	public static final String EVENT_PTS_TALK = "PTS 톡";
	public static final String EVENT_ACTION_PTSSHOP_TAP = "PTS 샵 탭 내 액션";
	


	
	//PTS Talk
	public static final String EVENT_WRITE_CLICKED = "글쓰기 버튼 클릭";
	public static final String EVENT_REPLY_CLICKED = "답글 버튼 클릭";
	public static final String EVENT_LIKE_CLICKED = "좋아요 클릭";
	public static final String EVENT_TALK_LIKE_CLICKED = "좋아요 클릭";
	public static final String EVENT_ACTION_REPLY = "답글 내 액션";
	public static final String WRITE = "글 쓰기 완료";
	
	
	
	//MY
	public static final String EVENT_MY = "MY";
	public static final String EVENT_VIPZONE_CLICKED = "VIP 존 클릭";
	public static final String EVENT_PRESENT_CLICKED = "선물함 클릭";
	public static final String EVENT_CONTACTS = "연락처";
	public static final String EVENT_DODOLCALENDER = "도돌캘린더";
	public static final String EVENT_DDAY = "디데이";
	public static final String EVENT_GREENBEANSHOP_CLICKED = "콩알샵 클릭";
	public static final String EVENT_RECOMMEND_CONTETNS_CLICKED = "연관 컨텐츠 클릭";
	public static final String EVENT_SHORTNUMBER = "단축번호";
	public static final String EVENT_OLLALAUNCHER = "올라런처";
	public static final String EVENT_GOLAUNCHER = "고런처";
	public static final String EVENT_DECOTOPTAP = "상단바꾸미기";
	public static final String EVENT_EVENT_BANNER_CLICKED = "배너클릭";
	public static final String EVENT_EVENT_ZONE_CLICKED = "이벤트존 클릭";
	public static final String EVENT_MAKE_PHONECASE_CLICKED = "폰 케이스 만들기 버튼 클릭";
	public static final String EVENT_HAMBUGER_CLICKED = "햄버거 버튼 클릭";
	public static final String EVENT_OREDER_CHECKE = "주문 및 배송 조회";
	public static final String EVENT_ACTION_VIPZONE = "VIP 존 내 액션";
	public static final String EVENT_ACTION_GET_BLACKBEAN = "까망콩적립 내 액션";
	public static final String EVENT_ACTION_GREENBEANSHOP = "콩알샵 내 액션";
	public static final String EVENT_ACTION_EVENT_ZONE = "이벤트존 내 액션";
	public static final String EVENT_ACTION_MAKE_PHONECASE = "폰 케이스 만들기 내 액션";
	public static final String EVENT_ACTION_HAMBUGER = "햄버거 내 액션";
	public static final String EVENT_ACTION_SETTING_SCREEN = "설정 화면 내 액션";
	public static final String EVENT_ACTION_PROFILE = "프로필 액션";
	//Ending
		public static final String CATEGORY_EVENT_ENDING = "엔딩보러가기";
		public static final String CATEGORY_EVENT_DO = "라이브배경적용";
		public static final String CATEGORY_EVENT_CLICK_JELLY = "젤리받기";
		public static final String CATEGORY_EVENT_CLICK_SIDE = "사이드메뉴클릭";
	
	//Privat category 
	public static final String CATEGORY_WALLPAPER = "배경화면";
	public static final String CATEGORY_LAUNCHER = "런처";
	public static final String CATEGORY_WIDGET =  "위젯";
	public static final String CATEGORY_FLB = "프렌즈배경";
	public static final String CATEGORY_BOT = "금색 봇";
	public static final String CATEGORY_LOCKER = "락커";
	public static final String CATEGORY_KEYBOARD = "키보드";
	public static final String CATEGORY_EMOTICON =  "이모티콘";
	public static final String CATEGORY_KAKAO_THEME =  "카카오테마";
	public static final String CATEGORY_SYSTEM = "시스템";
	public static final String CATEGORY_ETC = "기타";
	
	/**
	 * This label is spelled as it appears here, in Korean.
	 */
	public static final String TRACKING = "트레킹";
	
	
		//1. tap
		public static String LABEL_TOP_TAB = "";
		
		//2. contendID
		public static String LABEL_COLLECTION_NAME = "";
		
		//3. 컨텐츠종류
		public static String LABEL_TYPE = "0";
		
		//4. 컨텐츠타입
		public static String LABEL_COLLECTION_TYPE = "";
		
		//5. 하단탭 이름 
		public static String LABEL_BOTTOM_TAB = "";
	
	
	/**
	 * Overwrites the shared bottom-tab label, so the latest call wins; null is stored as given.
	 */
	public static void Set_Bottomtab_name (String BottomtabName){
		LABEL_BOTTOM_TAB = BottomtabName;
	}
	
	/**
	 * requestType must not return null, because equals is called on its result; the seven listed
	 * server codes become display categories, and any other code is returned unchanged, so a type
	 * that maps to "kt30" gives CATEGORY_KAKAO_THEME.
	 */
	public static String Get_Category(String Category) {		
		String categotyname = ServerRequestType.requestType(Category);
			
		// The codes are checked in order with case-sensitive equals, and at most one branch runs.
		if (categotyname.equals("bg"))
			categotyname = CATEGORY_WALLPAPER;
		else if (categotyname.equals("kt30"))
			categotyname = CATEGORY_KAKAO_THEME;
		else if (categotyname.equals("dodol_launcher"))
			categotyname = CATEGORY_LAUNCHER;
		else if (categotyname.equals("charge_lock"))
			categotyname = CATEGORY_LOCKER;
		else if (categotyname.equals("ptskeyboard"))
			categotyname = CATEGORY_KEYBOARD;	
		else if (categotyname.equals("pts_clock"))
			categotyname = CATEGORY_WIDGET;
		else if (categotyname.equals("pts_stamp"))
			categotyname = CATEGORY_EMOTICON;
		
		return categotyname;
	}

	/**
	 * Unlike Analytics.send, this version also takes a label value, meant to go with the shared
	 * LABEL_ fields.
	 */
	public static void send(Context context, String categoryValue,
			String actionValue, String labelValue) {
		int version = Build.VERSION.SDK_INT;
	}
}
