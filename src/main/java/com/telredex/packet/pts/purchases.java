/*
 * Serializable holder for three lists: charges use one entry type, while purchases and usages
 * share a second type carrying theme and date fields.
 */
package com.telredex.packet.pts;

import java.io.Serializable;
import java.util.ArrayList;

public class purchases implements Serializable
{
	public ArrayList<items> charges;
	/**
	 * purchases and usages use the same usage_item type.
	 */
	public ArrayList<usage_item> purchases;
	public ArrayList<usage_item> usages;

	public class items
	{
		public int id;
		public String title;
		public String jellies;
		public String expired;
		public String registered;
	}

	public class usage_item
	{
		public int id;
		public String themeId;
		public String type;
		public String themeType;
		public String title;
		public String jellies;
		public String purchasedAt;
		public String refundedAt;
		public String thumbUrl;
		public String expiredAt;
	}
}
