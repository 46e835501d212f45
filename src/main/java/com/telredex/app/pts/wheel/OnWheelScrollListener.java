/*
 * Told when a WheelView's animated spin starts and when it settles.
 */
package com.telredex.app.pts.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
