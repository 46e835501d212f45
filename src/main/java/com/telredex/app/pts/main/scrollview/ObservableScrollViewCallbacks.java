/*
 * Declares the callbacks a scrolling view reports to its listener: vertical scroll changes with
 * first-scroll and dragging flags, touch down and up or cancel events with a ScrollState, and list
 * scroll details.
 */
package com.telredex.app.pts.main.scrollview;

import android.widget.AbsListView;

public interface ObservableScrollViewCallbacks {
    /**
     * 스크롤 이벤트
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int swipe);

    /**
     * 스크롤 이벤트
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * 터치 관련 이벤트
     */
    void onDownMotionEvent();

    /**
     * 스크롤 상태
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);

    void onActionDown(int scrollY);

    void adjustScroll(int scrollHeight);

    void onDiffYFromTopPosition(float diff);

    /**
     * Passes the standard AbsListView scroll arguments along with a scrollY value, all in one
     * call.
     */
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY);
}
