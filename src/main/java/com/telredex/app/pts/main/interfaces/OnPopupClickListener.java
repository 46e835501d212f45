/*
 * Callback for a popup click that passes an integer type and the ThemeItem involved.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.ThemeItem;

public interface OnPopupClickListener {
	public void onPopupClickListener(int type, ThemeItem contentItem);
}
