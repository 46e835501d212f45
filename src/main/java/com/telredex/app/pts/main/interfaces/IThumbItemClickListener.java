/*
 * Callback pair: one method reports a clicked thumbnail with its banner sequence, type and theme
 * list; the other passes only a banner sequence.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.ThemeItem;

public interface IThumbItemClickListener {
	public void onThumbClicked(ThemeItem themeItem, String bnnSeq, int type, ThemeItem[] themeList);
	public void onMoveInnerFragment(String banner_seq);
}
