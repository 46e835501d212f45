package com.telredex.packet.pts;

/**
 * Minimal theme reference: an index, a title, a server type and a thumbnail.
 */
public class CollectionThemeItem {
	public String theme_idx; // 테마번송
	public String theme_title; // 테마명
	public String servertype; // 서버타입
	public String thumb_url;// 썸네일이미지 url
	
}
