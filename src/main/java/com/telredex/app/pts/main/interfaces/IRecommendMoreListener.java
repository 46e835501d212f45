/*
 * Callback for a more request, passing a position, a RecommendItem, a ThemeItem array and one
 * chosen theme.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.ThemeItem;

public interface IRecommendMoreListener {
	public void onMore(int position, RecommendItem recItem, ThemeItem[] themes, ThemeItem theme);	
}
