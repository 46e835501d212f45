package com.telredex.packet.pts;

import java.io.Serializable;

public class Result {
	/**
	 * Codes are compared as strings, so "0" and "00" would be different results.
	 */
	public static final String RESULT_NOT_ENOUGH_POINT = "2001";
	public static final String RESULT_SESSION_EXPIRED = "400";
	public static final String RESULT_SUCESS = "0";
	public static final String RESULT_FAILED = "-1";

	public static final class Result_Cover_Info {
		public WeatherItem weatherItem;
	}

	public static final class Request_Get_Cover_Info {
		public String
				location;
	}

	/**
	 * These are inner (non-static) classes, so each instance is tied to an enclosing Result
	 * instance, unlike the two static nested classes above.
	 */
	public class AppInfo {
		public String version;
		public String notice; // 공지
		public BannerItem[] categoryAd; // 카테고리목록에 노출될 배너
		public BannerItem[] boxBanner; // 메인화면 박스형 형태 광고배너
		public boolean useFocusM;
		public boolean useFocusMVipFirst = false;
		/**
		 * 3 is only a default for an instance built here; data filled in afterwards can replace
		 * it.
		 */
		public int boxBannerCount = 3;
		public BannerItem[] mainbanner; // 현재 프로모션배너, 2줄템플릿 버전에서는
										// 사용되지 않음
		public BannerItem[] singleAd; // 이전 1줄 배너, 2줄템플릿 버전에서는 사용 되지
										// 않음
		public BannerItem[] exitbanner;
		public BannerItem downloadBanner;
		public String singleNoticeUrl;
		public String singleNoticeTitle;
		public long[] newdate;
		public DownPopupItem downPopup;
		public String introBannerUrl;
		public boolean showIntroBanner;
		/**
		 * A millisecond count kept as a String, so it must be parsed before use.
		 */
		public String adDelay; // Milli Second
		public String categoryAdStartPos; // 카테고리 리스트의 시작 인덱스
		public String categoryAdShowCount; // 카테고리에 몇개씩 보여줄지를 표시
		public String pkgName;

		public String fallEffectVerionCode; // 낙하 이펙트 사용 리소스 버전
		public boolean showExitBannerVipMember;
		public String[] endingAd;
		public String[] interstitalAd; // P2 interstitial Ad (유니티광고 관련 설정용)
		public String resetBlackKongDate; // 불량콩을 초기화할 날짜

		public ThemeBannerItem[] themeBannerItem;
		public int caulyAdDealy = 0;
	}

	public class VipMainInfo {
		public ThemeItem[] kongTheme;
		public ThemeItem[] vipTheme;
	}

	public class ThemeSimpleList {
		public CategoryItem[] categoryList;
		public ThemeItem[] recentlyItem;
	}

	/**
	 * Serializable only succeeds if every field type is serializable and the enclosing Result
	 * instance can be serialized too, because an inner class keeps a reference to it.
	 */
	public class ThemeDetailInfo implements Serializable {
		public ThemeItem themeItem;
		public MakerProfile profile;
		public ThemeItem[] themesOfTheCreator;
		public ThemeItem[] recommandItem;
		public ThemeTag[] tag;
		public boolean isPurchased;
		public boolean like_ck;
		public String like_count;
		public ThemeColorTag[] themeColorTags;
	}

	public class ThemeRecommendList {
		public RecommendItem[] recommendItem;
	}

}
