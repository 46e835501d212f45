package com.telredex.packet.pts;

/**
 * The account server's answer to a Kakao access token: a Firebase custom token to sign in with.
 */
public class KakaoOauthData {
	/**
	 * Nothing in this class sets it; it is only read through getCustomToken.
	 */
	private String customToken;

	public String getCustomToken() {
		return customToken;
	}
}
