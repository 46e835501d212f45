package com.telredex.packet.pts;

import java.util.HashMap;

/**
 * Parameter holder for the SNS calls (pts_sns/sns). The map is created in the constructor.
 */
public class SnsRequest {
	/**
	 * Set in the constructor, so a new request starts with an empty map.
	 */
	public HashMap<String, String> getParams;

	public SnsRequest() {
		getParams = new HashMap<String, String>();
	}
}
