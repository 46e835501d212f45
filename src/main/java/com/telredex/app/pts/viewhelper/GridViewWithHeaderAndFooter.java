/*
 * A plain GridView with only the layout-inflation constructor, so it can be built from XML but not
 * from code alone.
 */
package com.telredex.app.pts.viewhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The package detail screen's grid. */
public class GridViewWithHeaderAndFooter extends GridView {
    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
