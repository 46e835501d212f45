/*
 * Static helpers for artwork group types, image URLs, screen units and URL encoding. Group types
 * are integer codes that getIntGroupType and getStrGroupType map to and from upper-case names, and
 * that getGroupXmlColor and getResGroupType map to color and string resource ids. Each mapping
 * falls back to ALL, type_none, common_type_all or an empty string when it does not know a value.
 * The image URL builders insert a size suffix before the last dot of a URL.
 */
package com.telredex.app.asset_studio;

import android.content.res.Resources;

import com.telredex.app.pts.a.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class Common {

	public static final String API_APP_URL = "https://api.market.example";
	public static final String API_TEMP_URL = "https://api.studio.example";
	public static final String WEBVIEW_APP_URL = "https://creators.example";
	public static final String S3_URL = "https://bucket.example";
	public static final boolean IS_API_PRD = true;
	public static final boolean LOG_DEBUG = true;

	public static final int VERSION_CODE = 55;

	public static final String IMAGE_SIZE_TYPE_PROFILE = "_f120_120";
	public static final String IMAGE_SIZE_TYPE_LIST = "_f240_240";
	public static final String IMAGE_SIZE_TYPE_LISTA = "_ma240_240";
	public static final String IMAGE_SIZE_TYPE_480_LIST = "_f480_480";
	public static final String IMAGE_SIZE_TYPE_DETAIL = "_o720_720";
	public static final String IMAGE_SIZE_TYPE_DETAIL_LIST = "_m240_240";
	public static final String IMAGE_SIZE_TYPE_DETAIL_MAIN = "_m480_480";
	public static final String IMAGE_SIZE_TYPE_DETAIL_LISTA = "_ma240_240";
	public static final String IMAGE_SIZE_TYPE_DETAIL_MAINA = "_ma480_480";
	public static final String IMAGE_SIZE_TYPE_1024_MASK = "_o1024_mask";
	public static final String IMAGE_SIZE_TYPE_PROFILE_BIG = "_f240_240";
	public static final String IMGAE_SIZE_TPYE_720_MASK = "_o720_mask";


	/**
	 * Adding a code means adding a case to all four switch methods, or it falls back to the
	 * default in each one.
	 */
	public static final int ALL = 0;
	public static final int STICKER = 1;
	public static final int ANISTICKER = 2;
	public static final int ILLUST = 3;
	public static final int COLORSHEET = 4;
	public static final int STOCK = 5;
	public static final int AUDIO = 6;

	/**
	 * Matching is case-sensitive, so "sticker" and "ALL" both return ALL, and a null sType throws
	 * NullPointerException.
	 */
	public static int getIntGroupType(String sType) {
		switch (sType) {
			case "STICKER": return STICKER;
			case "ANISTICKER": return ANISTICKER;
			case "ILLUST": return ILLUST;
			case "COLORSHEET": return COLORSHEET;
			case "STOCK": return STOCK;
			case "AUDIO": return AUDIO;
		}

		return ALL;
	}

	/**
	 * The cast truncates toward zero, so 10.5 dp at density 1.5 gives 15.75 and then 15. It uses
	 * the system display metrics, not those of an activity.
	 */
	static public int dpToPx(float dp) {
		float px = dp * Resources.getSystem().getDisplayMetrics().density;
		return (int) px;
	}

	static public String decodeJson(String json) {
		try {
			// UTF-8 is always supported in Java, so the "{}" fallback is not expected to run. A
			// malformed "%" escape throws IllegalArgumentException, which this method does not
			// catch.
			return URLDecoder.decode(json, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "{}";
		}
	}

	// Behaves like JavaScript's encodeURIComponent
	static public String encodeURIComponent(String json) {
		String result;

		try {
			// URLEncoder writes a space as "+" and escapes !'()~, and the replacements undo those
			// differences. For example, "a b!" becomes "a+b%21" and then "a%20b!". A literal "+"
			// in the input is already "%2B" at that point, so it is not affected.
			result = URLEncoder.encode(json, "UTF-8")
					.replaceAll("\\+", "%20")
					.replaceAll("\\%21", "!")
					.replaceAll("\\%27", "'")
					.replaceAll("\\%28", "(")
					.replaceAll("\\%29", ")")
					.replaceAll("\\%7E", "~");
		} catch (UnsupportedEncodingException e) {
			result = json;
		}

		return result;
	}

	static public String OGQThumbUrl(String url) {
		// With no dot in the URL, lastIndexOf returns -1 and substring throws. "x/pic.jpg" becomes
		// "x/pic_f240_240.jpg".
		String ext = url.substring(url.lastIndexOf('.'));
		String prefix = url.substring(0, url.lastIndexOf('.'));
		return prefix + "_f240_240" + ext;
	}

	static public String OGQProfileImageUrl(String url) {
		String ext = url.substring(url.lastIndexOf('.'));
		// The result always ends in ".png", so "a/b.jpg" becomes "a/b_f240_240.png".
		String postfix = ext.equals(".png") ? ext : ".png";
		String prefix = url.substring(0, url.lastIndexOf('.'));
		return prefix + "_f240_240" + postfix;
	}

	static public String OGQSalesListImageUrl(String artworkType, String url) {
		ALog.i("artworkType: " + artworkType + ", url: " + url);

		String ext = url.substring(url.lastIndexOf('.'));
		String prefix = url.substring(0, url.lastIndexOf('.'));

		String sizeString;
		String postfix;
		ALog.i("prefix: " + prefix);
		ALog.i("postfix: " + ext);

		// Only STICKER gets the "_m240_240" suffix and a forced ".png". Any other type keeps its
		// own extension after "_f240_240".
		if (artworkType.equals("STICKER")) {
			sizeString = "_m240_240";
			postfix = ext.equals(".png")? ext : ".png";
		} else {
			sizeString = "_f240_240";
			postfix = ext;
		}

		return prefix + sizeString + postfix;
	}


	/**
	 * Returns a resource id, not an ARGB value, so resolve it through a Context.
	 */
	public static int getGroupXmlColor(int groupType) {
		int color = R.color.type_none;
		switch (groupType) {
			case STICKER: color = R.color.type_sticker; break;
			case ANISTICKER: color = R.color.type_anisticker; break;
			case ILLUST: color = R.color.type_illust; break;
			case COLORSHEET: color = R.color.type_coloringsheet; break;
			case STOCK: color = R.color.type_photo; break;
			case AUDIO: color = R.color.type_audio; break;
		}
		return color;
	}

	public static int getResGroupType(int groupType) {
		int type = R.string.common_type_all;
		switch (groupType) {
			case STICKER: type = R.string.common_type_sticker; break;
			case ANISTICKER: type = R.string.common_type_anisticker; break;
			case ILLUST: type = R.string.common_type_illust; break;
			case COLORSHEET: type = R.string.common_type_colorsheet; break;
			case STOCK: type = R.string.common_type_stock; break;
			case AUDIO: type = R.string.common_type_audio; break;
		}
		return type;
	}

	public static String getStrGroupType(int gt) {
		// Unknown codes return an empty string, not "ALL".
		String groupType = "";
		switch (gt) {
			case ALL: groupType = "ALL"; break;
			case STICKER: groupType = "STICKER"; break;
			case ANISTICKER: groupType = "ANISTICKER"; break;
			case ILLUST: groupType = "ILLUST"; break;
			case COLORSHEET: groupType = "COLORSHEET"; break;
			case STOCK: groupType = "STOCK"; break;
			case AUDIO: groupType = "AUDIO"; break;
		}
		return groupType;
	}
}
