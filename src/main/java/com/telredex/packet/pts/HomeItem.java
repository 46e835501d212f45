/*
 * Reply wrapper: an int code and a data object that holds the topics list.
 */
package com.telredex.packet.pts;

import java.util.ArrayList;

public class HomeItem {
	public int code;
	public data data;
	
	public class data{
		public ArrayList<topics> topics;
	}
		
}
