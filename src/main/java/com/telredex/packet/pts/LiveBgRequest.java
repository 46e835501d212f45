/*
 * Names the live-background request types as string constants and carries a parameter map that the
 * constructor creates empty.
 */
package com.telredex.packet.pts;

import java.util.HashMap;

public class LiveBgRequest {
	public HashMap<String, String> getParams;
	
	public static final String REQ_FLB_START = "request_flb_start";
	public static final String REQ_FLB_SETTING = "request_flb_setting";
	public static final String REQ_FLB_CREATEBG = "request_flb_createbg";
	public static final String REQ_FLB_SETNAME = "request_flb_setname";
	/**
	 * The string sent is request_flb_givejelly, so match on this value and not on text built from
	 * the constant name.
	 */
	public static final String REQ_FLB_GETJELLY = "request_flb_givejelly";
	public static final String REQ_FLB_ENDINGLIST = "request_flb_endinglist";
	/**
	 * The value ends in endinginfo, so code that matches on the string must use that value and not
	 * the constant name.
	 */
	public static final String REQ_FLB_ENDING_DETAIL = "request_flb_endinginfo";
	public static final String REQ_FLB_BUYGIFTBOX = "request_flb_buygiftbox"; 
	public static final String REQ_FLB_ENDINGLIST_DELETE = "request_flb_delete"; 
	public static final String REQ_FLB_UPDATELEVEL = "request_flb_updatelevel"; 
	
	public LiveBgRequest(){
		getParams  = new HashMap<String, String>();
	}	
}
