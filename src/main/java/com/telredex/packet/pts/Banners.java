/*
 * Serializable wrapper around a list of banner entries, each holding a title, an image address and
 * a link address.
 */
package com.telredex.packet.pts;

import java.io.Serializable;
import java.util.ArrayList;

public class Banners implements Serializable {
	public ArrayList<items> banners;
	
	/**
	 * A non-static inner class, so each entry keeps a reference to its enclosing Banners, which is
	 * also Serializable.
	 */
	public class items implements Serializable {
		public String title;
		public String imgUrl;
		public String linkUrl;
	}
}
