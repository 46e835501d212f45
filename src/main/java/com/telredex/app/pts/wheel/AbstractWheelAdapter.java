package com.telredex.app.pts.wheel;

import android.view.View;
import android.view.ViewGroup;

/** Supplies a WheelView's items as views. */
public abstract class AbstractWheelAdapter {
    /**
     * WheelView makes one view per item in resetState, so this count is how many views it holds.
     */
    public abstract int getItemsCount();

    /** The view of item index; convertView is an earlier view of this wheel to reuse, or null. */
    public abstract View getItem(int index, View convertView, ViewGroup parent);
}
