/*
 * Carries one attendance-event call: a request-type string taken from the constants below plus a
 * map of query parameters that the caller fills before sending.
 */
package com.telredex.packet.pts;

import java.util.HashMap;

public class AttendEventRequest {
	/**
	 * The constructor creates this empty, so callers can put entries at once without a null check;
	 * a repeated key replaces the earlier value, as in any HashMap.
	 */
	public HashMap<String, String> getParams;

	public static final String REQ_CHARGE = "request_charge";
	public static final String REQ_GET_GIFT =  "request_get_gift";
	public static final String REQ_GIFT_LIST = "request_gift_list";
	public static final String REQ_GIFT_AGAIN = "request_gift_again";
	public static final String REQ_GIFT_LOG_LIST = "request_gift_log_list";	
	public static final String REQ_ATTENDANCEBOOK = "request_attendancebook";
	public static final String REQ_RECOMMEND = "request_recommend";
	public static final String REQ_MY_COUPON = "request_my_coupon";
	public static final String REQ_RECOMMEND_GIFT = "request_recommend_gift";
	public static final String REQ_GIFT_TEL = "request_gift_tel";
	public static final String REQ_GET_GIFT_ONCEMORE = "request_get_gift_oncemore";
	
	
	public AttendEventRequest(){
		getParams  = new HashMap<String, String>();
	}	
}
