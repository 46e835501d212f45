/*
 * Caps the height a RecyclerView measures itself to, once setMaxHeight has been given a value of
 * zero or more.
 */
package com.telredex.app.pts.main.flb.NestedScrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * -1 means no cap.
     */
    private int mMaxHeight = -1;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        // Example with a cap of 300: an EXACTLY 500 spec becomes AT_MOST 300, an UNSPECIFIED spec
        // also becomes AT_MOST 300, and an EXACTLY 200 spec is left as it is.
        if (mMaxHeight >= 0 && (heightMode == MeasureSpec.UNSPECIFIED || heightSize > mMaxHeight)) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int mHeight){
        // A new layout pass is requested only when the cap actually changes.
        if(mMaxHeight != mHeight){
            mMaxHeight = mHeight;
            requestLayout();
        }
    }
}
