package com.telredex.app.kakaobulider.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager for use inside a bottom sheet. BottomSheetBehavior follows the first scrolling view
 * it finds among the children, which would be whatever page was added first; this pager lists the
 * page on screen first, and asks the sheet to look again whenever the page changes, so the list on
 * screen is the one that scrolls with the sheet.
 */
public class BottomSheetViewPager extends ViewPager {

    // ViewPager keeps each page's adapter position in a field its LayoutParams don't expose.
    private static Field sPositionField;

    static {
        // If the field isn't found, sPositionField stays null, currentPage() returns null and
        // children keep their normal order.
        try {
            sPositionField = ViewPager.LayoutParams.class.getDeclaredField("position");
            sPositionField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            sPositionField = null;
        }
    }

    public BottomSheetViewPager(Context context) {
        this(context, null);
    }

    public BottomSheetViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The behavior picks its scrolling child again on the sheet's next layout.
                ViewParent parent = getParent();
                // Every ancestor View is asked to lay out again, so the sheet's layout reaches the
                // behavior wherever it sits up the tree.
                while (parent instanceof View) {
                    ((View) parent).requestLayout();
                    parent = parent.getParent();
                }
            }
        });
    }

    @Override
    public View getChildAt(int index) {
        // If no child holds the current item (for example, before the adapter has added pages),
        // the normal order is used.
        View current = currentPage();
        if (current == null) return super.getChildAt(index);
        // Example: children A, B, C with C current at index 2. getChildAt(0) gives C,
        // getChildAt(2) gives A, and getChildAt(1) stays B.
        int currentIndex = indexOfChild(current);
        // Swap the page on screen with the first child.
        if (index == 0) return current;
        if (index == currentIndex) return super.getChildAt(0);
        return super.getChildAt(index);
    }

    private View currentPage() {
        if (sPositionField == null) return null;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // super.getChildAt is used so the search doesn't recurse into the swapped order.
            View child = super.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            try {
                // Decor views such as tab strips carry no page position and are skipped.
                if (!lp.isDecor && sPositionField.getInt(lp) == getCurrentItem()) return child;
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
