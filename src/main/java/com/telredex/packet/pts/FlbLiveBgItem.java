/*
 * Record for one live background: an int livebg_idx, several string indices, a name, three yn
 * strings, two stamps, ending and file references, a thumbnail address and a motion name, each
 * reached through a getter and a setter. The only public field, is_ck, is a Boolean that starts at
 * false, so unlike the private Strings it is non-null before anything sets it.
 */
package com.telredex.packet.pts;

public class FlbLiveBgItem {
	private int livebg_idx;
	private String lb_user_idx;
	private String friend_idx;
	private String friend_level;
	private String livebg_nm;  //별명
	
	/**
	 * activation_yn, die_yn and end_yn are plain strings, and nothing limits them to particular
	 * values, so callers that compare them must handle null and unexpected text.
	 */
	private String activation_yn;
	private String die_yn; 
	private String end_yn;

	private String indate;
	private String ldate;
	
	private String ending_idx;
	private String friend_file;
	private String ending_file;
	private String ending_img;
	private String thumb_img_url;
	
	private String motion_nm;
	

	
	public String getThumb_img_url() {
		return thumb_img_url;
	}
	public void setThumb_img_url(String thumb_img_url) {
		this.thumb_img_url = thumb_img_url;
	}
	/**
	 * Because it is a public Boolean, code can assign null to it directly, and unboxing a null in
	 * a condition throws NullPointerException.
	 */
	public Boolean is_ck = false;
	
	/**
	 * livebg_idx is the only int field, so its getter returns 0 before any setter call.
	 */
	public int getLivebg_idx() {
		return livebg_idx;
	}
	public void setLivebg_idx(int livebg_idx) {
		this.livebg_idx = livebg_idx;
	}
	
	public String getLb_user_idx() {
		return lb_user_idx;
	}
	public void setLb_user_idx(String lb_user_idx) {
		this.lb_user_idx = lb_user_idx;
	}
	public String getFriend_idx() {
		return friend_idx;
	}
	public void setFriend_idx(String friend_idx) {
		this.friend_idx = friend_idx;
	}
	public String getFriend_level() {
		return friend_level;
	}
	public void setFriend_level(String friend_level) {
		this.friend_level = friend_level;
	}
	public String getLivebg_nm() {
		return livebg_nm;
	}
	public void setLivebg_nm(String livebg_nm) {
		this.livebg_nm = livebg_nm;
	}
	public String getActivation_yn() {
		return activation_yn;
	}
	public void setActivation_yn(String activation_yn) {
		this.activation_yn = activation_yn;
	}
	public String getDie_yn() {
		return die_yn;
	}
	public void setDie_yn(String die_yn) {
		this.die_yn = die_yn;
	}
	public String getIndate() {
		return indate;
	}
	public void setIndate(String indate) {
		this.indate = indate;
	}
	public String getLdate() {
		return ldate;
	}
	public void setLdate(String ldate) {
		this.ldate = ldate;
	}
	public String getEnd_yn() {
		return end_yn;
	}
	public void setEnd_yn(String end_yn) {
		this.end_yn = end_yn;
	}
	public String getEnding_idx() {
		return ending_idx;
	}
	public void setEnding_idx(String ending_idx) {
		this.ending_idx = ending_idx;
	}
	
	public String getFriend_file() {
		return friend_file;
	}
	public void setFriend_file(String friend_file) {
		this.friend_file = friend_file;
	}
	public String getEnding_file() {
		return ending_file;
	}
	public void setEnding_file(String ending_file) {
		this.ending_file = ending_file;
	}
	public String getEnding_img() {
		return ending_img;
	}
	public void setEnding_img(String ending_img) {
		this.ending_img = ending_img;
	}
	public String getMotion_nm() {
		return motion_nm;
	}
	public void setMotion_nm(String motion_nm) {
		this.motion_nm = motion_nm;
	}
	
	
}
