package com.telredex.app.pts.util;

/**
 * These ints identify request types across screens, and each value must be unique. The constants
 * are grouped by feature rather than sorted by number, so check the whole class before adding one;
 * 1333, for example, is unused.
 */
public class RequestType 
{
   //투게더앱 테마 리스트 type
	public static final int REQ_WALLPAPER = 1000;
	public static final int REQ_KAKAOTALK = 1001;

    /** 투게더 상세 리스트 */
	public static final int REQ_WALLPAPER_DETAIL = 1200;

    /** 투게더 상세 정보 */
	public static final int REQ_WALLPAPER_DETAILE_INFO = 1201;

    /** GIF 상세 처리 */
	public static final int REQ_GIF_WALLPAPER_DETAIL = 1202;

	public static final int REQ_WALLPAPER_MAKE = 712;

	//토크앱
	public static final int REQ_TALK_LIST = 1318;
	public static final int REQ_THEME_LIST_FOR_GROUP_ID = 1317;
	public static final int REQ_TALK_MY_WRITE_LIST = 1320;
	public static final int REQ_TALK_INTEREST_LIST = 1321;
	public static final int REQ_TALK_NOTICE_LIST = 1322;
	public static final int REQ_TALK_STICKER_GROUP = 1323;
	public static final int REQ_TALK_STICKER_LIST = 1324;
	public static final int REQ_TALK_DETAIL_INFO = 1325;
	public static final int REQ_TALK_REPORT = 1326; // 신고하기
	public static final int REQ_TALK_COMMENT_LIST = 1319;

	//테마프라이드 VIP , KONG 요금제
    /** VIP 광고제거 최신순 메인 > item_list_recent_vip */
	public static final int REQ_ITEM_LIST_RECENT_VIP = 707;

    /** konc 최신순 메인  > item_list_recent_pay*/
	public static final int REQ_ITEM_LIST_RECENT_KONG = 708;

    /* 카카오 테마봇 */
    /** 최신순 */
	public static final int REQ_KAKAO_THEMEBOT_RECENT = 701;
	
	/** 인기순  */
	public static final int REQ_KAKAO_THEMEBOT_POP = 702;
	
	//원라인
	/** 최신순  */
	public static final int REQ_ONELINE = 703;
	
	/** 인기순  */
	public static final int REQ_ONELINE_POP = 704;
	
	public static final int REQ_PACKAGE_DETAIL = 711;
	
	//상세페이지 북마크(찜)
	public static final int REQ_THEME_JJIM = 905;
	public static final int REQ_THEME_JJIM_CANCEL = 906;
	
	public static final int REQ_MAKER_THEME_LIST = 710;
	public static final int REQ_SEARCH = 709;
	public static final int REQ_ITEM_LIST_CATEGORY = 801;
	
	//피에스쪽 테마모아
	public static final int REQ_CATEGORY_THEME = 900;
	public static final int REQ_RECOMMEND_THEME = 901;
	public static final int REQ_RECENT_THEME = 902;
    /** 피에스쪽 인기테마 */
	public static final int REQ_POP_THEME = 903;
	public static final int REQ_ETC_THEME = 904;

    /* 테마봇 */
    /** 테마봇 최신순 */
	public static final int REQ_RECENT_THEMEBOT = 705;

    /** 테마봇 인기순  */
	public static final int REQ_POP_THEMEBOT = 706;
	
	/** 전화번호 테마  */
	public static final int REQ_PHONE_LIST = 611;
	public static final int REQ_CASE_LIST = 612;
	public static final int REQ_COUPONE_LIST = 614;
	/**
	 * Orders are checked separately for non-members (616) and members (617), and the member order
	 * list uses 618.
	 */
	public static final int REQ_NON_MEMBER_ORDER_CHECK = 616; // 비회원 주문 확인 처리
	public static final int REQ_MEMBER_ORDER_CHECK = 617; // 회원 주문 확인 처리
	public static final int REQ_MEMBER_ORDER_LIST_CHECK = 618; // 회원 주문 목록 확인 처리
	
	public static final int REQ_RECENT_ADDRESS = 613;
	
	
	public static final int REQ_COMMON_DETAIL = 1100;
	public static final int REQ_COMMON_DETAIL_INFO = 1101;
	public static final int REQ_FULL_PACKAGE_DETAIL = 1102;
	public static final int REQ_ITEM_LIST_AND_CAGEGORY_MENU = 1103;

	/* 3-E 바탕화면 카테고리  */
	public static final int REQ_CATEGORY_RECENT = 1150;
	public static final int REQ_CATEGORY_DAY = 1151;
	public static final int REQ_CATEGORY_ACCURE= 1152;

    /** 최근 검색어 추천 */
	public static final int REQ_RECOMMEND_KEYWORD = 1336;
	
	/* Timeline 신규 테마앱 Type */
    /** 유저 정보 */
	public static final int REQ_USER_INFO = 1301;

    /** 유저 컬러 */
	public static final int REQ_USER_INFO_COVER_COLOR = 1302;

    /** 커버사진 리스트 */
	public static final int REQ_COLLECTION_LIST_BG = 1310;
	
	/** 사은품교환 리스트: KT사은품교환 */
	public static final int REQ_COLLECTION_LIST_KT = 1311;
	/** 사은품교환 리스트: 런처 */
	public static final int REQ_COLLECTION_LIST_LAUNCH = 1312;
	/** 사은품교환 리스트: 잠금화면 */
	public static final int REQ_COLLECTION_LIST_LOCKER = 1313;
	/** 사은품교환 리스트: 키보드 */
	public static final int REQ_COLLECTION_LIST_KEYBOARD = 1314;
	/** 사은품교환 리스트: 유틸 */
	public static final int REQ_COLLECTION_LIST_UTIL = 1315;
	/** 사은품교환 리스트: SNS 테마 */
	public static final int REQ_COLLECTION_LIST_SNS = 1316;
	
	
    /** 추가요정 리스트 */
	public static final int REQ_ADDMORE = 1401;

    /** 태그 리스트 */
	public static final int REQ_THEME_TAG = 1402;
	
	//엔딩이미지
    /** 엔딩이미지 리스트 */
	public static final int REQ_ENDING_LIST = 1330;

    /** 엔딩이미지 리스트 삭제 */
	public static final int REQ_ENDING_LIST_DELETE = 1331;
	
	/** 엔딩이미지 리스트 상세 처리 */
	public static final int REQ_ENDING_DETAIL = 1335;
	
	/** 친구 시작 가챠 요청 */
	public static final int REQ_FRIEND_LIVE_START  = 1327;
	
	/** 친구 생성요청 */
	public static final int REQ_FRIEND_LIVE_CREATEBG  = 1328;
	
	/** 친구 가챠구입 요청 */
	public static final int REQ_FRIEND_BUYGIFTBOX  = 1329;
	
	/** 친구 이름설정 요청 */
	public static final int REQ_FRIEND_SETNAME  = 1332;
	
	/** 젤리 주기 */
	public static final int REQ_FRIEND_GIVEJELLY  = 1334;
	
	
	//3-e 홈처리
	public static final int REQ_HOME = 1337;
	
}
