/*
 * Drives a ShimmerTextView's gradient position with an endless linear ValueAnimator that runs from
 * 0 to twice the view's width every 1500 ms. start always cancels first, so at most one view is
 * animated, and cancel also clears the view's shimmer.
 */
package com.telredex.app.pts.viewhelper.shimmer;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/** Sweeps a band of light across a ShimmerTextView again and again until cancelled. */
public class Shimmer {
    private static final int DURATION_MS = 1500;
    private ValueAnimator mAnimator;
    private ShimmerTextView mView;

    public void start(final ShimmerTextView view) {
        cancel();
        mView = view;
        // the width is known only after layout
        view.post(() -> {
            // The posted block can run after cancel or after a later start. It does nothing if
            // another view has taken over, or if an earlier post from the same view already
            // created the animator.
            if (mView != view || mAnimator != null) return;
            mAnimator = ValueAnimator.ofFloat(0, view.getWidth() * 2f).setDuration(DURATION_MS);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(a -> view.setGradientX((float) a.getAnimatedValue()));
            mAnimator.start();
        });
    }

    public void cancel() {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = null;
        if (mView != null) mView.clearShimmer();
        mView = null;
    }
}
