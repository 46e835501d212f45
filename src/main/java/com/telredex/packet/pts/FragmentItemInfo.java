/*
 * Serializable set of a category id, request type, server type, class name, pager title and an int
 * filter; reqType is a String here.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class FragmentItemInfo implements Serializable {
	
	private static final long serialVersionUID = 6380387938355006223L;
	
	public String categoryId;
	public String reqType;
	public String serverType;
	public String clsName;
	public String pagerTitle;
	public int filter;
}
