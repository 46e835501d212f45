/*
 * Serializable description of one case product: code and names, an int price, five image paths,
 * supported models and two further string fields.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class CaseItem implements Serializable{
	public String case_cd;
	public String case_nm;
	public String case_shownm;
	public int case_price;
	public String img_path1;
	public String img_path2;
	public String img_path3;
	public String img_path4;
	public String img_path5;
	public String support_models;
	public String bgyn;
	public String price_changes;
}
