/*
 * Holds string codes used in collection handling, in two groups: collection layout type codes and
 * banner link type codes.
 */
package com.telredex.app.pts.main.collection;

/**
 * <pre>
 * 컬렉션 정의 클래스
 * </pre>
 */
public class CollectionDefine {

	public static final String COLLECTION_TYPE_LB = "LB";
	public static final String COLLECTION_TYPE_PS = "PS";
	
	public static final String COLLECTION_TYPE_TS3 = "TS3";
	public static final String COLLECTION_TYPE_TS6 = "TS6";
	
	public static final String COLLECTION_TYPE_SB2 = "SB2";
	public static final String COLLECTION_TYPE_SB4 = "SB4";
	
	public static final String COLLECTION_TYPE_TB3 = "TB3";
	public static final String COLLECTION_TYPE_TB6 = "TB6";
	
	public static final String COLLECTION_TYPE_TR3 = "TR3";
	
	/**
	 * Banner link codes are a separate set from the collection type codes above; both groups are
	 * short uppercase strings.
	 */
	public static final String COLLECTION_BANNER_LINK_TYPE_IL = "IL";
	public static final String COLLECTION_BANNER_LINK_TYPE_OL = "OL";
	public static final String COLLECTION_BANNER_LINK_TYPE_IG = "IG";
	public static final String COLLECTION_BANNER_LINK_TYPE_ET = "ET";
	public static final String COLLECTION_BANNER_LINK_TYPE_TC = "TC";
	public static final String COLLECTION_BANNER_LINK_TYPE_TD = "TD";
	public static final String COLLECTION_BANNER_LINK_TYPE_TP = "TP";
}
