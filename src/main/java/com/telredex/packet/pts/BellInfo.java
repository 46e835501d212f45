/*
 * Gathers fixed endpoint addresses for a remote ringtone service, together with the per-song
 * fields of one item: name variants, listen links, prices, status strings and a ranking.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class BellInfo implements Serializable {
	
	/** 등록된 카테고리 목록*/
	final public static String URL_CATEGORY = "http://api.bellstore.co.kr/openapi/TB_content_list.asp";  
	/** 검색*/
	final public static String URL_SEARCH = "http://api.bellstore.co.kr/openapi/TB_content_search.asp";
	/** 이용약관*/
	final public static String URL_TERM = "http://" + com.telredex.app.pts.network.ServerList.SERVER_IP + ":205/sorimoa/term_bellstore.txt";
	/** PG사 */
	final public static String URL_PG_BILL_BELL = "http://api.bellstore.co.kr/MC/App_phone1.asp";
	final public static String URL_PG_BILL_RING = "http://api.bellstore.co.kr/openapi/TB_Ring_Setting.asp";
	/** 벨 결제 */
	final public static String URL_PAY_BELL = "http://api.bellstore.co.kr/openapi/TB_Bell_Billing.asp";
	/** 구매 목록 */
	final public static String URL_BUY_LIST = "http://api.bellstore.co.kr/openapi/TB_Bell_BuyList.asp";

	public String lid;
	
	public String long1;   //벨 곡명
	public String long2;
	public String long3;
	
	public String pre_listen1; //벨 듣기 링크
	public String pre_listen2;
	public String pre_listen3;
	
	/**
	 * Prices are kept as strings, so any arithmetic or sorting on them needs parsing first, and a
	 * non-numeric value would fail at that point.
	 */
	public String bell_price; //벨 가격
	public String ring_price; //링 가격
	
	public String buy_key;
	
	public String singer; //가수명

	public String album; //작품, 앨범명
	
	public String imgurl; //이미지
	
	public String bell_status;
	public String ring_status;
	
	public String song;
	/**
	 * ranking is the only int field, and every other per-item value is a String; ranking reads 0
	 * until something sets it.
	 */
	public int ranking;
}
