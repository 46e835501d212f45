/*
 * Callback that reports a click together with the clicked item's position.
 */
package com.telredex.app.pts.main.interfaces;

public interface IClickListener {
	public void onIClick(int position);
}
