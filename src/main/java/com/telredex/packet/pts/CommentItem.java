/*
 * Mirrors a comment-list reply: an int code and a data wrapper holding comments, which holds
 * paging info and the list of searchComment entries.
 */
package com.telredex.packet.pts;

import java.util.ArrayList;

public class CommentItem {
	public int code;
	public data data;
	
	public class data{
		public comments comments;
	}
	
	public class comments{
		public Boolean hasNext;
		public int totalCount;
		public ArrayList<searchComment> searchComment;
	}
	
	final public static int HEADER = 0;
	final public static int CHILD = 1;

	public class searchComment{
		public int id;
		public String contents;
		public String imgUrl;
		public String nick;
		public String writer;
		public String mention;
		public int repliesCount;
		public String likedCount;
		public Boolean likedByMyself;
		
		/**
		 * Starts as HEADER (0), and CHILD (1) is the other value this class defines;
		 * invisibleChildren stays null until something assigns it.
		 */
		public int type = HEADER; //custom
		public ArrayList<searchComment> invisibleChildren; //custom
		
	}
}
