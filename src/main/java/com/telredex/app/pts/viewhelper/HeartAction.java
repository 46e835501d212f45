/*
 * Shows a one-shot heart over a view: show() puts a mutated heart drawable on the root view's
 * overlay, centred on the anchor. An 800 ms animator then resizes and fades it each frame and
 * removes it from the overlay at the end.
 */
package com.telredex.app.pts.viewhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import com.telredex.app.pts.a.R;

/** The "liked" feedback: a heart pops up over the given view, grows and fades away. */
public class HeartAction {
    private static final int DURATION_MS = 800;
    private final View mAnchor;

    private HeartAction(View anchor) {
        mAnchor = anchor;
    }

    public static HeartAction on(View anchor) {
        return new HeartAction(anchor);
    }

    public void show() {
        final View root = mAnchor.getRootView();
        // mutate() keeps the per-frame alpha and bounds changes from reaching other users of this
        // drawable.
        final Drawable heart = mAnchor.getContext().getResources().getDrawable(R.drawable.ic_like_fill_24, null).mutate();
        int[] at = new int[2], rootAt = new int[2];
        mAnchor.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        // Overlay coordinates are the root's, so the anchor's window position has the root's
        // subtracted.
        final int cx = at[0] - rootAt[0] + mAnchor.getWidth() / 2;
        final int cy = at[1] - rootAt[1] + mAnchor.getHeight() / 2;
        final float max = 96 * mAnchor.getResources().getDisplayMetrics().density;
        final ViewOverlay overlay = root.getOverlay();
        overlay.add(heart);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        anim.addUpdateListener(a -> {
            float t = a.getAnimatedFraction();
            // With max 192 px, t = 0.25 gives a side of (int)(192 * 0.7) = 134, so half is 67.
            int half = (int) (max * (0.4f + 0.6f * Math.min(1f, t * 2))) / 2; // grows in the first half
            heart.setBounds(cx - half, cy - half, cx + half, cy + half);
            // Alpha stays 255 until t = 0.5 and then falls linearly; t = 0.75 gives 127.
            heart.setAlpha((int) (255 * Math.min(1f, (1 - t) * 2)));          // fades in the second
            root.invalidate();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.remove(heart);
            }
        });
        anim.start();
    }
}
