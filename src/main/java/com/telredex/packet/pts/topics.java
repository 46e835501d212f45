package com.telredex.packet.pts;

import java.util.ArrayList;

/**
 * A row of the home screen: type "custom" is an ad row, viewType picks the layout (square,
 * portrait, landscape, tag, ad, profile) and contentType the server type of its elements.
 */
public class topics {
	public String type;
	public String viewType;
	public String contentType;
	public String title;
	/**
	 * The field and its type share a name; in an expression inside this class, elements means the
	 * field.
	 */
	public ArrayList<elements> elements;
}
