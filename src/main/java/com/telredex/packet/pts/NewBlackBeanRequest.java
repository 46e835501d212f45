/*
 * Describes one outgoing request: string constants name the request kinds, and each instance
 * carries a parameter map that starts empty.
 */
package com.telredex.packet.pts;

import java.util.HashMap;

public class NewBlackBeanRequest {
	// 락스크린 가져오기
	public static final String REQ_LOCKSCREEN_LIST = "request_lockscreen_list";
	// 락스크린 저장하기
	public static final String REQ_LOCKSCREEN_SAVE = "request_lockscreen_save";
	
	// 이벤트 이미지 가져오기
	public static final String REQ_EVENT_IMAGE = "request_event_image";
	
	// 랭킹 리스트 가져오기
	public static final String REQ_RANKING_LIST = "request_ranking_list";
	
	// 랭킹참여여부체크
	public static final String REQ_CHECK_JOIN_RANKING = "request_check_join_ranking";
	
	// 랭킹참여하기
	public static final String REQ_JOIN_RANKING = "request_join_ranking";
	
	public static final String REQ_MYPAGE_INFO = "request_mypage_info";
	
	public static final String REQ_VIP_REWARD = "request_vip_reward";
	
	public static final String REQ_ADMINTALK_LIST = "request_admintalk_list";
	
	public static final String REQ_RANDOM_LIST = "request_random_list";
	
	public static final String REQ_COUPON_SYNC = "request_coupon_sync";
			
	
	
	/**
	 * The constructor creates this map empty, and it holds string key/value parameters. Because
	 * the field is public, callers fill it directly and can also replace it.
	 */
	public HashMap<String, String> getParams;
	
	public NewBlackBeanRequest() {
		getParams = new HashMap<String, String>();
	}
}
