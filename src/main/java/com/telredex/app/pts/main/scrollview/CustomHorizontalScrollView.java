package com.telredex.app.pts.main.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal image strip of the detail screens: a fling can be switched off so the strip stops
 * where the finger leaves it, and the owner hears when the strip has been laid out.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnLayoutChangeListener {
        void OnLayoutView(int scrollX);
    }

    /**
     * When set, fling does nothing, so the strip stays where the drag left it.
     */
    private boolean mStopFling;
    private OnLayoutChangeListener mLayoutListener;
    private boolean mLayoutPending;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStopFling(boolean stopFling) {
        mStopFling = stopFling;
    }

    @Override
    public void fling(int velocityX) {
        if (!mStopFling) {
            super.fling(velocityX);
        }
    }

    /**
     * The listener hears the next layout, then each layout that changes the strip's own bounds;
     * the owner may fill the strip from it without being called again for its own additions.
     */
    public void setOnLayoutChangedListener(OnLayoutChangeListener listener) {
        mLayoutListener = listener;
        // Makes the listener hear the coming layout even when the strip's bounds do not change.
        mLayoutPending = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mLayoutListener != null && (changed || mLayoutPending)) {
            // Cleared before the call, so a layout the listener causes is reported only if it
            // changes the bounds.
            mLayoutPending = false;
            mLayoutListener.OnLayoutView(getScrollX());
        }
    }
}
