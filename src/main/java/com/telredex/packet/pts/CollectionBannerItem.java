package com.telredex.packet.pts;

/**
 * One banner in a collection screen. Every field is a string, including the indexes and colours.
 */
public class CollectionBannerItem {
	public String group_idx; // 그룹번송
	public String collection_idx; // 화면번호
	public String banner_idx; // 배너번호
	public String banner_img_path; // 배너이미지URL
	public String link_type; // 링크타입
	public String link_url; // 링크URL
	public String label1; // 라벨1
	public String label2; // 라벨2
	public String banner_id; // 웹아이디
	public String banner_title; // 배너명
	public String servertype; // 서버타입
	public String bgcolor; // 배경색
	public String txtcolor; // 폰트색
	public String banner_type; //banner, theme 
}
