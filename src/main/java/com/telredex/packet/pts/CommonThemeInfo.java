/*
 * Serializable bundle of a category id, an int request type, a server type, a class name and a
 * pager title.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class CommonThemeInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public String categoryId;
	public int reqType;
	public String serverType;
	public String clsName;
	public String pagerTitle;
	
}
