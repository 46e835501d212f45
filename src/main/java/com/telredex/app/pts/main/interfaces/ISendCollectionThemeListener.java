/*
 * Callback that passes a collection array, the selected ThemeItem and its position, so a listener
 * can act on that theme.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.CollectionThemeItem;
import com.telredex.packet.pts.ThemeItem;

public interface ISendCollectionThemeListener {
	public void onSendTheme(CollectionThemeItem[] items, ThemeItem item, int position);
}
