package com.telredex.app.pts.main.scrollview;

import android.view.View;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;

/**
 * Base of the pager pages that sit under a flexible header: the page's scrollable (S) reports
 * its scroll here, and the page moves its own header parts in updateFlexibleSpace.
 */
public abstract class FlexibleSpaceWithImageBaseFragment<S extends Scrollable> extends BaseFragment
        implements ObservableScrollViewCallbacks {

    /** Height of the header space above the page's list, in pixels. */
    protected int mFlexibleSpaceHeight;

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Scroll reports can arrive while the fragment has no view; nothing is moved then.
        View view = getView();
        if (view != null) {
            updateFlexibleSpace(scrollY, view);
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    /**
     * Called by the pager's owner when another page scrolled, so this page follows.
     */
    public void updateFlexibleSpace(int scrollY) {
        View view = getView();
        if (view != null) {
            updateFlexibleSpace(scrollY, view);
        }
    }

    protected abstract void updateFlexibleSpace(int scrollY, View view);

    /**
     * The page's scrollable, which its layout names R.id.scroll; null without a view.
     */
    @SuppressWarnings("unchecked")
    protected S getScrollable() {
        View view = getView();
        // The cast checks only Scrollable; the view named R.id.scroll must also be of the page's
        // own S type.
        return view == null ? null : (S) view.findViewById(R.id.scroll);
    }
}
