/*
 * Holds one recently used item's text fields, one per RecentlyItemDB column, each null until set.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker.data.model;

public class DecoItemModel {
    public String idx = null;
    public String product = null;
    public String title = null;
    public String orgImgUrl = null;
    public String listImgUrl = null;
    public String premiumYn = null;
    public String fontFileUrl = null;
    public String created = null;
    public String overlayImg = null;
}
