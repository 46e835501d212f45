package com.telredex.packet.pts;

import java.io.Serializable;

/**
 * A maker's (user's) profile as theme details and the SNS/event replies carry it. point and
 * coupon are the user's counts as numeric strings.
 */
public class MakerProfile implements Serializable {
	/**
	 * Serializable with no serialVersionUID, so changing the fields changes the computed version.
	 */
	public String name;
	public String imageUrl;
	public String introduce;
	public String homepage;
	public String back_url;
	public String point;
	public String coupon;
}
