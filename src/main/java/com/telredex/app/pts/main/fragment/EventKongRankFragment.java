/*
 * Shows an event ranking list under a banner-sized flexible header, filled from two network
 * requests made off the UI thread. onCreateView starts KongRankAsynck, which runs getRankingInfo
 * and then getRandomInfo in the background, then calls setRankingList to show either the "not
 * ranking" panel or an EventKongRankAdapter built from both lists. Scroll positions pass through
 * the two updateFlexibleSpace methods, which move the list background, shift the panel and forward
 * scrollY to an optional IUpdateSpaceListener. eventYn clears the shared fields, fetches both
 * lists again, and reports the user's result state with a toast or with a popup that opens
 * GiftBoxFragment.
 */
package com.telredex.app.pts.main.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.adapter.EventKongRankAdapter;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.packet.pts.NewBlackBeanRequest;
import com.telredex.packet.pts.NewBlackBeanResponse;
import com.telredex.packet.pts.Packet;
import com.nineoldandroids.view.ViewHelper;

public class EventKongRankFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

    private ObsRecyclerView mRecylerView;
    private View mHeaderView;
    private View mThisView;
    private IUpdateSpaceListener upadteSpaceListener;
    /**
     * Both lists are written on the background thread and read on the UI thread. Each stays null
     * if its request fails or if the server answers with "rank_cal_time".
     */
    private NewBlackBeanResponse.ResponseRankingList mRankingList,mRandomList;
    private int mNumColumns = 1;
    /**
     * Either fetch sets this when the server reports "rank_cal_time". When it is true,
     * setRankingList and eventYn both stop before touching the lists.
     */
    private boolean isRankingUpdate = false;
    private int mBannerHeight;
    /**
     * Holds the last scrollY seen by updateFlexibleSpace(int), so the same offset can be applied
     * again when the view is rebuilt on this instance.
     */
    private int mCurrentScrollPosition = 0;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mThisView = inflater.inflate(R.layout.fragment_event_kong_rank_layout, container, false);

        // onPostExecute is posted to the main thread, which is busy running this method. The
        // result therefore arrives after the recycler view and header below exist.
        new KongRankAsynck().execute();

        setInitRecylerView();

        // banner image keeps a 1080x650 aspect ratio
        mBannerHeight = DisplayHelper.getDeviceWidth(getContext())*650/1080;

        return mThisView;
    }

    private void setInitRecylerView() {
        mRecylerView = (ObsRecyclerView) mThisView.findViewById(R.id.scroll);
        // With one column and every span size 1, each item takes a full row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), mNumColumns);
        mRecylerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        Bundle args = getArguments();
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
                @Override
                public void run() {
                    // The offset is scrollY modulo the header height. For example, scrollY 800
                    // with a 650 px header gives 150, so item 0 is placed 150 px above the top.
                    int offset = scrollY % mFlexibleSpaceHeight;
                    RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
                    if (lm != null && lm instanceof GridLayoutManager) {
                        ((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
                    }
                }
            });
            // The background and listener are updated at once for the restored position, before
            // the list is laid out.
            updateFlexibleSpace(scrollY, mThisView);
        } else {
            updateFlexibleSpace(0, mThisView);
        }

        // This is non-zero only when this fragment has already scrolled and is building its view
        // again. The same modulo is applied without waiting for layout.
        if (mCurrentScrollPosition != 0) {
            int offset = mCurrentScrollPosition % mFlexibleSpaceHeight;
            RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
            if (lm != null && lm instanceof GridLayoutManager) {
                ((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
            }
        }

        mRecylerView.setScrollViewCallbacks(this);

        mRecylerView.setHasFixedSize(false);

        // Gives the list the root view group for its touch interception.
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) mThisView.findViewById(R.id.fragment_root));
        // The header is inflated without a parent and sized to the banner height, so the first
        // list row reserves the banner's space. It is handed to the adapter in setRankingList.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);

        int screenWidth = DisplayHelper.getDeviceWidth(getContext());
        int imgHeight = screenWidth * 650/1080;
        int tabsHeight = getContext().getResources().getDimensionPixelSize(R.dimen.tab_height);
        // This uses the same formula as mBannerHeight, so the flexible space matches the banner
        // image exactly.
        mFlexibleSpaceHeight = imgHeight;
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                mFlexibleSpaceHeight));
    }

    /**
     * Only one listener is kept, and a later call replaces it. While it is null,
     * updateFlexibleSpace forwards nothing.
     */
    public void setOnIUpdateSpaceListener(IUpdateSpaceListener listener) {
        upadteSpaceListener = listener;
    }

    /**
     * Keeps the not-ranking panel 60 dp above the banner's visible bottom. Example: with a 650 px
     * banner, scrollY 100 and 60 dp = 180 px, the top margin is 370. Once the computed margin is 0
     * or less, the panel keeps its last positive margin.
     */
    @Override
    public void updateFlexibleSpace(int scrollY) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mThisView.findViewById(R.id.layout_not_ranking).getLayoutParams();
        int topMargin = mBannerHeight - scrollY - DisplayHelper.PxFromDp(getContext(),60);
        if (topMargin > 0) {
            params.topMargin = topMargin;
            mThisView.findViewById(R.id.layout_not_ranking).setLayoutParams(params);
        }

        mCurrentScrollPosition = scrollY;
    }

    @Override
    protected void updateFlexibleSpace(final int scrollY, View view) {
       // The background sits just below the visible part of the header. At scrollY 0 it is at
       // mFlexibleSpaceHeight, and from scrollY equal to the header height onward it is clamped to
       // 0.
       ViewHelper. setTranslationY(view.findViewById(R.id.list_background),Math.max(0, -scrollY + mFlexibleSpaceHeight));

        if(upadteSpaceListener != null)
        upadteSpaceListener.setOnIUpdateSpace(scrollY,view.findViewById(R.id.scroll));
    }

    /**
     * The scroll callbacks from here to the end of the listener block are required overrides, and
     * this fragment does nothing on them.
     */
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
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onActionDown(int y) {

    }

    /**
     * Makes the first load: the two requests run one after the other on one background thread,
     * then the list is built on the UI thread.
     */
    private class KongRankAsynck extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            getRankingInfo();

            getRandomInfo();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setRankingList();
        }
    }

    /**
     * Resets all three shared fields first, so a result from an earlier load cannot decide the
     * message shown for this one.
     */
    public void eventYn() {

        mRankingList = null;
        mRandomList = null;
        isRankingUpdate = false;

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                getRankingInfo();

                getRandomInfo();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (isRankingUpdate) {
                    Toast.makeText(getActivity(), getString(R.string.popup_event_entry_response_rank_cal_time), Toast.LENGTH_LONG).show();
                    return;
                }

                // A message is shown only when both lists arrived. If either request failed,
                // nothing is shown.
                if (mRankingList != null && mRandomList != null) {
                    // final_rank arrives as text and is parsed so it can fill the integer
                    // placeholder of the win message.
                    int finalRank = Integer.parseInt(mRankingList.final_rank);
                    String state = mRankingList.rank_state;

                    // "not_join" and "ranking_lose" give toasts, while "ranking_win" (with the
                    // rank) and "event_win" give popups. Any other state shows nothing.
                    if ("not_join".equalsIgnoreCase(state)) {
                        Toast.makeText(getActivity(), getString(R.string.mypage_fragment_kong_ranking_not_event), Toast.LENGTH_LONG).show();
                    } else {
                        if ("ranking_win".equalsIgnoreCase(state)) {
                            CustomPopup.showPopup(getActivity(), CustomPopup.REQ_EVENT_ZONE_RANKING, String.format(getString(R.string.mypage_fragment_kong_ranking_confirm), finalRank), null, getAdHeight(), new CustomPopup.OnCustomPopupListener() {

                                @Override
                                public void onCancel() { }

                                @Override
                                public void onConfirm(int requestId) {
                                    // Only the REQ_EVENT_ZONE_RANKING request id leads anywhere,
                                    // opening the gift box screen.
                                    switch (requestId) {
                                        case CustomPopup.REQ_EVENT_ZONE_RANKING: {
                                            startFragment(GiftBoxFragment.class, null);
                                            break;
                                        }
                                    }
                                }
                            });
                        } else if ("ranking_lose".equalsIgnoreCase(state)) {
                            Toast.makeText(getContext(), getString(R.string.mypage_fragment_kong_ranking_toast_ranking_lose), Toast.LENGTH_LONG).show();
                        } else if ("event_win".equalsIgnoreCase(state)) {
                            CustomPopup.showPopup(getActivity(), CustomPopup.REQ_EVENT_ZONE_RANKING, getString(R.string.mypage_fragment_kong_ranking_toast_ranking_win), null, getAdHeight(), new CustomPopup.OnCustomPopupListener() {

                                @Override
                                public void onCancel() { }

                                @Override
                                public void onConfirm(int requestId) {
                                    switch (requestId) {
                                        case CustomPopup.REQ_EVENT_ZONE_RANKING: {
                                            startFragment(GiftBoxFragment.class, null);
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Sends the user id with the ranking request. On NetworkUnstableException res stays null, and
     * neither mRankingList nor the flag changes.
     */
    private void getRankingInfo() {
        Packet res = null;
        try {
            NewBlackBeanRequest req = new NewBlackBeanRequest();
            req.getParams.put("req", "request_ranking_list");
            req.getParams.put("user_idx", AccountManager.getUserId(getActivity()));

            Packet pakcet = new Packet(req);
            res = PTSSession.sendPacket("https://api.example:201/pts_sns/new_black_bean", pakcet);

        } catch (NetworkUnstableException e) {
            e.printStackTrace();
        }

        if (res != null) {

            NewBlackBeanResponse.ResponseRankingList responseData = (NewBlackBeanResponse.ResponseRankingList) res.getData();
            if (responseData != null) {
                // "rank_cal_time" sets the flag instead of storing the list. Any other result_set
                // value is kept as the ranking list.
                if (responseData.result_set.equalsIgnoreCase("rank_cal_time")) {
                    isRankingUpdate = true;
                } else {
                    mRankingList = responseData;
                }
            }
        }
    }

    /**
     * Same flow as getRankingInfo, but the request carries no user id and the result fills
     * mRandomList.
     */
    private void getRandomInfo() {
        Packet res = null;
        try {
            NewBlackBeanRequest req = new NewBlackBeanRequest();
            req.getParams.put("req", "request_random_list");

            Packet pakcet = new Packet(req);
            res = PTSSession.sendPacket("https://api.example:201/pts_sns/new_black_bean", pakcet);

        } catch (NetworkUnstableException e) {
            e.printStackTrace();
        }

        if (res != null) {

            NewBlackBeanResponse.ResponseRankingList responseData = (NewBlackBeanResponse.ResponseRankingList) res.getData();
            if (responseData != null) {
                if (responseData.result_set.equalsIgnoreCase("rank_cal_time")) {
                    isRankingUpdate = true;
                } else {
                    mRandomList = responseData;
                }
            }
        }
    }

    private void setRankingList() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Order matters: a pending rank calculation shows the panel before the lists are
                // looked at.
                if (isRankingUpdate) {
                    mThisView.findViewById(R.id.layout_not_ranking).setVisibility(View.VISIBLE);
                    return;
                }

                // If either list is missing, the panel is hidden and the code still goes on to
                // build the adapter with the lists as they are.
                if (mRankingList == null || mRandomList == null) {
                    mThisView.findViewById(R.id.layout_not_ranking).setVisibility(View.GONE);
                } else {

                    // The panel is shown only when both lists are present and empty. If either
                    // list has entries, the adapter is built.
                    if (mRankingList.bbrList.length == 0 && mRandomList.bbrList.length == 0) {
                        mThisView.findViewById(R.id.layout_not_ranking).setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // An exception while building or setting the adapter is caught, and the list is
                // left without an adapter.
                try {
                    mThisView.findViewById(R.id.layout_not_ranking).setVisibility(View.GONE);
                    EventKongRankAdapter adapter = new EventKongRankAdapter(getContext(), mHeaderView, mRankingList, mRandomList);
                    mRecylerView.setAdapter(adapter);
                } catch (Exception e) {

                }
            }
        });
    }

}
