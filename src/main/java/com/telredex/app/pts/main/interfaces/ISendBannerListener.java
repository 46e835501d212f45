/*
 * Callback that passes a banner array, the chosen banner from it and an integer type.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.CollectionBannerItem;

public interface ISendBannerListener {
	public void onSendTheme(CollectionBannerItem[] cbItems, CollectionBannerItem cbItem, int type);
}
