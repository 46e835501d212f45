/*
 * Shows the font maker screen: a one-column recycler whose FontMakerAdapter is handed a
 * font-editor view inflated here, built on the flexible-space scroll base class. onCreateView
 * first makes sure the PTSFont folder exists on external storage, then sets up the recycler and
 * applies any scroll passed in the arguments. updateFlexibleSpace and the scroll callbacks have
 * empty bodies here, so scrolling changes nothing outside the recycler.
 */
package com.telredex.app.pts.main.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.adapter.FontMakerAdapter;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;

import java.io.File;

public class FontMakeFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {
    private final int resource = R.layout.fragment_recycler;
    private ObsRecyclerView mRecylerView;
    private View mHeaderView, mThisView;
    /**
     * Hides the inherited field of the same name; nothing in this class assigns it, so reads here
     * see 0.
     */
    private int mFlexibleSpaceHeight;
    private IUpdateSpaceListener mListener;
    private FontMakerAdapter mAdapter;
    private View mFontRefreshView;
    /**
     * Evaluated once, when the class is initialised, as the external storage root plus /PTSFont.
     */
    public final static String DEFAULT_TTF_PATH = Environment.getExternalStorageDirectory() + "/PTSFont";

    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mThisView = inflater.inflate(resource, container, false);
        // Creates the folder before the adapter is built; mkdirs also creates missing parent
        // folders, and an existing folder is left alone.
        initDefaultPath();

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
        mRecylerView = (ObsRecyclerView) mThisView.findViewById(R.id.scroll);

        // The header height comes from mFlexibleSpaceHeight, which is 0 in this class.
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                mFlexibleSpaceHeight));
        mRecylerView.setHasFixedSize(false);

        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) mThisView.findViewById(R.id.fragment_root));

        Bundle args = getArguments();
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
                @Override
                public void run() {
                    // The guard keeps the modulo from dividing by zero while mFlexibleSpaceHeight
                    // is 0; the offset is then 0 and item 0 is aligned with the top.
                    int offset = mFlexibleSpaceHeight > 0 ? scrollY % mFlexibleSpaceHeight : 0;
                    // Scrolls only if the recycler has a GridLayoutManager at layout time;
                    // otherwise the runnable does nothing.
                    RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
                    if (lm != null && lm instanceof GridLayoutManager) {
                        ((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
                    }
                }
            });
            // updateFlexibleSpace has an empty body in this class, so this call and the one below
            // change nothing.
            updateFlexibleSpace(scrollY, mThisView);
        } else {
            updateFlexibleSpace(0, mThisView);
        }

        mFontRefreshView = inflater.inflate(R.layout.view_font_editor, null);
        mFontRefreshView.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // getActivity() must be a BaseActivity for this cast to succeed; the adapter receives the
        // editor view inflated above.
        mAdapter = new FontMakerAdapter((BaseActivity) getActivity(), mFontRefreshView);
        mRecylerView.setAdapter(mAdapter);
        return mThisView;
    }

    private void initDefaultPath() {
        File defPath = new File(DEFAULT_TTF_PATH);
        if(!defPath.exists())
            defPath.mkdirs();
    }

    @Override
    public void adjustScroll(int scrollY) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean b, boolean b2, int deltaY) {

    }

    @Override
    public void onDiffYFromTopPosition(float diffY) {

    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onActionDown(int y) {

    }
}
