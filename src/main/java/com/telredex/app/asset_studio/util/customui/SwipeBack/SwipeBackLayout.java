package com.telredex.app.asset_studio.util.customui.SwipeBack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps a screen's content so it can be dragged off the screen to close its activity. The
 * direction mode says from which side the drag starts (bits may be combined); a release past a
 * third of the size, or a fling, finishes the activity, anything less slides the content back.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int FROM_LEFT = 1;
    public static final int FROM_TOP = 2;
    public static final int FROM_RIGHT = 4;
    public static final int FROM_BOTTOM = 8;

    private int mDirectionMode = FROM_LEFT;
    private final ViewDragHelper mDragHelper;
    private View mContent;
    private boolean mFinishing;

    public SwipeBackLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeBackLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDirectionMode(int directionMode) {
        mDirectionMode = directionMode;
    }

    private boolean has(int mode) {
        return (mDirectionMode & mode) != 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) mContent = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null && getChildCount() > 0) mContent = getChildAt(0);
        return mContent != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mContent == null) return super.onTouchEvent(event);
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (mFinishing) {
            Activity activity = activity();
            if (activity != null) activity.finish();
        }
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == mContent && !mFinishing;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int min = has(FROM_RIGHT) ? -getWidth() : 0;
            int max = has(FROM_LEFT) ? getWidth() : 0;
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            int min = has(FROM_BOTTOM) ? -getHeight() : 0;
            int max = has(FROM_TOP) ? getHeight() : 0;
            return Math.max(min, Math.min(max, top));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return has(FROM_LEFT) || has(FROM_RIGHT) ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return has(FROM_TOP) || has(FROM_BOTTOM) ? getHeight() : 0;
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            int left = child.getLeft();
            int top = child.getTop();
            int finalLeft = 0;
            int finalTop = 0;
            float fling = mDragHelper.getMinVelocity() * 4;
            if (left > getWidth() / 3 || (left > 0 && xvel > fling)) finalLeft = getWidth();
            else if (left < -getWidth() / 3 || (left < 0 && xvel < -fling)) finalLeft = -getWidth();
            else if (top > getHeight() / 3 || (top > 0 && yvel > fling)) finalTop = getHeight();
            else if (top < -getHeight() / 3 || (top < 0 && yvel < -fling)) finalTop = -getHeight();
            mFinishing = finalLeft != 0 || finalTop != 0;
            if (mDragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
                postInvalidateOnAnimation();
            } else if (mFinishing) {
                Activity activity = activity();
                if (activity != null) activity.finish();
            }
        }
    }
}
