/*
 * Callback that delivers a single integer position to its listener.
 */
package com.telredex.app.pts.main.interfaces;

public interface IPostionCallBackListener {
	public void onPosition(int position);
}
