/*
 * Shows a category list, loaded by a RingBellLoader chosen by the request type, inside a
 * single-column recycler with a flexible header space. setRequest must run before onCreateView,
 * because the request type is both the loader id passed to initLoader and the switch used in
 * onCreateLoader and onLoadFinished. When loading ends, bell-category requests get a
 * RingCategoryAdapter built from the header view, and other requests get their CategoryItem array
 * shown through setCategoryAdapter. Clicks open RingBellCategoryView or RingBellCategoryDetail
 * through startFragment. The last scroll offset is kept so the list can be repositioned once data
 * arrives.
 */
package com.telredex.app.pts.ringbell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.adapter.CategoryAdapter;
import com.telredex.app.pts.main.adapter.RingCategoryAdapter;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.packet.pts.CategoryItem;
import com.nineoldandroids.view.ViewHelper;

import java.text.DecimalFormat;

public class RingBellCategory extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView>
        implements RingCategoryAdapter.OnRingBellCategory, ICategoryClickListener, LoaderManager.LoaderCallbacks<Object> {

    private ObsRecyclerView mRecylerView;
    private View view;
    private final int resource = R.layout.fragment_recycler;
    private RingCategoryAdapter mAdapter;
    private View mHeaderView;
    private int mRequestType;
    /**
     * Receives scroll offsets from updateFlexibleSpace; it is public and can also be set through
     * setOnIUpdateSpace.
     */
    public IUpdateSpaceListener upadteSpaceListener;
    private String extra;
    private CategoryAdapter cAdapter;


    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        this.upadteSpaceListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);
        mRecylerView = (ObsRecyclerView) view.findViewById(R.id.scroll);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mRecylerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecylerView.setHasFixedSize(false);
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        MainFragmentManager mainMg = new MainFragmentManager();
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
        mFlexibleSpaceHeight = mainMg.getHeaderViewSpaceSize(getActivity(), "sorimoa");
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight)
        );

        // When the arguments carry ARG_SCROLL_Y, the list is scrolled after the first layout so
        // the header offset matches. Example: with a header height of 300 and scrollY 450, the
        // offset is 150, so item 0 is placed 150 pixels above the top. mFlexibleSpaceHeight must
        // be non-zero for the modulo.
        final Bundle args = getArguments();
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
                @Override
                public void run() {
                    int offset = scrollY % mFlexibleSpaceHeight;
                    RecyclerView.LayoutManager rv_manager = mRecylerView.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so the grid set above passes
                    // this check.
                    if (rv_manager != null && (rv_manager instanceof LinearLayoutManager)) {
                        ((LinearLayoutManager) rv_manager).scrollToPositionWithOffset(0, -offset);
                    }
                }
            });
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }

        mRecylerView.setScrollViewCallbacks(this);
        // Uses mRequestType as the loader id, so fragments with the same request type share one
        // loader in the activity's manager.
        getActivity().getSupportLoaderManager().initLoader(mRequestType, null, this);
        return view;
    }


    /**
     * Parses the request type from a string; a non-numeric value throws NumberFormatException.
     * Call it before the view is created.
     */
    public void setRequest(String position) {
        mRequestType = Integer.valueOf(position);
    }

    public void setBellCategoryView() {
        mAdapter = new RingCategoryAdapter(getActivity(), mHeaderView);
        mAdapter.setOnRingBellCate(this);
        mRecylerView.setAdapter(mAdapter);
    }

    public void setCommonCategory(CategoryItem[] dataArray) {
        cAdapter = new CategoryAdapter(getActivity(), dataArray);
        cAdapter.setOnCategoryItemClick(this);
        // Item clicks reach this fragment through the listener passed to setCategoryAdapter.
        setCategoryAdapter(mRecylerView, dataArray, "sorimoa", mHeaderView, this);
    }

    /**
     * Turns the zero-based position into a one-based code of at least two digits: pos 0 gives 01,
     * pos 9 gives 10, and pos 99 gives 100, because the pattern sets only a minimum width.
     */
    @Override
    public void onEvent(int pos, String title) {
        DecimalFormat df = new DecimalFormat("00");
        String ringBellExtra = df.format(pos + 1);
        Bundle bundle = new Bundle();
        bundle.putString("bell_extra", ringBellExtra);
        bundle.putString("title", title);
        startFragment(RingBellCategoryView.class, bundle);
    }

    @Override
    public void onCategoryClicked(CategoryItem cateItem) {
        // The item travels in the bundle as a Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("categoryItem", cateItem);
        startFragment(RingBellCategoryDetail.class, bundle);
    }

    /**
     * Last offset reported through updateFlexibleSpace(int); used to reposition the list after
     * data arrives.
     */
    private int mCurrentScrollPosition = 0;

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // The dialog opened here is closed at the start of onLoadFinished.
        showProgressDialog();
        // Mode 0 is used for REQ_BELL_CATEGORY and mode 1 for every other request type.
        if (mRequestType == RingBellLoader.REQ_BELL_CATEGORY) {
            return new RingBellLoader(getActivity(), 0, mRequestType);
        } else {
            return new RingBellLoader(getActivity(), 1, mRequestType);
        }
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        try {
            // Hidden before the isAdded check, so a detached fragment does not leave the dialog
            // showing.
            hideProgressDialog();
            if (!isAdded()) {
                return;
            }
            try {
                // Destroys the finished loader in both managers; any failure here is ignored.
                getActivity().getLoaderManager().destroyLoader(loader.getId());
                getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
            } catch (Exception e) {
            }
            if (data == null) return;
            // The bell-category path uses data only for the null check. Other types need data to
            // be a CategoryItem array, and a failed cast is swallowed by the outer catch.
            if (mRequestType == RingBellLoader.REQ_BELL_CATEGORY) {
                setBellCategoryView();
            } else {
                setCommonCategory((CategoryItem[]) data);
            }
            // Zero means no scroll was recorded, so nothing is repositioned; otherwise the same
            // modulo as in onCreateView is applied.
            if (mCurrentScrollPosition != 0) {
                int offset = mCurrentScrollPosition % mFlexibleSpaceHeight;
                RecyclerView.LayoutManager rv_manager = mRecylerView.getLayoutManager();
                if (rv_manager != null && (rv_manager instanceof GridLayoutManager)) {
                    ((GridLayoutManager) rv_manager).scrollToPositionWithOffset(0, -offset);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void updateFlexibleSpace(int scrollY) {
        mCurrentScrollPosition = scrollY;
    }

    /**
     * Background translation is max(0, height minus scrollY): with a height of 300, scrollY 100
     * gives 200 and scrollY 400 gives 0, so the background never moves above the top.
     */
    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // Translate list background
        ViewHelper.setTranslationY(view.findViewById(R.id.list_background),
                Math.max(0, -scrollY + mFlexibleSpaceHeight));
        if (upadteSpaceListener != null)
            upadteSpaceListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
    }

    /**
     * The remaining scroll callbacks are empty; scroll state reaches this fragment only through
     * the two updateFlexibleSpace methods.
     */
    @Override
    public void adjustScroll(int scrollY) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean b, boolean b2, int i2) {

    }

    @Override
    public void onDiffYFromTopPosition(float diff) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onActionDown(int actionDownPosition) {

    }
}
