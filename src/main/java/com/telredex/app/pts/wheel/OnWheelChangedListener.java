package com.telredex.app.pts.wheel;

/**
 * Called from setCurrentItem, and once for each item a spin passes.
 */
public interface OnWheelChangedListener {
    /** The item at the wheel's centre changed from oldValue to newValue. */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
