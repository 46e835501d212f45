/*
 * Callback pair: one method receives a BellInfo with a visibility flag, the other an integer id
 * with a ThemeItem.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.ThemeItem;

public interface IRingListener {
	public void OnRingInfo(BellInfo info, boolean isVisible);
	public void OnAlramInfo(int InfoId, ThemeItem theme);
}
