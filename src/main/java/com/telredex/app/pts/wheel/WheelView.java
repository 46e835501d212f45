/*
 * Draws a vertical item wheel: each adapter item is a child laid out at the top, and dispatchDraw
 * translates the current item and its neighbours into place from currentItem and a pixel offset.
 * scroll() animates offset, steps currentItem for each item height crossed and settles on the
 * nearest item. setCurrentItem wraps or clamps the index and notifies the changed listeners.
 */
package com.telredex.app.pts.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel (the slot machine's reel): the current item sits in the middle with its neighbours above
 * and below, and scroll() spins it by a number of items. Each item view is drawn wherever its index shows.
 */
public class WheelView extends ViewGroup {
    /**
     * Listeners are called from copies of these lists, so a callback may add a listener without
     * disturbing the loop in progress.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private AbstractWheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    /** How far (px) the wheel has moved past currentItem towards the next item. */
    private float offset;
    private ValueAnimator scroller;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        resetState();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        // With 5 items, cyclic maps -1 to ((-1 % 5) + 5) % 5 = 4; non-cyclic clamps 7 to 4 and -1
        // to 0.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        // No notification when the index is unchanged, for example when a non-cyclic wheel is
        // pushed past its last item.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, index);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Spins the wheel by itemsToScroll items (negative: backwards) over time ms; it stops on an item. */
    public void scroll(int itemsToScroll, int time) {
        // A cancelled earlier spin skips its settling, so offset carries over and the new spin
        // starts from the partly moved position.
        stopScrolling();
        final int itemHeight = itemHeight();
        // Without measured children there is no spacing to animate, so the index jumps and no
        // scroll listener is told.
        if (itemHeight == 0) {
            setCurrentItem(currentItem + itemsToScroll);
            return;
        }
        for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
        // The animated value is absolute; the array keeps the previous value so each frame adds
        // only its delta to offset.
        final float[] last = {0};
        scroller = ValueAnimator.ofFloat(0, (float) itemsToScroll * itemHeight).setDuration(time);
        scroller.setInterpolator(new DecelerateInterpolator());
        scroller.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            offset += value - last[0];
            last[0] = value;
            // One frame can cross several items: with 50 px items, offset 0 plus a delta of 120
            // steps twice and leaves 20.
            while (offset >= itemHeight) { offset -= itemHeight; setCurrentItem(currentItem + 1); }
            while (offset <= -itemHeight) { offset += itemHeight; setCurrentItem(currentItem - 1); }
            invalidate();
        });
        scroller.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // Android calls onAnimationEnd after a cancel too; this flag keeps a cancelled
                // spin from settling or reporting finished.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                scroller = null;
                // settle on the nearest item
                if (offset > itemHeight / 2f) setCurrentItem(currentItem + 1);
                else if (offset < -itemHeight / 2f) setCurrentItem(currentItem - 1);
                // With 50 px items, an offset of 30 is past 25 and moves to the next item, while
                // 20 stays; either way the remainder is dropped here.
                offset = 0;
                invalidate();
                for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(WheelView.this);
            }
        });
        scroller.start();
    }

    /** Stops any spin, settles on the current item and takes the item views from the adapter again. */
    public void resetState() {
        stopScrolling();
        offset = 0;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // One child per item, each made fresh because convertView is always null here.
        for (int i = 0; i < count; i++) addView(adapter.getItem(i, null, this));
        if (count > 0 && currentItem >= count) currentItem = count - 1;
        requestLayout();
        invalidate();
    }

    private void stopScrolling() {
        if (scroller != null) scroller.cancel();
        scroller = null;
    }

    private int itemHeight() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // An UNSPECIFIED height lets each item take its natural height; the width is the inner
            // width inside the padding.
            getChildAt(i).measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // every item is laid out at the top; dispatchDraw moves each to where its index shows
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), 0, getPaddingLeft() + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int count = getChildCount();
        int itemHeight = itemHeight();
        if (count == 0 || itemHeight == 0) return;
        // Rows drawn on each side of centre: a height of 300 with 50 px items gives 300 / 50 / 2 +
        // 1 = 4, so k runs from -4 to 5 and covers both edges while offset shifts the rows.
        int half = getHeight() / itemHeight / 2 + 1;
        // Top of the current item: (300 - 50) / 2 - offset = 125 - offset, so a positive offset
        // moves the rows up.
        float centerTop = (getHeight() - itemHeight) / 2f - offset;
        for (int k = -half; k <= half + 1; k++) {
            int index = currentItem + k;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            canvas.save();
            canvas.translate(getPaddingLeft(), centerTop + k * itemHeight);
            getChildAt(index).draw(canvas);
            canvas.restore();
        }
    }
}
