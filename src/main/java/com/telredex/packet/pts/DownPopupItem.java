/*
 * Serializable popup record that holds a type, a target string, four vc_ fields and a build value,
 * all as strings.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class DownPopupItem implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String type;
	public String targets;
	public String vc_nn;
	public String vc_ny;
	public String vc_yn;
	public String vc_yy;
	public String build;
}
