/*
 * Holds seven private String fields behind matching getter and setter pairs with no checks. A
 * setter stores whatever it receives, null included, and a getter returns null until its setter
 * has run.
 */
package com.telredex.packet.pts;

public class DuckBeans{
	private String appear_yn;
	private String character_type;
	/**
	 * point and expire_time are strings, so any numeric or time comparison needs parsing by the
	 * caller.
	 */
	private String point;
	private String expire_time;
	private String device_ad_id; 
	private String token;
	private String res_result;
	
	public String getRes_result() {
		return res_result;
	}
	public void setRes_result(String res_result) {
		this.res_result = res_result;
	}
	
	public String getAppear_yn() {
		return appear_yn;
	}
	public void setAppear_yn(String appear_yn) {
		this.appear_yn = appear_yn;
	}
	public String getCharacter_type() {
		return character_type;
	}
	public void setCharacter_type(String character_type) {
		this.character_type = character_type;
	}
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getExpire_time() {
		return expire_time;
	}
	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}
	public String getDevice_ad_id() {
		return device_ad_id;
	}
	public void setDevice_ad_id(String device_ad_id) {
		this.device_ad_id = device_ad_id;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	

}
