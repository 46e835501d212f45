/*
 * Lets this scroll view take vertical scrolling ahead of its RecyclerView child. When the list
 * sits at its top and the gesture scrolls further up, or this view is not yet at its bottom and
 * the gesture scrolls down, it scrolls itself and consumes the whole delta. Otherwise the base
 * class handles it.
 */
package com.telredex.app.pts.main.flb.NestedScrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomNestedScrollView2 extends NestedScrollView2 {



    public CustomNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Any nested-scrolling child that is not a RecyclerView makes this cast throw
        // ClassCastException.
        RecyclerView mRv = (RecyclerView)target;
        // 현재 가장 상위에 있는 리스트가 0이고 && 유저의 onTouch Move 이벤트가 위쪽으로 진행될 경우
        if (dy < 0 && isRvScrolledToTop(mRv) ||
                dy>0 && !isNsvScrolledToBottom(this)) {
            this.scrollBy(0, dy);
            // Reports all of dy as consumed even if scrollBy moved less, so the child receives
            // none of it.
            consumed[1] = dy;
        }
        else{
            super.onNestedPreScroll(target,dx,dy,consumed,type);
        }
    }

    private static boolean isRvScrolledToTop(RecyclerView recyclerView) {
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Requires a LinearLayoutManager. Item 0 is the first visible one, so
        // findViewByPosition(0) returns its view.
        return layout.findFirstVisibleItemPosition() == 0 &&
                layout.findViewByPosition(0).getTop() == 0;
    }

    private static boolean isNsvScrolledToBottom(NestedScrollView nsv) {
        return !nsv.canScrollVertically(1);
    }

}
