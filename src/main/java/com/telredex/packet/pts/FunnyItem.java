/*
 * Plain record of one listed entry; its own dates and its contest dates are strings, and visible
 * is a Boolean that stays null unless set.
 */
package com.telredex.packet.pts;

public class FunnyItem {
	public int id;
	public String title;
	public String description;
	public String thumbnail;
	public String url;
	public String eventType;
	public String startDate;
	public String endDate;
	public String contestUrl;
	public String contestStartDate;
	public String contestEndDate;
	public String status;
	public String order;
	public Boolean visible;
}
