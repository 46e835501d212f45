package com.telredex.packet.pts;

/**
 * Packets of the VIP ad server (pts_to_server/pts_ad, PTS/pts_ad): install/run ads that earn
 * a VIP coupon, and the VIP zone's banners and user info.
 */
public class VipPacket {

	/** An ad offered for install ("0") or run ("1"). */
	public static class AD_LIST {
		/**
		 * Every field is kept as a string, indexes included. Compare ad_idx as text, and parse it
		 * before doing arithmetic.
		 */
		public String ad_idx;
		public String ad_type;
		public String ad_c_key;
		public String app_package;
		public String title;
		public String desc;
		public String thumbUrl;
		public String requestUrl;
		public String version;
	}

	/** The ad chosen for this user; vipAdItem stays null when none can be offered. */
	public static class VIP_TOTAL_AD_ITEM {
		public AD_LIST vipAdItem;
	}

	public static class BANNER_LIST {
		public String img;
		public String link;
	}

	public static class USER_INFO {
		/**
		 * A count held as text; parse it before comparing or adding.
		 */
		public String coupon_count;
	}

	public static class REQUEST_AD_LIST {
		public String device_id;
		public String device_ad_id;
		public String user_idx;
		public String vcode;
		public boolean useFocusM;
	}

	public static class REQUEST_AD_COMPLETE {
		public String ad_idx;
		public String device_id;
		public String device_ad_id;
		public String user_idx;
		public String wdate;
		public String kind;
		public String ad_type;
		public String ad_c_key;
	}

	public static class REQUEST_AD_DELETE {
		public String ad_idx;
		public String device_id;
		public String device_ad_id;
		public String user_idx;
	}

	public static class REQUEST_AD_NOT {
		public String device_id;
		public String device_ad_id;
		public String user_idx;
		public String wdate;
	}

	/**
	 * Unlike the other requests this one has no device_id, and REQUEST_RUN_AD_DOWN_COMPLETE below
	 * has no user_idx.
	 */
	public static class REQUEST_RECOMMEND_AD_DOWN {
		public String ad_idx;
		public String device_ad_id;
		public String user_idx;
		public String wdate;
	}

	public static class REQUEST_RUN_AD_DOWN_COMPLETE {
		public String ad_idx;
		public String ad_c_key;
		public String device_id;
		public String device_ad_id;
	}

	public static class REQUEST_USER_COUPON {
		public String device_id;
		public String device_ad_id;
		public String user_idx;
	}

	public static class REQUEST_USE_TO_COUPON {
		public String device_id;
		public String device_ad_id;
		public String user_idx;
		public String theme_id;
	}
}
