/*
 * Serializable holder for one user item, with user details, counters, flags, tags, a nested
 * userTheme and further userItem lists.
 */
package com.telredex.packet.pts;

import java.io.Serializable;
import java.util.ArrayList;

public class userItem implements Serializable
{
	public int userId;
	public int id;
	public int jellies;
	public String userThemeType;
	public String title;
	public String userName;
	public String userImage;
	public String thumbnail;
	public String introduce;
	/**
	 * Boxed Booleans here may be null, whereas int fields default to 0.
	 */
	public Boolean liked;

	public int downloadCount;
	public int likeCount;
	public Boolean owner;
	public String status;
	public String homepage;
	public String platform;
	public userTheme userTheme;

	public ArrayList<ThemeColorTag> themeColorTags;

	public ArrayList<ThemeTag> tags;

	public int order;

	/**
	 * These lists hold the same type, so items can nest recursively.
	 */
	public ArrayList<userItem> recommendThemes;
	public ArrayList<userItem> userOtherThemes;

	public Boolean visible;
	public Boolean isOwner;

	public class userTheme implements Serializable
	{
		public String theme;
		public String screenshot1;
		public String screenshot2;
		public String screenshot3;
		public String screenshot4;
	}
}
