/*
 * Reports this ScrollView's vertical offset and touch phases to one ObservableScrollViewCallbacks
 * object. onScrollChanged sends the new top offset to both callback forms, the second also getting
 * the change since the last report, and then records the direction. dispatchTouchEvent marks a
 * drag starting on a down and ending on an up or cancel, and on release passes the last direction
 * seen. mFirstScroll is true only from a down until the next scroll report.
 */
package com.telredex.app.pts.main.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position and touch phases to an
 * ObservableScrollViewCallbacks.
 */
public class ObservableScrollView extends ScrollView implements Scrollable {

    private ObservableScrollViewCallbacks mCallbacks;
    /**
     * The offset at the last report, used for the delta: going from 100 to 130 reports a delta of
     * 30 and sets the state to UP.
     */
    private int mPrevScrollY;
    private boolean mFirstScroll;
    private boolean mDragging;
    private ScrollState mScrollState = ScrollState.STOP;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(t, mFirstScroll, mDragging);
            mCallbacks.onScrollChanged(t, mFirstScroll, mDragging, t - mPrevScrollY);
        }
        // Cleared even when no listener is set, so only the first scroll after a down is marked
        // first.
        mFirstScroll = false;
        // An unchanged offset keeps the previous direction rather than resetting it to STOP.
        if (mPrevScrollY < t) {
            mScrollState = ScrollState.UP;
        } else if (t < mPrevScrollY) {
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = t;
    }

    // dispatchTouchEvent sees every touch, including those an item consumes.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The flags only change while a listener is set, so a listener added mid-drag
                    // sees the flags from before it was added.
                    mFirstScroll = mDragging = true;
                    mScrollState = ScrollState.STOP;
                    mCallbacks.onDownMotionEvent();
                    // The ScrollView keeps its own offset, so getScrollY is used here and no copy
                    // of it is stored.
                    mCallbacks.onActionDown(getScrollY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mFirstScroll = mDragging = false;
                    mCallbacks.onUpOrCancelMotionEvent(mScrollState);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        mCallbacks = listener;
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        // The pages' roots are plain layouts that never intercept a drag, so there are no
        // intercepted touches to hand back to them.
    }

    @Override
    public void scrollVerticallyTo(int y) {
        scrollTo(0, y);
    }

    @Override
    public int getCurrentScrollY() {
        return getScrollY();
    }
}
