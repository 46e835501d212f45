/*
 * Serializable holder for a list of products, each with two identifiers, a name, jellies and
 * thumbnail URL.
 */
package com.telredex.packet.pts;

import java.io.Serializable;
import java.util.ArrayList;

public class inAppProducts implements Serializable
{
	public ArrayList<items> inAppProducts;

	public class items
	{
		public String productId;
		public String marketProductId;
		public String name;
		public String jellies;
		public String thumbnailUrl;
	}
}
