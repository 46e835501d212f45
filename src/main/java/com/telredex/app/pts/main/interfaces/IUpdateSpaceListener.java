/*
 * Callback that passes a position and its View to the listener.
 */
package com.telredex.app.pts.main.interfaces;

import android.view.View;

public interface IUpdateSpaceListener {
	public void setOnIUpdateSpace(int position, View view);
}
