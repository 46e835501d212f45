/*
 * Shows the talk board as a paged, pull-to-refresh list of posts with native ads inserted, plus a
 * menu of setting toggles and links to writing, personal lists, notices and chat. A refresh clears
 * the lists, starts a background thread that fetches the main notice, and starts a support-library
 * loader for the first page. onLoadFinished then either builds the list through setTalkList, which
 * inserts ads, or appends a later page through addTalkList. Scrolling near the end asks
 * requestTalkInfo for the page after the last shown post, and mStartPosition, lastPosition and
 * isDataLoading stop repeat requests. mTalkList, mRecyclerViewItems, index and the adapter are
 * shared by these paths, and onRefresh resets them together.
 */
package com.telredex.app.pts.talktalktalk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.BlockActivity;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.PtsTalkBean;
import com.telredex.packet.pts.PtsTalkMainNoticeBean;
import com.telredex.ptstalk.packet.TalkRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The data is held three ways: mTalkList holds only the most recently loaded page of posts,
 * mRecyclerViewItems holds every shown post with ads in display order, and the adapter is handed
 * mRecyclerViewItems. The click handlers read block_yn from the first post of mTalkList.
 */
public class TalkFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object>, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private ImageView start_chating;
    /**
     * 결과값 - 게시글 작성 이동
     */
    public static final int RESULT_TALK_WRITE_FINISH = 101;
    /**
     * 결과값 - 새로고침
     */
    public static final int RESULT_TALK_REFRESH = 102;
    /**
     * fragment view
     */
    private View mParentView;
    /**
     * Swipe refresh layout
     */
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * adapter
     */
    private CommunityRecyclerAdpater mCommunityRecyclerAdpater;
    /**
     * FloatingActionButton
     */
    private FloatingActionButton mFloatingActionButton;
    /**
     * recycler view 스크롤 시 최상단으로 이동하는 이벤트 버튼
     */
    private ImageButton mIbTalkTop;
    /**
     * 리싸이클러 뷰의 마지막 아이템 표시 여부
     */
    private boolean lastItemVisible = false;
    /**
     * True while a page request is pending or a refresh has started. The scroll listener skips
     * paging while it is set, and it is cleared by onLoadFinished or by a repeated requestTalkInfo
     * call.
     */
    private boolean isDataLoading = false;
    /**
     * 게시글 정보 요청을 위한 페이지 시작 위치
     */
    private int mStartPosition = 0;
    /**
     * 리싸이클러 뷰 layout manager
     */
    private LinearLayoutManager mTalkLayoutManager;
    /**
     * 리스트뷰
     */
    private RecyclerView mTalkRecyclerView;
    /**
     * 게시글 리스트 데이터
     */
    private ArrayList<PtsTalkBean> mTalkList;
    /**
     * 게시글 메인 공지사항
     */
    private PtsTalkMainNoticeBean mTalkMainNotice;
    /**
     * 가장 최근에 요청한 게시글 Position
     */
    private int lastPosition = -1;
    private ProgressBar mProgressBar;
    /**
     * Private and only ever set to true, so a logged-out user sees the login-needed toast at most
     * once for the life of this fragment object.
     */
    private boolean isLoginMsg = false;
    /**
     * Holds posts and ad objects in display order. setTalkList hands it to the adapter, Add_adlist
     * inserts into it, and requestTalkInfo treats its indexes as paging positions, so it must be
     * cleared whenever the posts are reset.
     */
    final List<Object> mRecyclerViewItems= new ArrayList<>(); //광고추가 부분
    /**
     * Lets the first upward or zero-distance scroll callback keep the top button hidden, so the
     * button only appears on a later upward scroll.
     */
    private boolean isScrollFirst = true;
    /**
     * Toggle icons for the push-notice and image preferences, redrawn by receiveNoticeYn and
     * ImgYn.
     */
    private ImageView mIvReceiveNotice,mIv_img_toggle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.activity_talk_main_layout, container, false);
        Analytics.send(getContext(), "ptstalk_main", "");
        initView();
        initValue();
        requestTalkNotice();
        return mParentView;
    }

    /**
     * Creates the list only when it is absent, so a recreated view keeps the list object this
     * fragment already holds.
     */
    private void initValue() {
        if (mTalkList == null) {
            mTalkList = new ArrayList<>();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Binds every menu and popup control to onClick, sets up the vertical list and its paging
     * scroll listener, then draws both toggles. The ImgYn call at the end also runs onRefresh.
     */
    private void initView() {
        mParentView.findViewById(com.ogq.phonethemeshop.R.id.iv_setting).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_my_write).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_interest_write).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_notice).setOnClickListener(this);
        mParentView.findViewById(R.id.rl_receive_notice).setOnClickListener(this);
        mParentView.findViewById(R.id.rl_img_toggle).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_iconnect_notice).setOnClickListener(this);
        mParentView.findViewById(R.id.iv_background).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_login).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_logout_notice).setOnClickListener(this);
        start_chating = (ImageView) mParentView.findViewById(R.id.start_chating);
        start_chating.setOnClickListener(this);
        mIvReceiveNotice = (ImageView) mParentView.findViewById(R.id.iv_receive_notice);
        mIv_img_toggle = (ImageView) mParentView.findViewById(R.id.iv_img_toggle);
        mFloatingActionButton = (FloatingActionButton) mParentView.findViewById(R.id.btn_floating);
        mFloatingActionButton.setOnClickListener(this);
        mSwipeLayout = (SwipeRefreshLayout) mParentView.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.refresh_color);
        mIbTalkTop = (ImageButton) mParentView.findViewById(R.id.ib_talk_top);
        mIbTalkTop.setOnClickListener(this);
        mTalkRecyclerView = (RecyclerView) mParentView.findViewById(R.id.rv_talk_list);
        mTalkLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mTalkRecyclerView.setLayoutManager(mTalkLayoutManager);
        // Paging is split in two: onScrolled only works out whether the end is near, and
        // onScrollStateChanged acts on that flag when the scroll state changes.
        mTalkRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Needs both the near-end flag from onScrolled and no pending load. isDataLoading
                // is then set on both login branches, so this block runs once until a load result
                // or requestTalkInfo clears the flag.
                if (lastItemVisible) {
                    if (!isDataLoading) {
                        // 로그인 되어 있을때
                        if (AccountManager.getId(getContext()) != null) {
                            // mStartPosition is the last index of mRecyclerViewItems as set by
                            // onLoadFinished, so the next page starts after the last shown post.
                            requestTalkInfo(mStartPosition);
                        } else {
                            // A logged-out user gets no more pages, and the flag limits the toast
                            // to a single showing.
                            if (!isLoginMsg) {
                                Toast.makeText(getContext(), "더 많은 게시물을 보려면 로그인이 필요합니다.", Toast.LENGTH_SHORT).show();
                                isLoginMsg = true;
                            }
                        }
                        isDataLoading = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int visibleItemCount = recyclerView.getChildCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Near-end test with a margin of 11 items. With 30 items, the first visible item
                // at 15 and 5 children, 15 + 5 = 20 >= 30 - 11 = 19, so the flag is true. An empty
                // list always gives false.
                lastItemVisible = totalItemCount > 0 ? firstVisibleItem + visibleItemCount >= totalItemCount-(10+1) : false;
                // Downward scrolls hide the jump-to-top button. Upward or zero-distance scrolls
                // show it, except for the first such callback.
                if (dy > 0) { // 스크롤 다운
                    mIbTalkTop.setVisibility(View.GONE);
                } else { // 스크롤 업
                    // 첫 로딩시 방지
                    if (isScrollFirst) {
                        mIbTalkTop.setVisibility(View.GONE);
                    } else {
                        mIbTalkTop.setVisibility(View.VISIBLE);
                    }
                    // Cleared after the first non-downward callback, whichever branch ran.
                    isScrollFirst = false;
                }
            }
        });
        // Both toggles are drawn from saved preferences; ImgYn also calls onRefresh, which reloads
        // the list.
        receiveNoticeYn();
        ImgYn();
    }
    /**
     * Draws the push-notice toggle from the saved boolean and logs an on or off analytics event
     * each time it is drawn, including at view creation.
     */
    private void receiveNoticeYn() {
        boolean isReceiveNotice = (boolean) Pref.load(getContext(), "pref_key_str_receive_notice");
        if (isReceiveNotice) {
            mIvReceiveNotice.setBackgroundResource(R.drawable.ptstalk_ico_toggle_on);
            Analytics.send(getContext(), "ptstalk_setting_push_on", "");
        } else {
            mIvReceiveNotice.setBackgroundResource(R.drawable.ptstalk_ico_toggle_off);
            Analytics.send(getContext(), "ptstalk_setting_push_off", "");
        }
    }
    /**
     * Draws the image toggle from its saved boolean, then runs onRefresh so the list is rebuilt
     * after the setting changes.
     */
    private void ImgYn() {
        boolean isReceiveNotice = (boolean) Pref.load(getContext(), "pref_key_str_img_toggle");
        if (isReceiveNotice) {
            mIv_img_toggle.setBackgroundResource(R.drawable.ptstalk_ico_toggle_on);
        } else {
            mIv_img_toggle.setBackgroundResource(R.drawable.ptstalk_ico_toggle_off);
        }
        onRefresh();
    }
    /**
     * Index of the first ad slot. Each placed ad moves it 7 positions on, and it is a field, so it
     * carries on across calls until onRefresh resets it.
     */
    int index = 4; //첫번째 배너광고의 위치

        /**
     * Adset 적용
     * */
    public void Add_adlist(List<UnifiedNativeAd> mNativeAds, List<Object> mRecyclerViewItems, CommunityRecyclerAdpater adapter){
        //광고 배열에 추가
        for(int ad=0; ad<10; ++ad){
            // The outer loop makes up to 10 passes over the ad list, so the same ad objects are
            // placed again once every ad has been used. Example with 20 posts, 2 ads and index 4:
            // ads go in at 4, 11 and 18, the list size becomes 23 and index becomes 25, and 23 <=
            // 25 stops every remaining pass.
            for (int k = 0; k < mNativeAds.size(); k++) {

                // Stops once index is at or past the end, so an ad is only inserted before an
                // existing item and never at the end. The break leaves only the inner loop.
                if(mRecyclerViewItems.size() <= index){
                    break;
                }
                // add(index, ...) moves the following items down by one, so the step of 7 leaves 6
                // items between consecutive ads.
                mRecyclerViewItems.add(index, mNativeAds.get(k));
                index = index + 7;
            }
        }
        // Redraws the whole list once, after all inserts, since every item from the first ad slot
        // on may have moved.
        adapter.notifyDataSetChanged();
    }


    /**
     * 게시글 리스트 적용
     *
     * @param talkList
     */
    private void setTalkList(ArrayList<PtsTalkBean> talkList) {
        // Builds the first page: the posts are appended to mRecyclerViewItems, the adapter is
        // created when missing, and ads are inserted last. Nothing is removed here, so the
        // appended posts land after anything clearTalkList left.
        mTalkList = talkList;

        //광고 추가
        List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
        PhoneThemeShopMainActivity_new activity = (PhoneThemeShopMainActivity_new) getActivity();
        // Ads come from the main activity class's static list, read at the moment the page is
        // applied.
        mNativeAds = PhoneThemeShopMainActivity_new.mNativeAds;

        for (PtsTalkBean talkItem : talkList) {
            mRecyclerViewItems.add(talkItem);
        }

        // A new adapter takes mTalkMainNotice as it stands now. That field is written by the
        // thread in requestTalkNotice, which nothing here waits for, so the adapter gets whatever
        // notice that thread has stored by this point.
        if (mCommunityRecyclerAdpater == null) {
            mCommunityRecyclerAdpater = new CommunityRecyclerAdpater(this, mTalkMainNotice);
            mTalkRecyclerView.setAdapter(mCommunityRecyclerAdpater);
        }
        if (mCommunityRecyclerAdpater != null) {
            // The adapter is passed mRecyclerViewItems, the same list Add_adlist inserts ads into
            // next.
            mCommunityRecyclerAdpater.setTalkList(mRecyclerViewItems);
            mCommunityRecyclerAdpater.notifyDataSetChanged();
        }

        // 광고 추가
        Add_adlist(mNativeAds, mRecyclerViewItems,mCommunityRecyclerAdpater);
    }

    /**
     * 게시글 추가 리스트 추가
     *
     * @param talkList
     */
    private void addTalkList(ArrayList<PtsTalkBean> talkList) {
        // Later pages go to the adapter's addTalkList without any ads being inserted here.
        // mTalkList now holds only this page, so the block_yn check in onClick reads the first
        // post of the latest page.
        mTalkList = talkList;
        mCommunityRecyclerAdpater.addTalkList(mTalkList);
    }

    /**
     * 작성, 좋아요 게시글 popup view show, hide
     *
     * @param visible
     */
    private void setVisibleMenuPopup(boolean visible) {
        // The menu and logout popups share the iv_background dimming view, so hiding either one
        // also hides that background.
        if (visible) {
            mParentView.findViewById(R.id.ll_talk_menu_popup).setVisibility(View.VISIBLE);
            mParentView.findViewById(R.id.iv_background).setVisibility(View.VISIBLE);
        } else {
            mParentView.findViewById(R.id.ll_talk_menu_popup).setVisibility(View.GONE);
            mParentView.findViewById(R.id.iv_background).setVisibility(View.GONE);
        }
    }

    /**
     * 로그아웃 사용자 popup view show, hide
     *
     * @param visible
     */
    private void setLogoutUserPopup(boolean visible) {
        if (visible) {
            mParentView.findViewById(R.id.ll_talk_logout_popup).setVisibility(View.VISIBLE);
            mParentView.findViewById(R.id.iv_background).setVisibility(View.VISIBLE);
        } else {
            mParentView.findViewById(R.id.ll_talk_logout_popup).setVisibility(View.GONE);
            mParentView.findViewById(R.id.iv_background).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        // A write result refreshes only when resultCode is 0 and the bundle reports
        // isUploadSuccess. The chat screen opened from start_chating also reports under this
        // request code.
        if (requestCode == RESULT_TALK_WRITE_FINISH) {
            if (resultCode == 0 && bundle.getBoolean("isUploadSuccess", false)) {
                isMainRefresh = true;
                onRefresh();
                // After the refresh above, a success type shows a toast and refreshes again. A
                // first type does nothing more.
                String result_type = bundle.getString("kong_result_type");
                if("success".equalsIgnoreCase(result_type)) {
                    CustomToast customToast = new CustomToast();
                    customToast.setToastMsg(getString(R.string.ptstalk_toast_msg_post_insert));
                    customToast.show(getContext(), 6);
                    onRefresh();
                } else if("first".equalsIgnoreCase(result_type)) {
                    // 첫글작성 성공
                }
            }
        } else if (requestCode == RESULT_TALK_REFRESH) {
            // Screens opened from the menu report under this code and cause onRefresh whatever
            // their result code.
            onRefresh();
        } else {
            super.onFragmentResult(requestCode, resultCode, bundle);
        }
    }

    /**
     * 게시글 메인 공지사항 및 게시글 목록 정보 요청
     */
    private void requestTalkNotice() {
        // Skipped when the fragment is detached. The notice request runs on its own thread while
        // requestTalkInfo(0) is called at once on the caller's thread, so the first page can
        // arrive before or after the notice.
        if (getActivity() == null) {
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                Packet<PtsTalkMainNoticeBean> packet = null;
                try {
                    TalkRequest request = new TalkRequest();
                    request.getParams.put("req", "request_main_notice_info");
                    packet = PTSSession.sendPacket("http://talk.example/etc/talk_server", new Packet<TalkRequest>(request));

                } catch (NetworkUnstableException e) {
                    e.printStackTrace();
                }
                // A NetworkUnstableException leaves packet null, so mTalkMainNotice keeps its
                // previous value.
                if (packet != null) {
                    PtsTalkMainNoticeBean noticeBean = packet.getData();
                    mTalkMainNotice = noticeBean;
                }
            }
        }).start();

        requestTalkInfo(0);
    }

    /**
     * 게시글 리스트 정보 조회
     *
     * @param startPosition
     */
    private void requestTalkInfo(int startPosition) {
        if (getActivity() == null) {
            return;
        }
        // A request for the same position as the previous one is dropped and clears isDataLoading,
        // so repeated scroll-end events with the same mStartPosition cause no duplicate request.
        // onRefresh resets lastPosition to -1 so page 0 can be requested again.
        if (lastPosition == startPosition) {
            isDataLoading = false;
            return;
        }
        // 초기체크
        if (mRecyclerViewItems == null || mRecyclerViewItems.size() == 0) {
            // An empty list means the first page, so the loader gets no startRow. initLoader
            // reuses a loader already registered under this id, which is why onLoadFinished
            // destroys it.
            getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_LIST, null, this);
        } else {
            // startPosition indexes mRecyclerViewItems, which also holds ad objects. If that slot
            // is an ad, the nearest earlier post is used instead.
            int pos = startPosition;
            while (pos > 0 && !(mRecyclerViewItems.get(pos) instanceof PtsTalkBean)) {
                pos--;
            }
            // Example: with post, post, post, post, ad and startPosition 4, pos walks back to 3
            // and that post's talk_idx becomes startRow. If the walk reaches index 0 and that item
            // is not a post, no loader starts, yet lastPosition is still recorded below.
            Object obj = mRecyclerViewItems.get(pos);
            if (obj instanceof PtsTalkBean) {
                PtsTalkBean talkBean = (PtsTalkBean)obj;
                Bundle bundle = new Bundle();
                // The loader receives the post's talk_idx as startRow, taken from the last shown
                // post rather than from a count of items.
                bundle.putString("startRow", talkBean.talk_idx);
                getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_LIST, bundle, this);
            }
        }
        // Recorded even when no loader was started, so a repeat call with this position is
        // dropped.
        lastPosition = startPosition;
    }

    @Override
    public Loader<Object> onCreateLoader(int loaderId, Bundle bundle) {
        // The progress dialog is shown for any id, but only REQ_TALK_LIST gets a loader; other ids
        // return null.
        showProgressDialog();
        switch (loaderId) {
            case RequestType.REQ_TALK_LIST:
                return new CommonLoader(getContext(), RequestType.REQ_TALK_LIST, bundle);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object o) {
        hideProgressDialog();
        try {
            // requestTalkInfo registers the loader on the activity's LoaderManager. Destroying the
            // id after each result lets the next initLoader build a fresh loader with a new
            // startRow instead of reusing this one. Any exception from either call, such as one
            // from a null activity, is ignored so the result is still handled.
            getLoaderManager().destroyLoader(loader.getId());
            getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {

        }
        // A null result stops the swipe spinner and clears isDataLoading before returning.
        if (o == null) {
            mSwipeLayout.setRefreshing(false);
            isDataLoading = false;
            return;
        }

        switch (loader.getId()) {
            case RequestType.REQ_TALK_LIST:
                ArrayList<PtsTalkBean> talkList = (ArrayList<PtsTalkBean>) o;
                if (talkList != null) {
                    List<Object> list = null;
                    // The adapter's list decides the path. Existing items mean a later page to
                    // append; no items or no adapter mean the first page, which is built with ads.
                    if (mCommunityRecyclerAdpater != null) {
                        list = mCommunityRecyclerAdpater.getTalkList();
                        mStartPosition = list.size() - 1;
                    }
                    if (list != null && list.size() > 0) {
                        addTalkList(talkList);

                        List<Object> compareList = mCommunityRecyclerAdpater.getTalkList();
                        mCommunityRecyclerAdpater.notifyDataSetChanged();
                        // mStartPosition becomes the last index after appending, and the next
                        // scroll-end request starts from there.
                        mStartPosition = compareList.size() - 1;
                    } else {
                        setTalkList(talkList);
                        // Counts ads too: 20 posts with the ads from the Add_adlist example give
                        // 23 items, so mStartPosition is 22. That index holds the last post, and
                        // requestTalkInfo(22) uses its talk_idx.
                        mStartPosition = mRecyclerViewItems.size() - 1;
                    }
                    isDataLoading = false;
                }
                // The swipe spinner stops on every REQ_TALK_LIST result.
                mSwipeLayout.setRefreshing(false);
                break;
        }
    }

    /**
     * Nothing is kept from the loader's data, so there is nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    /**
     * 게시글 리스트 정보 clear
     */
    private void clearTalkList() {
        // Acts only once mTalkList exists. It empties both lists and pushes the emptied list
        // through setTalkList. During the first refresh from onCreateView, mTalkList is still null
        // and nothing is cleared.
        if (mTalkList != null) {
            mTalkList.clear();
            mRecyclerViewItems.clear();
            setTalkList(mTalkList);
        }
    }

    /**
     * While true, onRefresh does a full reset and reload; when false, onRefresh only marks a load
     * as in progress. It is public and is set to true again after a successful upload.
     */
    public boolean isMainRefresh = true;
    @Override
    public void onRefresh() {
        // Set before the reset so the scroll listener cannot start paging during the reload.
        isDataLoading = true;
        if (isMainRefresh) {
            // All paging state goes back to its start together: mStartPosition, lastPosition so
            // that requestTalkInfo(0) is not dropped, and index so that ads restart at slot 4.
            mStartPosition = 0;
            lastPosition = -1;
            index = 4;
            clearTalkList();
            // Dropped after clearTalkList so that the first page result builds a new adapter, with
            // the current notice, through setTalkList.
            mCommunityRecyclerAdpater = null;
            requestTalkNotice();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String userId = AccountManager.getId(getContext());
        // No click is handled until initValue has created mTalkList.
        if (mTalkList == null) {
            return;
        }
        switch (id) {
            // Writing needs a login as reported by AccountManager.getUserId, not the getId value
            // held in userId. It is stopped by the pref_upload_block preference or by a block_yn
            // of Y on the first post of mTalkList. With no posts loaded, the block_yn check is
            // skipped and the editor opens directly.
            case R.id.btn_floating:
                Analytics_new.send(getContext(),"PTS Talk", "글쓰기 버튼 클릭", null);
                if (mTalkList == null) {
                    return;
                }
                // 로그인 확인
                if (AccountManager.getUserId(getContext()) != null) {
                    // 미디어 업로드 및 첨부를 제한 시킬 때
                    boolean isUploadBlock = (boolean) Pref.load(getActivity(), "pref_upload_block");
                    if (isUploadBlock) {
                        Intent i = new Intent(getActivity(), BlockActivity.class);
                        i.putExtra("blockLevel", 1);
                        startActivity(i);
                        return;
                    }
                    if (mTalkList.size() > 0) {
                        // 게시글 등록 제한 여부 체크
                        String blockYn = mTalkList.get(0).block_yn;
                        if ("Y".equalsIgnoreCase(blockYn)) {
                            CustomToast customToast = new CustomToast();
                            customToast.setToastMsg(getString(R.string.ptstalk_toast_msg_talk_restrict));
                            customToast.show(getContext(), 6);
                        } else {
                            Analytics.send(getContext(), "ptstalk_write", "");
                            startFragmentForResult(TalkWriteFragment.class, null, RESULT_TALK_WRITE_FINISH);
                            setVisibleMenuPopup(false);
                            setLogoutUserPopup(false);
                        }
                    } else {
                        startFragmentForResult(TalkWriteFragment.class, null, RESULT_TALK_WRITE_FINISH);
                        setVisibleMenuPopup(false);
                        setLogoutUserPopup(false);
                    }
                } else {
                    // 계정 매니저 로그인 선택창
                    AccountManager accountManager = new AccountManager();
                    // A logged-out user gets the login selector instead of the editor.
                    accountManager.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                }
                break;
            case R.id.ib_talk_top:
                // 최상단으로 이동
                if (mTalkRecyclerView != null) {
                    // Jumps to the first item without animation.
                    mTalkRecyclerView.scrollToPosition(0);
                }
                break;
            case R.id.iv_background:
                setVisibleMenuPopup(false);
                setLogoutUserPopup(false);
                // The background is the clicked view, so tapping outside a popup closes both
                // popups and the dimming view.
                v.setVisibility(View.GONE);
                break;
            case com.ogq.phonethemeshop.R.id.iv_setting:
                Analytics_new.send(getContext(),"PTS Talk", "햄버거 버튼 클릭", null);

                startFragment(TalkSettingFragment.class, null);
                break;
            case R.id.rl_img_toggle:
                // Flips the saved image preference, then ImgYn redraws the icon and reloads the
                // list.
                boolean isToggleCheck = (boolean) Pref.load(getContext(), "pref_key_str_img_toggle");
                Pref.save(getContext(),"pref_key_str_img_toggle", !isToggleCheck);
                ImgYn();
                break;
            case R.id.rl_receive_notice:
                Analytics_new.send(getContext(),"PTS Talk", "햄버거 내 액션", "게시글 알림 토글");

                // Flips the saved push preference, then receiveNoticeYn redraws the icon and sends
                // the matching analytics event.
                boolean isReceiveNotice = (boolean) Pref.load(getContext(), "pref_key_str_receive_notice");
                Pref.save(getContext(), "pref_key_str_receive_notice", !isReceiveNotice);
                receiveNoticeYn();
                break;
            case R.id.tv_my_write:
                Analytics_new.send(getContext(),"PTS Talk", "햄버거 내 액션", "내 글");

                // My posts, liked posts and notice history each need a user id, an unblocked
                // upload preference and at least one loaded post. With an empty mTalkList the
                // click does nothing.
                if (userId == null) {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                } else {
                    if (mTalkList.size() > 0) {
                        // 미디어 업로드 및 첨부를 제한 시킬 때
                        boolean isUploadBlock = (boolean) Pref.load(getActivity(), "pref_upload_block");
                        if (isUploadBlock) {
                            Intent i = new Intent(getActivity(), BlockActivity.class);
                            i.putExtra("blockLevel", 1);
                            startActivity(i);
                            return;
                        }
                        // 게시글 등록 제한 여부 체크
                        String blockYn = mTalkList.get(0).block_yn;
                        if ("Y".equalsIgnoreCase(blockYn)) {
                            CustomToast customToast = new CustomToast();
                            customToast.setToastMsg(getString(R.string.ptstalk_toast_msg_talk_restrict));
                            customToast.show(getContext(), 6);
                        } else {
                            Bundle bundle = new Bundle();
                            // CommonTalkFragment is opened with post_type 101 here and with 102
                            // from tv_interest_write. Its result comes back as
                            // RESULT_TALK_REFRESH.
                            bundle.putInt("post_type", 101);
                            startFragmentForResult(CommonTalkFragment.class, bundle, RESULT_TALK_REFRESH);
                            setVisibleMenuPopup(false);
                            setLogoutUserPopup(false);
                        }
                    }
                }
                break;
            case R.id.tv_interest_write:
                Analytics_new.send(getContext(),"PTS Talk", "햄버거 내 액션", "관심 글");

                if (userId == null) {
                    AccountManager accountManager = new AccountManager();
                    // This entry and start_chating pass the literal 1 to showLoginSelector, where
                    // the others pass AccountManager.RESULT_LOGIN_FINISH.
                    accountManager.showLoginSelector(getActivity(), 1);
                } else {
                    if (mTalkList.size() > 0) {
                        // 미디어 업로드 및 첨부를 제한 시킬 때
                        boolean isUploadBlock = (boolean) Pref.load(getActivity(), "pref_upload_block");
                        if (isUploadBlock) {
                            Intent i = new Intent(getActivity(), BlockActivity.class);
                            i.putExtra("blockLevel", 1);
                            startActivity(i);
                            return;
                        }
                        // 게시글 등록 제한 여부 체크
                        String blockYn = mTalkList.get(0).block_yn;
                        if ("Y".equalsIgnoreCase(blockYn)) {
                            CustomToast customToast = new CustomToast();
                            customToast.setToastMsg(getString(R.string.ptstalk_toast_msg_talk_restrict));
                            customToast.show(getContext(), 6);
                        } else {
                            Analytics.send(getContext(), "ptstalk_setting_like", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("post_type", 102);
                            startFragmentForResult(CommonTalkFragment.class, bundle, RESULT_TALK_REFRESH);
                            setVisibleMenuPopup(false);
                            setLogoutUserPopup(false);
                        }
                    }
                }
                break;
            case R.id.tv_notice:
                Analytics_new.send(getContext(),"PTS Talk", "햄버거 내 액션", "최근 알림 내역");

                if (userId == null) {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                } else {
                    if (mTalkList.size() > 0) {
                        // 미디어 업로드 및 첨부를 제한 시킬 때
                        boolean isUploadBlock = (boolean) Pref.load(getActivity(), "pref_upload_block");
                        if (isUploadBlock) {
                            Intent i = new Intent(getActivity(), BlockActivity.class);
                            i.putExtra("blockLevel", 1);
                            startActivity(i);
                            return;
                        }
                        // 게시글 등록 제한 여부 체크
                        String blockYn = mTalkList.get(0).block_yn;
                        if ("Y".equalsIgnoreCase(blockYn)) {
                            CustomToast customToast = new CustomToast();
                            customToast.setToastMsg(getString(R.string.ptstalk_toast_msg_talk_restrict));
                            customToast.show(getContext(), 6);
                        } else {
                            Analytics.send(getContext(), "ptstalk_setting_push_history", "");
                            // Unlike the write button, these screens report under
                            // RESULT_TALK_REFRESH, which reloads the list on return.
                            startFragmentForResult(TalkNoticeFragment.class, null, RESULT_TALK_REFRESH);
                            setVisibleMenuPopup(false);
                            setLogoutUserPopup(false);
                        }
                    }
                }
                break;
            case R.id.tv_iconnect_notice:
                Analytics_new.send(getContext(),"PTS Talk", "햄버거 내 액션", "공지사항");

                Analytics.send(getContext(), "ptstalk_setting_notice", "");
                // The public notice page opens without any login or block check, the same as
                // tv_logout_notice below.
                addFragment(TalkBrowserFragment.class, null);
                setVisibleMenuPopup(false);
                setLogoutUserPopup(false);
                break;
            case R.id.tv_login:
                // Acts only for a logged-out user; with a user id the click does nothing.
                if (userId == null) { //회원 아닐경우
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                    setLogoutUserPopup(false);
                }
                break;
            case R.id.tv_logout_notice:
                Analytics.send(getContext(), "ptstalk_setting_notice", "");
                addFragment(TalkBrowserFragment.class, null);
                setVisibleMenuPopup(false);
                setLogoutUserPopup(false);
                break;
            case R.id.start_chating:
                Analytics_new.send(getContext(),"PTS Talk", "실시간 채팅 아이콘 클릭", null);

                Analytics.send(getContext(), "ptstalk_chatting_btn", "");
                if (userId == null) {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(getActivity(), 1);
                } else {
                    // The chat screen is started with RESULT_TALK_WRITE_FINISH, so its result is
                    // handled by the write-finish branch of onFragmentResult.
                    startFragmentForResult(ChattingActivity.class, null, RESULT_TALK_WRITE_FINISH);
                    setVisibleMenuPopup(false);
                    setLogoutUserPopup(false);
                }
                break;
            default:
                break;
        }
    }
}
