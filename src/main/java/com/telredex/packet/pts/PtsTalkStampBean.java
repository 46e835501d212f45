/*
 * Plain holder of eight public string fields, with no logic and no Serializable or Parcelable
 * interface.
 */
package com.telredex.packet.pts;

/**
 *  스탬프 타입
 *
 */
public class PtsTalkStampBean {
	public String stamp_idx;
	public String stamp_cd;
	public String stamp_gr_cd;
	public String stamp_nm;
	public String stamp_img;
	public String use_yn;
	public String indate;
	public String ldate;
}
