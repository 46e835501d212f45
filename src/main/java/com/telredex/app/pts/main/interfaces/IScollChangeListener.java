/*
 * Callback that reports a vertical scroll position together with the View concerned.
 */
package com.telredex.app.pts.main.interfaces;

import android.view.View;

public interface IScollChangeListener {
	public void onScrollChanged(int positionY, View view);
}
