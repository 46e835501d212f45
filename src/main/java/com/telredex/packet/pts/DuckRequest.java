/*
 * Request holder with two request-type constants and a parameter map that the constructor creates
 * empty, so entries can be added immediately.
 */
package com.telredex.packet.pts;

import java.util.HashMap;

public class DuckRequest {
	public HashMap<String, String> getParams;
	
	public static final String REQ_DUCK_APPEAR = "request_duck_appear";
	public static final String REQ_DUCK_VERIFICATION = "request_duck_verification";

	
	public DuckRequest(){
		getParams  = new HashMap<String, String>();
	}	
}
