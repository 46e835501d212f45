/*
 * Serializable record with public fields and no logic; width, length and thickness are doubles,
 * and everything else except the int idx is a String.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class PhoneItem implements Serializable {
	public int idx;
	public String model_cd;
	public String model_nm;
	public String model_shownm;
	public double width;
	public double length;
	public double thickness;
	public String img_path1;
	public String img_path2;
	public String img_path3;
	public String img_path4;
	public String img_path5;
	public String useyn;
	public String delyn;
	public String indate;
	public String inuserid;
	public String ldate;
	public String luserid;
}
