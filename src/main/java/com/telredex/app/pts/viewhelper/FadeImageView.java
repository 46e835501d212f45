/*
 * Fades each non-null image set through setImageDrawable in from transparent over 300 ms; clearing
 * the image does not animate.
 */
package com.telredex.app.pts.viewhelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that fades each newly set image in. */
public class FadeImageView extends ImageView {
    private static final int FADE_MS = 300;

    public FadeImageView(Context context) {
        this(context, null);
    }

    public FadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            // Alpha is reset to 0 first, so an image replacing one that is still fading starts its
            // fade over.
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_MS).start();
        }
    }
}
