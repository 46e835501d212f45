package com.telredex.app.pts.main.scrollview;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Small helpers for the flexible-space headers that follow the observable scroll views.
 */
public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * Clamps value into [minValue, maxValue].
     */
    public static float getFloat(float value, float minValue, float maxValue) {
        return Math.min(maxValue, Math.max(minValue, value));
    }

    /**
     * baseColor with its alpha replaced by alpha (0..1), so a bar can fade in as the page scrolls.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Example: alpha 0.5 gives 127 in the top byte; alpha below 0 or above 1 is clamped to 0
        // or 255.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        // The alpha byte and rgb never overlap, so adding them is the same as OR.
        return a + rgb;
    }

    /**
     * Runs runnable once, after the view's next layout pass, when its sizes are known.
     */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so a layout the runnable causes does not run it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
