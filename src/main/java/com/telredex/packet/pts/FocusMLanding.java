package com.telredex.packet.pts;

/**
 * The FocusM ad server's answer to a request URL: ResultCode "10" gives the landing URL.
 */
public class FocusMLanding {
	/**
	 * ResultCode is a string; compare it with "10", not the number.
	 */
	public String ResultCode;
	public String LandingURL;
}
