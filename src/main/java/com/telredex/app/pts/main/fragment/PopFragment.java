/*
 * Fragment page whose content is a single ObservableScrollView inside the flexible-space base
 * layout. It ignores the scroll callbacks itself and hands its scroll view and offset to an
 * IUpdateSpaceListener, so the host can adjust the shared header space. The host must call
 * setOnIUpdateSpace before the view is created, because onCreateView already calls
 * updateFlexibleSpace, which uses the listener.
 */
package com.telredex.app.pts.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;

@SuppressWarnings("deprecation")
public class PopFragment
        extends FlexibleSpaceWithImageBaseFragment<ObservableScrollView> {

    private IUpdateSpaceListener mListener;

    public PopFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_flexiblespacewithimagescrollview, container, false);
        final ObservableScrollView scrollView = (ObservableScrollView) view.findViewById(R.id.scroll);
        // Lets the root view group take over touch events from the scroll view.
        scrollView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));

        Bundle args = getArguments();
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            // The restored scroll waits for the first global layout, because before layout the
            // content has no height and scrollTo would stay at 0.
            ScrollUtils.addOnGlobalLayoutListener(scrollView, new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollY);
                }
            });
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }
        scrollView.setScrollViewCallbacks(this);
        return view;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int mActionState) {
        // nothing to do in this fragment
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // nothing to do in this fragment
    }

    @Override
    public void onActionDown(int mActionState) {
        // nothing to do in this fragment
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState mActionState) {
        // nothing to do in this fragment
    }

    /**
     * Scrolls the view to scrollY, then passes the same value and the fragment's view to the
     * two-argument overload, which notifies the listener.
     */
    @Override
    public void updateFlexibleSpace(int scrollY) {
        ObservableScrollView scrollView = getScrollable();
        scrollView.scrollVerticallyTo(scrollY);
        updateFlexibleSpace(scrollY, getView());
    }

    @Override
    public void onDiffYFromTopPosition(float diffY) {
        // nothing to do in this fragment
    }

    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        mListener = listener;
    }

    /**
     * The mActionState parameter carries the scroll offset supplied by callers. The scroll view is
     * looked up from the given view on each call and handed to the listener together with that
     * value.
     */
    @Override
    protected void updateFlexibleSpace(int mActionState, View view) {
        final ObservableScrollView scrollView = (ObservableScrollView) view.findViewById(R.id.scroll);
        mListener.setOnIUpdateSpace(mActionState, scrollView);
    }

    @Override
    public void adjustScroll(int mActionState) {
        // nothing to do in this fragment
    }
}
