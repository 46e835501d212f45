/*
 * Request holder with one request-type constant and a parameter map that the constructor creates
 * empty.
 */
package com.telredex.packet.pts;

import java.util.HashMap;

public class HomeRequest {
	public HashMap<String, String> getParams;

	public static final String REQ_HOME_DUMMY = "request_home_dummy";

	
	public HomeRequest(){
		getParams  = new HashMap<String, String>();
	}	
}
