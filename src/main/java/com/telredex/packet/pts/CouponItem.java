/*
 * Plain record of one coupon; dc_rate is a double, while idx, dc_limit and dc_conditions are ints
 * and every other field is a String.
 */
package com.telredex.packet.pts;

public class CouponItem {
	public int idx;
	public String coupon_nm;
	public String coupon_cd;
	public String coupon_type;
	public double dc_rate;
	public String dc_items;
	public int dc_limit;
	public int dc_conditions;
	public String useyn;
	public String vipyn;
	public String delyn;
	public String indate;
	public String inuserid;
	public String ldate;
	public String luserid;
}
