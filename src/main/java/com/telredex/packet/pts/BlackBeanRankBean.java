package com.telredex.packet.pts;

/**
 * A user's entry in the black-bean (coupon) ranking and my page: rank, nick, masked phone number
 * and current coupon count.
 */
public class BlackBeanRankBean {
	/**
	 * Rank and coupon count are strings, so they sort as numbers only after parsing.
	 */
	private String rank;
	private String nick;
	private String email;
	private String hp_num;
	private String prof_img_path;
	private String cur_coupon_count;
	private String ldate;

	public String getRank() {
		return rank;
	}

	public String getNick() {
		return nick;
	}

	public String getEmail() {
		return email;
	}

	public String getHp_num() {
		return hp_num;
	}

	public String getProf_img_path() {
		return prof_img_path;
	}

	public String getCur_coupon_count() {
		return cur_coupon_count;
	}

	/**
	 * The only setter: just the coupon count can change after loading.
	 */
	public void setCur_coupon_count(String cur_coupon_count) {
		this.cur_coupon_count = cur_coupon_count;
	}

	public String getLdate() {
		return ldate;
	}
}
