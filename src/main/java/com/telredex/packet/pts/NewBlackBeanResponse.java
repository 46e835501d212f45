/*
 * Groups the result code constants with the nested holder classes that replies are mapped into.
 * Every holder carries a result_set string, and some also carry arrays, a profile or event text.
 */
package com.telredex.packet.pts;

public class NewBlackBeanResponse {
	/** 요청 성공 */
	public static final String RESULT_SUCCESS = "0";
	/** 요청 실패 */
	public static final String RESULT_FAILED = "-1";
	/** 포인트를 이미 적립 받았음 */
	public static final String RESULT_POINT_ALREADY_GET = "1000";

	
	// 락스크린 가져오기
	public static class ResponseLockScreenList{
		/**
		 * result_set is a String, and so are the RESULT_ constants, so compare them with equals,
		 * as in RESULT_SUCCESS.equals(result_set), never with ==.
		 */
		public String result_set;
		public LockScreenBean[] lsList;
	}
	
	// 락스크린 저장하기
	public static class ResponseLockScreenJoin{
		public String result_set;
		public MakerProfile maker_profile;
	}
	
	// VIP상금 받기
	public static class ResponseVipReward{
		public String result_set;
	}
	
	// 이벤트 이미지 가져오기
	public static class ResponseEventImage{
		public String result_set;
		public String event_img_path;
	}

	// RankingList 가져오기
	public static class ResponseRankingList{
		public String result_set;
		public String final_rank;
		public String rank_state;
		public String event_information;
		public String event_period;
		public BlackBeanRankBean[] bbrList;
	}
		
	/**
	 * Like ResponseVipReward and ResponseSync, this holder carries only result_set.
	 */
	public static class ResponseRankEventJoin{
		public String result_set;
	}
	
	public static class ResponseMypageInfo{
		public String result_set;
		public String point_expired_peiod;
		public BlackBeanRankBean bbrBean;
	}

	public static class ResponseAdminTalkList{
		public String result_set;
		public AdminTalkBean[] atList;
	}
	
	public static class ResponseSync{
		public String result_set;
	}
}
