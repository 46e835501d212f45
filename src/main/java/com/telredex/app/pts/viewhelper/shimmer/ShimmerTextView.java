package com.telredex.app.pts.viewhelper.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view whose letters a band of light can sweep across (driven by Shimmer). */
public class ShimmerTextView extends TextView {
    private final Matrix mMatrix = new Matrix();
    private LinearGradient mGradient;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The band's edges take the text colour current at this size change. A colour set later
        // shows only after the next size change.
        int base = getCurrentTextColor();
        // the light band is as wide as the view and starts just left of it
        mGradient = new LinearGradient(-w, 0, 0, 0, new int[]{base, Color.WHITE, base}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    }

    /** x of the band's right edge; 0 puts it just before the text, 2 * width past it. */
    void setGradientX(float x) {
        // No gradient exists before the first size change, so earlier calls do nothing.
        if (mGradient == null) return;
        // The band spans -w..0 and is shifted right by x. At x = w its right edge meets the view's
        // right edge.
        mMatrix.setTranslate(x, 0);
        mGradient.setLocalMatrix(mMatrix);
        getPaint().setShader(mGradient);
        invalidate();
    }

    void clearShimmer() {
        // Without a shader the text draws in its plain colour again.
        getPaint().setShader(null);
        invalidate();
    }
}
