/*
 * Defines the result-code constants and the nested reply shapes for attendance-event calls. Each
 * shape carries a result_set string, and the codes are strings rather than ints, so a result is
 * checked with equals and not with ==.
 */
package com.telredex.packet.pts;

public class AttendEventResponse {

	public static final String RESULT_SUCCESS = "0";
	public static final String RESULT_FAILED = "-1";
	public static final String RESULT_POINT_ALREADY_GET = "1000";
	
	public static class ResponseAttendanceBook{
		public String result_set;
		/**
		 * attendance_book and aitems share the AttendanceItem type; nothing here decides which of
		 * the two a reply fills.
		 */
		public AttendanceItem attendance_book;
		public AttendanceItem aitems;
		public MakerProfile maker_profile;
	}
	
	public static class ResponseGiftList{
		public String result_set;
		public GiftItem[] glist;
		public String coupon;
		public String[] board;
	}

	public static class ResponseGift{
		public String result_set;
		public GiftItem gitem;
	}

	public static class ResponseCharge{
		public String result_set;
	}

	public static class ResponseGiftLogList{
		public String result_set;
		public GiftItem[] gitem;
	}
	public static class ResponseRecommendApp{
		public String result_set;
	}

	
	public static class ResponseMyCoupon{
		public String result_set;
		public String date;
		public String count;
		public String coupon;
	}

}
