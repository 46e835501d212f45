package com.telredex.packet.pts;

/**
 * Reply to a download request: result is "0", "-1", "400" (session expired) or "2001" (not
 * enough points); the file is then fetched from url with path.
 */
public class DownloadItem {
	public String result;
	public String url;
	public String path;
	/**
	 * A boxed Integer, so it stays null when never set.
	 */
	public Integer point;
}
