/*
 * Serializable category record with level constants. lvl starts at 1, the value of LEVEL_CATEGORY,
 * and the constructor creates a tag holder, so categoryTag starts non-null.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class CategoryItem implements Serializable{
	private static final long serialVersionUID = -562903383631423990L;

	public static final int LEVEL_UNKNOWN = -1;
	public static final int LEVEL_CATEGORY = 1;
	public static final int LEVEL_THEME = 2;
	
	public Integer id;
	public String categoryType;
	public String thumbUrl;
	public Integer ord;
	public Integer topCategory;
	public Integer lvl = 1;
	public String name;
	public Integer visible;
	public CategoryTag categoryTag;
	public Integer itemCount;
	
	public CategoryItem(){
		categoryTag = new CategoryTag();
	}
	
	/**
	 * A non-static inner class, so each tag holder keeps a reference to its CategoryItem; both
	 * classes are Serializable, so the pair can be serialized together.
	 */
	public class CategoryTag implements Serializable{
		public String title;
		public String[] tag;
	}
}
