/*
 * Serializable holder for a list of memberships, each with an id, role, grade, renewal data,
 * dates, one host and a list of guests.
 */
package com.telredex.packet.pts;

import java.io.Serializable;
import java.util.ArrayList;

public class membership implements Serializable
{
	public ArrayList<membership_item> memberships;
	
	public class membership_item implements Serializable {
		public int membershipId;
		public String role;
		public String grade;
		/**
		 * host and guest are separate nested types with the same three fields.
		 */
		public host host;
		/**
		 * Boxed Boolean, so it can be null besides true or false.
		 */
		public Boolean autoRenewing;
		public int willBePurchasedAt;
		public String registeredAt;
		public String expiredAt;
		public ArrayList<guest> guests;		
	}
	
	public class host implements Serializable {
		public int id;
		public String name;
		public String thumbnail;	
	}
	
	public class guest implements Serializable {
		public int id;
		public String name;
		public String thumbnail;	
	}
}
