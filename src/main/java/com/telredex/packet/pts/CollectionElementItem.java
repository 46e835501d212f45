package com.telredex.packet.pts;

import java.io.Serializable;

/**
 * One element of a collection, either a banner or a theme. banner_type tells which, so the theme_
 * and banner_ fields are filled only as that type needs.
 */
public class CollectionElementItem implements Serializable{
	public String group_idx; // 그룹번송
	public String theme_idx; // 테마번송
	public String theme_title; // 테마명
	public String banner_idx; // 배너번호
	public String banner_title; // 배너명
	public String banner_img_path; // 배너이미지URL
	public String link_type; // 링크타입
	public String link_url; // 링크URL
	public String label1; // 라벨1
	public String label2; // 라벨2
	public String servertype; // 상품포멧
	public String txtcolor; // 폰트색
	public String bgcolor; // 배경색
	public String banner_type; //banner, theme 
	public String thumb_url;// 썸네일 이미지 url
}
