/*
 * Plain holder that pairs a category index string with its display name.
 */
package com.telredex.app.pts.wallpaper.bgupload;

public class CategoryInfo {
   String idx;
   String name;
}
