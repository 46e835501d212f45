/*
 * Holds five strings given together at construction, with private fields reached through getters
 * and setters and no further logic. The setters can replace any value later, so an instance stays
 * mutable.
 */
package com.telredex.packet.pts;

public class Purchase_item {
	
	private String userToken;
	private String productId;
	private String marketProducktId;
	private String from;
	private String receiptData;
	
	
	
	
	/**
	 * Stores each argument as given, including null; the explicit super() only runs Object's
	 * constructor. There is no no-argument constructor, so every instance starts from these five
	 * values.
	 */
	public Purchase_item(String userToken, String productId, String marketProducktId, String from, String receiptData) {
		super();
		this.userToken = userToken;
		this.productId = productId;
		this.marketProducktId = marketProducktId;
		this.from = from;
		this.receiptData = receiptData;
	}
	
	
	
	public String getUserToken() {
		return userToken;
	}
	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getMarketProducktId() {
		return marketProducktId;
	}
	public void setMarketProducktId(String marketProducktId) {
		this.marketProducktId = marketProducktId;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getReceiptData() {
		return receiptData;
	}
	public void setReceiptData(String receiptData) {
		this.receiptData = receiptData;
	}

	

	
}
