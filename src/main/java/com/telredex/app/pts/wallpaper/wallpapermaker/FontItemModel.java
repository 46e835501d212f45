/*
 * Plain holder for one recent-font row, filled by RecentlyFontItemDB.selectItemModel and accepted
 * by insertItem.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

public class FontItemModel {
	public String idx;
	public String orgImgUrl;
	public String fontFileUrl;
	public String created;
}
