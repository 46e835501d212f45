/*
 * Plain holder of nine public string fields, with no logic; flags such as use_yn and cpi_yn are
 * strings too.
 */
package com.telredex.packet.pts;

/**
 *  스탬프 그룹 타입
 *
 */
public class PtsTalkStampGroupBean {
	public String stamp_gr_idx;
	public String stamp_gr_cd;
	public String stamp_gr_nm;
	public String stamp_gr_img;
	public String use_yn;
	public String indate;
	public String ldate;
	public String capacity;
	public String cpi_yn;
}
