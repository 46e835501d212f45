/*
 * Groups a reply's result and user_status strings with one live-background item, an array of such
 * items, a friend item and a user item, each behind a plain getter and setter. The setters store
 * the reference they receive, so if a caller later changes the array it passed, getFlbLiveBgItems
 * returns the changed contents.
 */
package com.telredex.packet.pts;

import com.telredex.app.pts.main.flb.FlbFriendItem;
import com.telredex.app.pts.main.flb.FlbUserItem;

public class FlbItem {
	private String result;
	private String user_status;

	private FlbLiveBgItem flbLiveBgItem;
	private FlbFriendItem flbFriendItem;
	private FlbUserItem userItem;
	/**
	 * The array sits beside the single flbLiveBgItem, and nothing in this class ties the two
	 * together.
	 */
	private FlbLiveBgItem[] flbLiveBgItems;

	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public FlbLiveBgItem getFlbLiveBgItem() {
		return flbLiveBgItem;
	}
	public void setFlbLiveBgItem(FlbLiveBgItem flbLiveBgItem) {
		this.flbLiveBgItem = flbLiveBgItem;
	}
	public FlbFriendItem getFlbFriendItem() {
		return flbFriendItem;
	}
	public void setFlbFriendItem(FlbFriendItem flbFriendItem) {
		this.flbFriendItem = flbFriendItem;
	}
	public FlbUserItem getUserItem() {
		return userItem;
	}
	public void setUserItem(FlbUserItem userItem) {
		this.userItem = userItem;
	}
	public FlbLiveBgItem[] getFlbLiveBgItems() {
		return flbLiveBgItems;
	}
	public void setFlbLiveBgItems(FlbLiveBgItem[] flbLiveBgItems) {
		this.flbLiveBgItems = flbLiveBgItems;
	}
	public String getUser_status() {
		return user_status;
	}
	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}
	
}
