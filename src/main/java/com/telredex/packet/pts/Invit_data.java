/*
 * Wraps one host record with a name, a thumbnail and an int id; only the inner host class
 * implements Serializable.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class Invit_data {

	public host host;
	
	public class host implements Serializable {
    	public String name;
    	public String thumbnail;
    	public int id;
    }
}
