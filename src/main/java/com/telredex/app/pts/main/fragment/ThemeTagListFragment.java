/*
 * Displays banner items in a grid. onCreateView inflates the layout, configures an ObsRecyclerView
 * with a GridLayoutManager, and starts an AsyncTask that fetches the banner list on a background
 * thread and, back on the UI thread, binds it with setCommonTagAdapter. The setters store server
 * type, column count, collection type and position, but only server type and column count are read
 * here, and they must be set before onCreateView because the grid and the request read them then.
 * Every scroll callback required by ObservableScrollViewCallbacks does nothing.
 */
package com.telredex.app.pts.main.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.interfaces.ISendBannerListener;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.packet.pts.CollectionBannerItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;

public class ThemeTagListFragment extends BaseFragment implements ObservableScrollViewCallbacks {
    private String mCollectionType;
    private ObsRecyclerView mRecylerView;
    private String mServerType;
    private View mThisView;
    private int mPosition = 0;
    private int numColumn = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mThisView = inflater.inflate(R.layout.fragment_tag_layout, container, false);
        initView();
        // The request starts on each view creation, so recreating the view fetches the banners
        // again.
        new CollectionBannerAsynck().execute(new Void[0]);
        return this.mThisView;
    }

    private void initView() {
        this.mRecylerView = (ObsRecyclerView) this.mThisView.findViewById(R.id.scroll);
        // Uses the column count as the span count; a value set through setNumColumn after this
        // point does not change this layout manager.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), this.numColumn);
        this.mRecylerView.setLayoutManager(mLayoutManager);
        this.mRecylerView.setHasFixedSize(false);
        this.mRecylerView.setTouchInterceptionViewGroup((ViewGroup) this.mThisView.findViewById(R.id.fragment_root));
        // Every item occupies exactly one span, so each row holds numColumn banners.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setNumColumn(int numColumn) {
        this.numColumn = numColumn;
    }

    public void setCollectionType(String _type) {
        this.mCollectionType = _type;
    }

    /**
     * Makes a blocking network call, and is only invoked from doInBackground. Returns null when
     * the request throws or when the packet or its data is null; otherwise returns the packet's
     * data cast to a banner array.
     */
    private CollectionBannerItem[] requestCollectionBannerItem() {
        Packet packet;
        Request request = null;
        try {
            request = new Request("main");
            request.params.put("req", "req_banner_list_more");
            request.params.put("servertype", this.mServerType);
            Log.d("ThemeTag", "ServerType : " + this.mServerType);
            // banner_type is sent as null, while servertype is whatever setServerType last stored.
            request.params.put("banner_type", null);
            packet = PTSSession.sendPacket("http://app.example:201/api/server", new Packet<>(request));
        } catch (NetworkUnstableException e) {
            e.printStackTrace();
            packet = null;
        } catch (Exception e2) {
            packet = null;
        }
        if (packet != null) {
            CollectionBannerItem[] mTmpAllCommonItem = (CollectionBannerItem[]) packet.getData();
            if (mTmpAllCommonItem != null) {
                return mTmpAllCommonItem;
            }
            return null;
        }
        return null;
    }

    public void setServerType(String type) {
        this.mServerType = type;
    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    @Override
    public void onActionDown(int _y) {
    }

    @Override
    public void onDiffYFromTopPosition(float diff) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState state) {
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int pager) {
    }

    private class CollectionBannerAsynck extends AsyncTask<Void, Void, CollectionBannerItem[]> {
        private CollectionBannerAsynck() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background fetch, so the progress dialog is visible
            // while the request is in flight.
            ThemeTagListFragment.this.showProgressDialog();
        }

        @Override
        protected CollectionBannerItem[] doInBackground(Void... params) {
            CollectionBannerItem[] items = ThemeTagListFragment.this.requestCollectionBannerItem();
            return items;
        }

        @Override
        protected void onPostExecute(CollectionBannerItem[] items) {
            // The dialog is hidden on success and on failure alike; a null result leaves the grid
            // without an adapter.
            ThemeTagListFragment.this.hideProgressDialog();
            if (items != null) {
                // Binds the fetched banners with the same column count as the layout manager; the
                // banner listener ignores selections.
                ThemeTagListFragment.this.setCommonTagAdapter(ThemeTagListFragment.this.mRecylerView, items, ThemeTagListFragment.this.numColumn, new ISendBannerListener() {
                    @Override
                    public void onSendTheme(CollectionBannerItem[] themeItems, CollectionBannerItem themeItem, int position) {
                    }
                });
            }
        }
    }
}
