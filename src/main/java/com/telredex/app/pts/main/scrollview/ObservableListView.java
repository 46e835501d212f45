package com.telredex.app.pts.main.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that reports its vertical scroll position and touch phases to an
 * ObservableScrollViewCallbacks. Rows may differ in height, so the height of each row seen is
 * remembered to turn the first visible row and its offset into a pixel position.
 */
public class ObservableListView extends ListView implements Scrollable {

    private ObservableScrollViewCallbacks mCallbacks;
    /**
     * Row heights by adapter position, filled as rows are seen; never cleared, so heights stay
     * after the adapter changes.
     */
    private final SparseIntArray mChildrenHeights = new SparseIntArray();
    private int mScrollY;
    private int mPrevScrollY;
    private boolean mFirstScroll;
    private boolean mDragging;
    private ScrollState mScrollState = ScrollState.STOP;

    private final OnScrollListener mScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            onScrollChanged();
            if (mCallbacks != null) {
                mCallbacks.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mScrollY);
            }
        }
    };

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list takes its own scroll listener; a later setOnScrollListener call replaces it and
        // stops the tracking.
        super.setOnScrollListener(mScrollListener);
    }

    private void onScrollChanged() {
        if (getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            mChildrenHeights.put(first + i, getChildAt(i).getHeight());
        }
        // Rows above the first visible one that were never measured count as tall as the first
        // visible row.
        int skipped = 0;
        for (int p = 0; p < first; p++) {
            skipped += mChildrenHeights.get(p, getChildAt(0).getHeight());
        }
        View firstChild = getChildAt(0);
        // Example: rows 0 to 2 measured 100, 120 and 80, row 3 first visible with top -30, no
        // padding: 300 + 30 = 330.
        mScrollY = skipped - firstChild.getTop() + getPaddingTop();
        // Unlike the other views, an unchanged position never reaches the callbacks and leaves
        // mFirstScroll set.
        if (mScrollY == mPrevScrollY) {
            return;
        }
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(mScrollY, mFirstScroll, mDragging);
            mCallbacks.onScrollChanged(mScrollY, mFirstScroll, mDragging, mScrollY - mPrevScrollY);
        }
        mFirstScroll = false;
        // Reached only on a change, so the state is always UP or DOWN here.
        mScrollState = mPrevScrollY < mScrollY ? ScrollState.UP : ScrollState.DOWN;
        mPrevScrollY = mScrollY;
    }

    // dispatchTouchEvent sees every touch, including those an item consumes.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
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
        // The pages' roots are plain layouts that never intercept a drag, so there are no
        // intercepted touches to hand back to them.
    }

    @Override
    public void scrollVerticallyTo(int y) {
        // Rows are assumed to be as tall as the first visible one.
        View first = getChildAt(0);
        // Without a laid-out row there is no height to divide by.
        if (first == null || first.getHeight() == 0) {
            return;
        }
        int rowHeight = first.getHeight();
        // Example: y 250 with rows 100 tall selects row 2 with its top 50 above the list's top.
        setSelectionFromTop(y / rowHeight, -(y % rowHeight));
    }

    @Override
    public int getCurrentScrollY() {
        return mScrollY;
    }
}
