/*
 * Holds fixed request-name strings for talk, reply, stamp, notice and like-list requests, plus a
 * per-instance map of string parameters.
 */
package com.telredex.ptstalk.packet;

import java.util.HashMap;

public class TalkRequest {

	/**
	 * Each value is its constant's name in lowercase, and all fourteen differ, so they can be told
	 * apart with equals.
	 */
	public static final String REQ_TALK_INFO = "request_talk_info";

	public static final String REQ_TALK_LIST = "request_talk_list";

	public static final String REQ_TALK_REPLY_LIST = "request_talk_reply_list";

	public static final String REQ_TALK_INDIVIDUAL_LIST = "request_talk_individual_list";

	public static final String REQ_TALK_REPORT = "request_talk_report";

	public static final String REQ_TALK_LOGOUT = "request_talk_logout";

	public static final String REQ_REPLY_REPORT = "request_reply_report";

	public static final String REQ_STAMP_GR_LIST = "request_stamp_gr_list";

	public static final String REQ_STAMP_LIST = "request_stamp_list";

	public static final String REQ_MYNOTICE_INFO = "request_mynotice_info";

	public static final String REQ_MYLIKE_LIST = "request_mylike_list";

	public static final String REQ_MYTALK_LIST = "request_mytalk_list";

	public static final String REQ_NEW_YN = "request_new_yn";

	public static final String REQ_MAIN_NOTICE_INFO = "request_main_notice_info";

	/**
	 * Each instance starts with its own empty map; putting a key twice keeps only the last value.
	 */
	public HashMap<String, String> getParams = new HashMap<String, String>();
}
