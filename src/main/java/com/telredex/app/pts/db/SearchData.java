package com.telredex.app.pts.db;

/**
 * One saved search: the row id in SearchDB (newer searches have higher ids) and the keyword.
 */
public class SearchData {
	/**
	 * Filled from a SearchDB row; neither field is checked.
	 */
	private int index;
	private String name;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
