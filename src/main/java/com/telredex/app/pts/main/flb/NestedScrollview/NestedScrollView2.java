/*
 * Adds only the constructor taking Context and AttributeSet, which layout inflation calls for
 * views declared in XML.
 */
package com.telredex.app.pts.main.flb.NestedScrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The NestedScrollView that CustomNestedScrollView2 builds on.
 */
public class NestedScrollView2 extends NestedScrollView {

    public NestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
