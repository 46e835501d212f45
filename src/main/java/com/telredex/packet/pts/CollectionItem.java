package com.telredex.packet.pts;

import java.io.Serializable;

/**
 * Collection screen definition. ban1_idx to ban6_idx name up to six banners.
 */
public class CollectionItem implements Serializable {
	
	public String collection_idx;// 화면번호
	public String collection_nm;// 컬렉션명
	public String collection_page_idx;// 화면ID
	public String page_title;// 화면이름
	public String ban1_idx;// 배너 1
	public String ban2_idx;// 배너 2
	public String ban3_idx;// 배너 3
	public String ban4_idx;// 배너 4
	public String ban5_idx;// 배너 5
	public String ban6_idx;// 배너 6
	public String label1;// 라벨1
	public String label2;// 라벨2
	public String page_showtype;//정렬(formatstyle)
	public String servertype;// 서버타입
	public String servertype_nm;// 컬렉션서버타입명
	public String group_idx;// 그룹번호
	public String group_title;// 그룹명
	/**
	 * The show flag and the display window are strings, left unparsed as received.
	 */
	public String showyn;  // 노출여부
	public String showtime_from; //노출시작시간
	public String showtime_to; // 노출완료시간
	
	/**
	 * Holds the elements shown on this screen. It may be null when none are present.
	 */
	public CollectionElementItem[] collectionElementItem;
}
