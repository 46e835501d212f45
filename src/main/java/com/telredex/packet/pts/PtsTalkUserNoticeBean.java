/*
 * Plain holder of twelve public string fields for one entry, implementing no interface and
 * containing no logic.
 */
package com.telredex.packet.pts;

public class PtsTalkUserNoticeBean {
	public String notice_idx;
	public String receiver_email;
	public String notice_contents;
	public String indate;
	public String talk_idx;
	public String notice_date;
	public String sender_nick;
	public String sender_email;
	public String sender_img;
	public String reply_contents;
	public String notice_type;
	public String talk_img;
}
