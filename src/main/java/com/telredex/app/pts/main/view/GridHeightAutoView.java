package com.telredex.app.pts.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView that, while expanded, grows to whatever height its content needs
 * instead of scrolling on its own.
 */
public class GridHeightAutoView extends GridView {


    /**
     * Starts expanded, so the grid sizes itself to its content until setExpanded(false) is called.
     */
    boolean expanded = true;

    public GridHeightAutoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridHeightAutoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridHeightAutoView(Context context) {
        super(context);
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (isExpanded())
        {
            // Calculate entire height by providing a very large height hint.
            // View.MEASURED_SIZE_MASK represents the largest height possible.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
                    MeasureSpec.AT_MOST);
            // Measuring with AT_MOST and the largest size lets the grid report the full height of
            // all rows, so the parent, not the grid, does any scrolling.
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Writing the measured height back into the layout params keeps later layouts at the
            // full height; this assumes the view already has layout params.
            params.height = getMeasuredHeight();
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }
}
