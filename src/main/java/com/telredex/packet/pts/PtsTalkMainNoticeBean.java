/*
 * Holder of three public string fields, with no logic.
 */
package com.telredex.packet.pts;

public class PtsTalkMainNoticeBean {
	public String idx;
	public String wdate;
	public String subject;
}
