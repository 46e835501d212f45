package com.telredex.packet.pts;

/**
 * A banner from the app info (category list, box and main banners). inform is a URL that is
 * called when the banner shows; animUrl holds the frames of a box banner, each shown for
 * showtime milliseconds.
 */
public class BannerItem {
	public String adType;
	public String img_url;
	public String link_url;
	public String inform;
	/**
	 * showtime is milliseconds kept as text and must be parsed before use.
	 */
	public String showtime;
	public String packageName;
	public String[] animUrl;
}
