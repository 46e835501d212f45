/*
 * Flat serializable record of forty public fields, all Strings except the int idx, with no logic.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class OrderItem implements Serializable {
	public int idx;
	public String order_num;
	public String orduser_nm;
	public String orduser_hp;
	public String orduser_email;
	public String recipient_nm;
	public String recipient_postnum;
	public String recipient_addr1;
	public String recipient_addr2;
	public String recipient_state;
	public String recipient_hp1;
	public String recipient_hp2;
	public String recipient_memo;
	/**
	 * Amounts and quantities such as tot_amount, pay_amount, price and qty are Strings, so any sum
	 * needs parsing first.
	 */
	public String tot_amount;
	public String pay_amount;
	public String pay_state;
	public String proc_state;
	public String case_img_path;
	public String case_img_size;
	public String org_img_size;
	public String delivery_fee;
	public String origin_img_path;
	public String inuserid;
	public String indate;
	public String luserid;
	public String ldate;
	public String user_id;
	public String coupon_cd;
	public String device_id;
	public String model_nm;
	public String case_nm;
	public String price;
	public String qty;
	public String company_nm;
	public String model_cd;
	public String case_cd;
	public String invoice_num;
	/**
	 * paymethod and pay_method are separate fields; setting one leaves the other untouched.
	 */
	public String paymethod;
	public String pay_method;
	public String tot_payments;
}
