/*
 * Callback that passes an event's position together with the related GiftItem.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.GiftItem;

public interface IEventListener {
	public void onIEvent(int position, GiftItem giftItem);	
}
