/*
 * Holds one gift or gift-log entry as nineteen strings, so counts, dates and indices all arrive as
 * text and need parsing before any numeric use.
 */
package com.telredex.packet.pts;

public class GiftItem {
	public String idx;
	public String log;
	public String day;
	public String state;
	public String count;
	public String gift_kind;
	public String gift_type;
	public String pin;
	public String pin_wdate;
	public String img;
	public String title;
	public String name;
	public String link;
	public String today_main;
	public String wdate;
	public String tel;
	public String chance;
	public String gift_idx;
	public String log_idx;
}
