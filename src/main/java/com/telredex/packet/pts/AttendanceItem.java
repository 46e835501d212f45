package com.telredex.packet.pts;

/**
 * A month of the attendance book: date is yyyyMMdd…, d1..d31 the day stamps (image URLs or the
 * day's gift), total the zip of every stamp image, bg_img the book's background and count the
 * days attended.
 */
public class AttendanceItem {
	public String date;
	public String total;
	public String bg_img;
	/**
	 * count is the only number; every other field is a string.
	 */
	public int count;
	/**
	 * Day stamps d1 for the 1st through d31 are separate fields, not an array, so a day number
	 * can't index them.
	 */
	public String d1;
	public String d2;
	public String d3;
	public String d4;
	public String d5;
	public String d6;
	public String d7;
	public String d8;
	public String d9;
	public String d10;
	public String d11;
	public String d12;
	public String d13;
	public String d14;
	public String d15;
	public String d16;
	public String d17;
	public String d18;
	public String d19;
	public String d20;
	public String d21;
	public String d22;
	public String d23;
	public String d24;
	public String d25;
	public String d26;
	public String d27;
	public String d28;
	public String d29;
	public String d30;
	public String d31;
}
