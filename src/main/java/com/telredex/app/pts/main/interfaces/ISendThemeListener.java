/*
 * Callback pair: one method passes a theme array, a chosen theme and a type; the other passes a
 * single liked theme.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.ThemeItem;

public interface ISendThemeListener {
	public void onSendTheme(ThemeItem[] theme, ThemeItem recomendTheme, int type);
	public void onLikeTheme(ThemeItem themeItem);
}
