/*
 * Serializable holder of public fields with no logic: createdId, idx and l_count are ints,
 * purchased and like_ck are booleans, and the rest are Strings.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class NewUserItem implements Serializable {
	public int createdId;
	
	public int idx;
	public String title;
	
	public String jellies;
	
	public String img_thumb;
	
	public String maker_nm;
	
	public String n_version;
	
	public String category_nm;
	
	public int l_count;
	
	public boolean purchased;
	
	public boolean like_ck;
	
	public String userThemeType;
}
