/*
 * Callback that receives the position of a clicked item.
 */
package com.telredex.app.pts.main.flb;

public interface FlbClickListener {
	public void OnItemClick(int position);
}
