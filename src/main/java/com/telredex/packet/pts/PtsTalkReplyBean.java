/*
 * Holder of one record's public fields with no logic; all are Strings except startRow and rowsize,
 * which are ints.
 */
package com.telredex.packet.pts;

public class PtsTalkReplyBean {
	public String reply_idx;
	public String talk_idx;
	public String reply_contents;
	public String reply_img;
	public String email;
	public String stamp_gr_cd;
	public String stamp_cd;
	public String indate;
	public String ldate;
	public String nick;
	public int startRow;
	public int rowsize;
	public String s_text;
	public String stamp_img;
	public String mention;
	public String mention_nick;
	public String img_url;
}
