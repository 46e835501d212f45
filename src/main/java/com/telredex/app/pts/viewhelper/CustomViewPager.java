package com.telredex.app.pts.viewhelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager the main drawer header and the theme maker lay out. */
public class CustomViewPager extends ViewPager {
    /**
     * Adds nothing to ViewPager; only the layout-inflation constructor exists.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
