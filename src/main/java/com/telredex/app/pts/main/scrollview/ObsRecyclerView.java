package com.telredex.app.pts.main.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports its vertical scroll position and touch phases to an
 * ObservableScrollViewCallbacks, so a header outside the list can follow it.
 */
public class ObsRecyclerView extends RecyclerView implements Scrollable {

    private ObservableScrollViewCallbacks mCallbacks;
    private int mScrollY;
    private int mPrevScrollY;
    private boolean mFirstScroll;
    private boolean mDragging;
    private ScrollState mScrollState = ScrollState.STOP;

    public ObsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // With no children there is no position to measure, and nothing is reported.
        if (getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        // While the first item is on screen its offset is exact; further down the scrolled
        // distances are summed.
        if (getChildAdapterPosition(first) == 0) {
            // Example: top padding 8 and first item top at -92 give scrollY 100.
            mScrollY = getPaddingTop() - first.getTop();
        } else {
            // The sum is only as exact as the dy values; it is made exact again whenever item 0 is
            // back on screen.
            mScrollY += dy;
        }
        if (mCallbacks != null) {
            // Both callback forms get the same position; the second also gets the change since the
            // last report.
            mCallbacks.onScrollChanged(mScrollY, mFirstScroll, mDragging);
            mCallbacks.onScrollChanged(mScrollY, mFirstScroll, mDragging, mScrollY - mPrevScrollY);
        }
        mFirstScroll = false;
        // Equal positions keep the previous direction; UP means scrollY grew.
        if (mPrevScrollY < mScrollY) {
            mScrollState = ScrollState.UP;
        } else if (mScrollY < mPrevScrollY) {
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = mScrollY;
    }

    // dispatchTouchEvent sees every touch, including those an item consumes.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The next scroll report after a down is flagged as the first of the drag.
                    mFirstScroll = mDragging = true;
                    mScrollState = ScrollState.STOP;
                    mCallbacks.onDownMotionEvent();
                    mCallbacks.onActionDown(mScrollY);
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
        // The pages' roots are plain layouts that never intercept a drag, so the list has no
        // intercepted touches to hand back to them.
    }

    @Override
    public void scrollVerticallyTo(int y) {
        // Scrolls relative to the tracked position, so it is only as accurate as mScrollY.
        scrollBy(0, y - mScrollY);
    }

    @Override
    public int getCurrentScrollY() {
        return mScrollY;
    }
}
