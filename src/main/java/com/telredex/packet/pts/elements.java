package com.telredex.packet.pts;

/**
 * One entry of a home topic: a theme, tag, maker or ad, opened through linkUrl.
 */
public class elements {
	/**
	 * id is kept as text whatever kind of element it is.
	 */
	public String id;
	public String name;
	public String thumbnail;
	public String linkUrl;
}
