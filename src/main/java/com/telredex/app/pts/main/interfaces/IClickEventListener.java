/*
 * Callback with no arguments that reports a single click event.
 */
package com.telredex.app.pts.main.interfaces;

public interface IClickEventListener {
	public void OnIClick();
}
