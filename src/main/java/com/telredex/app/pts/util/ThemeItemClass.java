package com.telredex.app.pts.util;

import com.telredex.packet.pts.ThemeItem;

import java.io.Serializable;

/**
 * 테마에 대한 정보를 담아두는 직렬화 가능한 클래스
 *
 */
public class ThemeItemClass implements Serializable {
	/**
	 * Fixed version id; changing the fields without updating it can break reading previously
	 * serialized objects.
	 */
	private static final long	serialVersionUID	= 1L;
	public ThemeItem item;
	public ThemeItem[] items;
}
