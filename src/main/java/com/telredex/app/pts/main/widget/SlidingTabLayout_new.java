package com.telredex.app.pts.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the newer screens' layouts; it behaves as SlidingTabLayout (their code sets it
 * up with SlidingTabLayout.TabColorizer).
 */
public class SlidingTabLayout_new extends SlidingTabLayout {

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public SlidingTabLayout_new(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
