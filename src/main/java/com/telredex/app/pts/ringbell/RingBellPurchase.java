/*
 * Shows a list of BellInfo items fetched by RingBellLoader, with a spacer header sized to the
 * flexible header height and a background that slides as the list scrolls. setRequest must be
 * called before the view is created, because onCreateView starts the loader and takes its id and
 * request type from mRequestType. When the load finishes, the loader is destroyed, the list is
 * rebuilt through setPurchase, and any scroll position last recorded by updateFlexibleSpace(int)
 * is reapplied. An ARG_SCROLL_Y argument restores the initial scroll once the recycler has been
 * laid out.
 */
package com.telredex.app.pts.ringbell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.adapter.RingBellAdapter;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.ThemeItem;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

public class RingBellPurchase extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> implements RingBellAdapter.RingBellListener {
    private View view;
    private ObsRecyclerView mRecylerView;
    private RingBellAdapter mAdapter;

    private final int resource = R.layout.fragment_recycler;
    private View mHeaderView;
    private IUpdateSpaceListener mListener;
    /**
     * Serves both as the loader id and as the request type passed to RingBellLoader; it stays 0
     * until setRequest is called.
     */
    private int mRequestType;
    /**
     * Last scroll offset recorded by updateFlexibleSpace(int); it is reapplied after each load
     * when it is non-zero.
     */
    private int mCurrentScrollPosition = 0;

    public RingBellPurchase() {
        super();
    }

    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        mListener = listener;
    }

    @Override
    public void OnRingInfo(BellInfo bellInfo, boolean b) {

    }

    @Override
    public void OnAlramInfo(int i, ThemeItem themeItem) {

    }

    @Override
    public void onActionDown(int r) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStae) {
        view = inflater.inflate(resource, container, false);
        mRecylerView = (ObsRecyclerView) view.findViewById(R.id.scroll);
        GridLayoutManager gm = new GridLayoutManager(getActivity(), 1);
        mRecylerView.setLayoutManager(gm);
        gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecylerView.setHasFixedSize(false);
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        MainFragmentManager sm = new MainFragmentManager();
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
        mFlexibleSpaceHeight = sm.getHeaderViewSpaceSize(getActivity(), "sorimoa");
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight));

        final Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = bundle.getInt("ARG_SCROLL_Y", 0);
            // Deferred until the recycler's next global layout pass, so the offset scroll runs on
            // a measured view.
            ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
                @Override
                public void run() {
                    // Only the part of the offset within one header height is kept: with a height
                    // of 300, a scrollY of 500 gives 200, so position 0 is shifted up by 200.
                    int offset = scrollY % mFlexibleSpaceHeight;
                    RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
                    if(lm != null && lm instanceof GridLayoutManager) {
                        GridLayoutManager blm = (GridLayoutManager)lm;
                        blm.scrollToPositionWithOffset(0, -offset);
                    }
                }
            });
            // Positions the background and notifies the host for the restored offset right away,
            // without waiting for the layout pass.
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }
        mRecylerView.setScrollViewCallbacks(this);

        // Uses the activity's support loader manager, so this loader id shares one namespace with
        // other loaders in the same activity.
        getActivity().getSupportLoaderManager().initLoader(mRequestType, null, this);
        return view;
    }

    public void setRequest(String type) {
        // A type that is not a decimal integer throws NumberFormatException.
        mRequestType = Integer.valueOf(type);
    }

    public void setPurchase(ArrayList<BellInfo> bellInfo) {
        // Each call builds a new adapter with the spacer header passed in, replacing whatever the
        // recycler showed before.
        mAdapter = new RingBellAdapter(getActivity(), 0, bellInfo, mHeaderView);
        mAdapter.setRingBellListener(this);
        mRecylerView.setAdapter(mAdapter);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Paired with the hide at the start of onLoadFinished.
        showProgressDialog();

        return new RingBellLoader(getActivity(), 0, mRequestType);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object result)
    {
        try {
            // Hidden before the isAdded check, so the dialog is dismissed even when the fragment
            // has been detached.
            hideProgressDialog();
            if (!isAdded())
                return;

            try {
                // Destroying the loader on both loader managers, with failures ignored, means the
                // next initLoader with this id starts a new load instead of redelivering this
                // result.
                getActivity().getLoaderManager().destroyLoader(loader.getId());
                getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
            } catch (Exception e) {}
            if (result == null)
                return;

            setPurchase((ArrayList<BellInfo>) result);
            // Reapplies the last recorded scroll with the same modulo as the ARG_SCROLL_Y restore.
            // Any exception here, including one from a zero header height in the modulo, is
            // dropped by the outer catch.
            if (mCurrentScrollPosition != 0) {
                int offset = mCurrentScrollPosition % mFlexibleSpaceHeight;
                RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
                if(lm != null && lm instanceof GridLayoutManager) {
                    GridLayoutManager blm = (GridLayoutManager)lm;
                    blm.scrollToPositionWithOffset(0, -offset);
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void updateFlexibleSpace(int scrollY) {
        mCurrentScrollPosition = scrollY;
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // The background starts one header height down and rises as the list scrolls: with a
        // height of 300, a scrollY of 100 gives 200, and any scrollY of 300 or more gives 0.
        ViewHelper.setTranslationY(view.findViewById(R.id.list_background), Math.max(0, -scrollY + mFlexibleSpaceHeight));
        if (mListener != null) {
            mListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
        }
    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1, int direction) {

    }

    @Override
    public void onDiffYFromTopPosition(float height) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int itemLast) {

    }
}
