/*
 * Serializable holder of six public string fields for one shopping entry, with no behavior of its
 * own.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class MobonShoppingItem implements Serializable {
	public String p_link;
	public String drc_link;
	public String p_img;
	public String p_name;
	public String p_price;
	public String p_key;
}
