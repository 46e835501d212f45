/*
 * Serializable holder of one entry and its ThemeItem array; the fixed serialVersionUID keeps
 * serialized forms readable across compatible changes.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class RecommendItem implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public int idx;
	public String title;
	public String keyword;
	public String keyword_id;
	public int categoryId;
	public ThemeItem[] item;
	
}
