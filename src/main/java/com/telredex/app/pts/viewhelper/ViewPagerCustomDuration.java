package com.telredex.app.pts.viewhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** A banner pager whose page changes glide more slowly than ViewPager's own (fixed duration). */
public class ViewPagerCustomDuration extends ViewPager {
    private static final int SCROLL_MS = 800;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // ViewPager takes its scroll duration from this private scroller
            Field field = ViewPager.class.getDeclaredField("mScroller");
            // mScroller is private. If the field is missing, the catch keeps the default scroller.
            field.setAccessible(true);
            field.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The requested duration is ignored, so every page change takes 800 ms.
                    super.startScroll(startX, startY, dx, dy, SCROLL_MS);
                }
            });
        } catch (ReflectiveOperationException e) {
            // the pager keeps its default duration
        }
    }
}
