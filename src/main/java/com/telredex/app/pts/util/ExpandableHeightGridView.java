package com.telredex.app.pts.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/** A grid that, when expanded, is as tall as all its rows, so it can sit inside a scrolling page. */
public class ExpandableHeightGridView extends GridView {
    /**
     * Off by default, so the grid measures and scrolls like a plain GridView until
     * setExpanded(true).
     */
    private boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Remeasures so the new mode takes effect at once.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!expanded) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // the largest AT_MOST height lets the grid measure every row
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams params = getLayoutParams();
        // Pinning the full measured height into the layout params keeps the parent laying it out
        // at that height.
        if (params != null) params.height = getMeasuredHeight();
    }
}
