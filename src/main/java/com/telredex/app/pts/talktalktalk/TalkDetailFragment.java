/*
 * Shows one talk post with its comment thread, and lets the user comment with text, a mention or a
 * downloaded sticker, and like, copy, report, block, edit or delete the post. The post, its
 * comments, the sticker groups and a group's sticker list are read through CommonLoader instances
 * on the activity's LoaderManager and come back in onLoadFinished. That method destroys each
 * finished loader so the same request id can run again, and the post result chains into the
 * comment request. Comment, like and delete are sent as Packet objects on plain worker threads,
 * report back through runOnUiThread and then call onRefresh, where isDetailRefresh picks a full or
 * comment-only reload. Stickers are saved per group under SAVE_PATH by DownloadFileAsync, listed
 * from disk into DownloadStickerAdapter, and a chosen sticker returns through the handler
 * registered in sendStickerHandler; isMainRefresh is handed to the caller on back.
 */
package com.telredex.app.pts.talktalktalk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.telredex.app.pts.a.PhoneThemeShopApplication;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.event.Make_eventview;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.SessionExpiredException;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.packet.pts.PtsTalkBean2;
import com.telredex.packet.pts.PtsTalkReplyBean;
import com.telredex.packet.pts.PtsTalkStampBean;
import com.telredex.packet.pts.PtsTalkStampGroupBean;
import com.telredex.ptstalk.packet.Packet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the callback for every loader it starts, the click handler for the views wired in
 * initView, and the pull-to-refresh listener; the fields below are shared by the main thread and
 * the worker threads started from onClick.
 */
public class TalkDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object>,View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Root inflated in onCreateView; many handlers look views up through it by id at the moment
     * they need them, so it must be set before any click or loader result arrives.
     */
    private View mParentView;
    /**
     * Menu button for the author's own post; onLoadFinished shows it only when the post's email
     * matches the logged-in account, and otherwise shows iv_report instead.
     */
    private ImageView btn_detail_popup;


    /* 데이터들 */
    private PtsTalkBean2 mTalkBean; //현재 글 데이터
    /**
     * Comment being replied to; setMention copies its nick into mention_nick (the prefix placed in
     * the input) and its email into mention (sent with the reply). null means no mention is
     * pending.
     */
    private PtsTalkReplyBean mReplyBean; //멘션 데이터
    /**
     * Set in onCreate; each sticker group is a subfolder named by its stamp_gr_cd, holding one
     * file per sticker.
     */
    public String SAVE_PATH;
    /**
     * Author id taken from the arguments; used to refuse liking one's own post and as the target
     * of userBlock.
     */
    private String mTalkEmail;
    /**
     * Post key from the arguments; sent with the detail, report, like and delete requests.
     */
    private String mTalkIdx;
    /**
     * Pages handed to DownloadStickerAdapter; every place that fills it clears it first and adds
     * one page, the stickers of the selected group.
     */
    private ArrayList<ArrayList<PtsTalkStampBean>> mStickerTotalList;//스티커 total list
    /**
     * Comment list last shown; onRefresh clears it before reloading, so it must already exist when
     * a refresh starts.
     */
    private ArrayList<PtsTalkReplyBean> mCommetList;
    /**
     * Position of the selected tab in mGroupList, equal to that tab's tag; reset to 0 when the
     * sticker panel is opened so it matches the first tab highlighted by createStickerMenu.
     */
    private int mGroupIndex = 0;
    /**
     * Groups from the last REQ_TALK_STICKER_GROUP result; btn_download and DownloadFileAsync read
     * the entry at mGroupIndex.
     */
    private ArrayList<PtsTalkStampGroupBean> mGroupList;

    /* 스티커 다운로드 클래스들 */
    private DownloadFileAsync downloadFileAsync;
    /**
     * Replaced by setStickerAdapter each time the page list is rebuilt.
     */
    private DownloadStickerAdapter downloadStickerAdapter;

    /* 리스트 상세 */
    private SwipeRefreshLayout mSwipeLayout;
    private LinearLayoutManager mTalkLayoutManager;

    /* 이벤트 레이아웃 */
    FrameLayout event_layout;

    /* 화면 */
    private RecyclerView mTalkDetailRecyclerView;
    /**
     * Report button, visible for posts written by someone else; taps go to ReportPop.
     */
    private ImageView iv_report;
    /**
     * Download panel widgets; DownloadFileAsync.onProgressUpdate writes the running percent and
     * the size label into the fields below.
     */
    private ImageView mIvDownloadStickerIcon;
    private TextView mTvDownloadPercent;
    private TextView mTvDownloadMB;
    private ProgressBar mDownloadProgressBar;

    /* 하단 커멘드창 */
    private ViewPager mVpDownloadSticker; //스티커 뷰페이지
    /**
     * Holds the row of group tabs that createStickerMenu rebuilds on every group load.
     */
    private LinearLayout mStickerMenuContainer;
    /**
     * Its background follows like_yn of the loaded post; a tap sends a like or an unlike depending
     * on that value.
     */
    private ImageView mIvLikeYn; //좋아요 유무
    private EditText mEdComment;//댓글 입력
    /**
     * Sticker panel; its visibility is driven only through setShowStickerContainer, and a back
     * press closes it before leaving the screen.
     */
    private LinearLayout llStickerSelectContainer; //스티커창
    /**
     * Its text colour is switched by the input's TextWatcher depending on whether there is text or
     * a sticker to send.
     */
    private Button mBtnSendComplete; //전송완료 버튼
    /**
     * Preview strip for the chosen sticker; the sticker handler shows it, the close button and a
     * finished send hide it.
     */
    private RelativeLayout mStickerLayout;
    private ImageView mIvSelectedSticker;

    /* 전송 */
    private PtsTalkStampBean mSendCommentInput; //전송데이터
    /**
     * Created on the first comment result in setTalkList and reused afterwards.
     */
    private TalkDetailRecyclerAdapter mTalkDetailRecyclerAdapter;

    /**
     * Set before the send thread starts and cleared when it ends, so a second tap during a send is
     * ignored.
     */
    private boolean isSendComment=false; //온클릭리스너 중복 호출방지 변수
    /**
     * Set by a successful send; setTalkList scrolls once and clears it.
     */
    private boolean bottomScroll = false; //하단 이동
    /**
     * Limits the failed-load toast in onLoadFinished to one per 3000 ms.
     */
    private boolean isToast = false; //토스트 출력 유무

    /* 새로고침 */
    private boolean isMainRefresh = false;


    /* 스티커 클릭 리스너 */
    private View.OnClickListener mStickerClickListener = new View.OnClickListener() {
        // Shared by every group tab; each tab's tag is its position in mGroupList as text, so a
        // tab tagged "2" selects the third group.
        @Override
        public void onClick(View v) {
            //선택한 탭 저장
            int index = Integer.parseInt(v.getTag().toString());
            // Tapping the tab that is already selected leaves pages and highlight as they are.
            if(mGroupIndex == Integer.parseInt(v.getTag().toString())){
                return;
            }
            // Pages are dropped before the new group is checked, so a group without a folder shows
            // no stale stickers.
            mStickerTotalList.clear();
            mGroupIndex = Integer.parseInt(v.getTag().toString());
            // With no groups loaded only mGroupIndex changes; the highlight loop below is skipped
            // as well.
            if(mGroupList!=null && mGroupList.size() >0 ) {
                // The group folder exists, so its page is built from the files on disk without a
                // network request; each stamp_cd keeps the file name, for example "s1.png".
                if(checkFileExists(mGroupList.get(Integer.parseInt(v.getTag().toString())).stamp_gr_cd)) {
                    mStickerTotalList.clear();
                    File[] mStamFileList = getStampFileList(mGroupList.get(Integer.parseInt(v.getTag().toString())).stamp_gr_cd);
                    ArrayList<PtsTalkStampBean> mStickerList = new ArrayList<>();
                    for(int i = 0; i< mStamFileList.length; i++) {
                        PtsTalkStampBean mStampBean = new PtsTalkStampBean();
                        mStampBean.stamp_gr_cd = mGroupList.get(Integer.parseInt(v.getTag().toString())).stamp_gr_cd;
                        mStampBean.stamp_cd = mStamFileList[i].getName();
                        mStickerList.add(mStampBean);
                    }
                    mStickerTotalList.add(mStickerList);
                    setStickerAdapter(mStickerTotalList);
                    // Registers the selection handler again after the new adapter is set, under
                    // the same key the adapter receives.
                    sendStickerHandler();
                    // Swaps the download panel for the sticker pager and resets the progress area
                    // so a later download starts from the button.
                    mVpDownloadSticker.setVisibility(View.VISIBLE);
                    mParentView.findViewById(R.id.rl_sticker_download_conatiner).setVisibility(View.GONE);
                    mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.GONE);
                    mParentView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);

                }
                else{
                    // No folder yet: the panel shows the group's icon and name with the download
                    // button, and stickers are fetched only when btn_download is tapped.
                    ImageManager3.getInstance(getContext()).displayImage(mGroupList.get(Integer.parseInt(v.getTag().toString())).stamp_gr_img, mIvDownloadStickerIcon);
                    mVpDownloadSticker.setVisibility(View.GONE);
                    mParentView.findViewById(R.id.rl_sticker_download_conatiner).setVisibility(View.VISIBLE);
                    ((TextView) mParentView.findViewById(R.id.tv_limited)).setText("무제한");

                    ((TextView) mParentView.findViewById(R.id.tv_download_group_name)).setText(mGroupList.get(Integer.parseInt(v.getTag().toString())).stamp_gr_nm);
                    mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.GONE);
                    mParentView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
                }
                // Tabs are the children of the inner row built by createStickerMenu in tag order,
                // so child i is tab i; the tapped one gets the selected background and the others
                // the plain one.
                LinearLayout mContainer = (LinearLayout) v.getParent();
                for(int i=0; i< mContainer.getChildCount(); i++) {
                    ImageView mSticker = (ImageView) mContainer.getChildAt(i);
                    if(i==index){
                        mSticker.setBackgroundColor(Color.parseColor("#1a0a0a0a"));
                    }
                    else{
                        mSticker.setBackgroundColor(Color.parseColor("#eff2f5"));
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The folder the sticker pages (DonwloadStickerFragment) read the stickers from.
        SAVE_PATH =  getContext().getExternalFilesDir(null) + "/iconnect/.stamp/";
        // Without arguments both talk_idx and email stay null.
        Bundle bundle = getArguments();
        if(bundle != null) {
            mTalkIdx    = bundle.getString("talk_idx");
            mTalkEmail = bundle.getString("email");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order: widgets first, then the lists, then the first request, so its callbacks
        // find widgets and lists in place.
        mParentView = inflater.inflate(R.layout.activity_talk_detail_layout, container, false);

        event_layout    =mParentView.findViewById(R.id.event_layout);

        Make_eventview Make_eventview=new Make_eventview(getActivity(), event_layout);
        Make_eventview.duck_appear();

        initView();
        initValue();
        requestDetailInfo();

        return mParentView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with putSaveHandler in sendStickerHandler and runs before the base class tears the
        // view down.
        clearSaveHandler();
        super.onDestroyView();
    }



    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lists are created only when missing, so a view recreated for the same fragment keeps the
     * fragment's existing lists; onRefresh and the tab listener rely on them being non-null.
     */
    private void initValue() {
        if(mCommetList == null) {
            mCommetList = new ArrayList<>();
        }
        if(mStickerTotalList == null) {
            mStickerTotalList = new ArrayList<>();
        }
        if(mGroupList == null) {
            mGroupList = new ArrayList<>();
        }
    }

    /**
     * Binds widgets and listeners only; no data is shown until the detail request returns.
     */
    private void initView() {
        mVpDownloadSticker = (ViewPager) mParentView.findViewById(R.id.vp_downlaod_sticker);
        mStickerMenuContainer = (LinearLayout) mParentView.findViewById(R.id.ll_sticker_menu_container);

        llStickerSelectContainer = (LinearLayout) mParentView.findViewById(R.id.ll_sticker_select_container);

        mIvSelectedSticker = (ImageView) mParentView.findViewById(R.id.iv_sticker_selected);

        mTalkDetailRecyclerView = (RecyclerView) mParentView.findViewById(R.id.rv_talk_detail);

        mIvLikeYn = (ImageView) mParentView.findViewById(R.id.iv_like_yn);
        iv_report = (ImageView) mParentView.findViewById(R.id.iv_report);
        btn_detail_popup = mParentView.findViewById(R.id.btn_detail_popup);

        mIvDownloadStickerIcon = (ImageView) mParentView.findViewById(R.id.iv_download_sticker);
        mTvDownloadPercent = (TextView) mParentView.findViewById(R.id.tv_percent);
        mTvDownloadMB = (TextView) mParentView.findViewById(R.id.tv_mb);

        mEdComment = (EditText) mParentView.findViewById(R.id.et_comment_input);
        mBtnSendComplete = (Button) mParentView.findViewById(R.id.btn_send_comment);

        mStickerLayout = (RelativeLayout) mParentView.findViewById(R.id.rl_sticker_selected_container);






        mEdComment.requestFocus();
        mEdComment.requestFocusFromTouch();
        // Keeps the send button colour and the mention prefix in step with every edit of the
        // input.
        mEdComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Something to send means non-empty text or a chosen sticker; a sticker with empty
                // text still turns the button active.
                if(mEdComment.getText().toString().length()>0 || (mSendCommentInput != null && mSendCommentInput.stamp_gr_cd != null)) {
                    mBtnSendComplete.setTextColor(Color.parseColor("#fa514f"));
                }
                else{
                    mBtnSendComplete.setTextColor(Color.parseColor("#330a0a0a"));
                }

                // Runs only while a mention is pending and the cursor sits inside the nick, after
                // position 0 and before its end; for nick "Kim" that means cursor 1 or 2.
                if(mReplyBean != null && mReplyBean.mention_nick != null && mEdComment.getSelectionStart() != 0 && mEdComment.getSelectionStart() < mReplyBean.mention_nick.length()) {
                    // Text cut down to the nick length or less, for example "Kim" edited to "Km":
                    // the whole input and the mention are dropped.
                    if(mEdComment.getText().toString().length() <= mReplyBean.mention_nick.length()) {
                        mEdComment.setText("");
                        mReplyBean.mention_nick = null;
                        mReplyBean.mention = null;
                        mReplyBean = null;
                        //멘션 있는 상태
                    }
                    else if(!mEdComment.getText().toString().substring(0, mReplyBean.mention_nick.length()).equals(mReplyBean.mention_nick)) {
                        // The start no longer matches the nick, so only the text after the nick's
                        // length is kept and the mention is dropped; the reply is then sent
                        // without a mention.
                        mEdComment.setText(mEdComment.getText().toString().substring(mReplyBean.mention_nick.length(), mEdComment.getText().toString().length()));
                        mReplyBean.mention_nick = null;
                        mReplyBean.mention = null;
                        mReplyBean = null;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focusing the input hides the sticker panel, since setShowStickerContainer(true, false)
        // always hides it.
        mEdComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setShowStickerContainer(true, false);

                }
            }
        });

        // Every view below is routed to the single onClick switch.
        mParentView.findViewById(R.id.btn_detail_popup).setOnClickListener(this);
        mParentView.findViewById(R.id.iv_sticker).setOnClickListener(this);
        // The back button id is read from a different R class than the other ids here.
        mParentView.findViewById(com.ogq.phonethemeshop.R.id.back_btn).setOnClickListener(this);
        mParentView.findViewById(R.id.btn_sticker_close).setOnClickListener(this);
        mParentView.findViewById(R.id.ll_talk_detail_menu_popup).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_write_copy).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_other_write_copy).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_other_write_report).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_other_write_block).setOnClickListener(this);

        mParentView.findViewById(R.id.tv_modify).setOnClickListener(this);
        mParentView.findViewById(R.id.tv_delete).setOnClickListener(this);
        mParentView.findViewById(R.id.btn_download).setOnClickListener(this);
        mParentView.findViewById(R.id.iv_report).setOnClickListener(this);
        mParentView.findViewById(R.id.iv_background).setOnClickListener(this);
        mBtnSendComplete.setOnClickListener(this);

        mIvLikeYn.setOnClickListener(this);

        mDownloadProgressBar = (ProgressBar) mParentView.findViewById(R.id.progress_download);

        // A pull gesture calls onRefresh; the spinner is stopped in onLoadFinished.
        mSwipeLayout = (SwipeRefreshLayout) mParentView.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.refresh_color);

        mTalkLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mTalkDetailRecyclerView.setLayoutManager(mTalkLayoutManager);


    }//초기화

    /**
     * Shows a comment list: the first call builds the adapter with the post and the detail flag
     * on, later calls swap the data, pass the current isDetailRefresh and then clear it for the
     * next refresh.
     */
    private void setTalkList(ArrayList<PtsTalkReplyBean> data) {
        mCommetList = data;
        if(mTalkDetailRecyclerAdapter == null) {
            mTalkDetailRecyclerAdapter = new TalkDetailRecyclerAdapter(this, mTalkBean, data);
            mTalkDetailRecyclerAdapter.setDetailRefresh(true);
            mTalkDetailRecyclerView.setAdapter(mTalkDetailRecyclerAdapter);
        }
        else{
            mTalkDetailRecyclerAdapter.setTalkList(data);
            mTalkDetailRecyclerAdapter.setDetailRefresh(isDetailRefresh);
            mTalkDetailRecyclerAdapter.notifyDataSetChanged();
            isDetailRefresh = false;
        }

        // Only after a successful send; scrolls to the position equal to the comment count, for
        // example 5 comments scroll to position 5.
        if(bottomScroll) {
            mTalkDetailRecyclerView.scrollToPosition(mCommetList.size());
            bottomScroll = false;
        }
    }

    /**
     * Request code 101 is the edit screen opened from tv_modify; result code 0 with
     * isUploadSuccess true means the edit was saved.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if(requestCode == 101) {
            if(resultCode == 0) {
                if(data.getBoolean("isUploadSuccess", false)){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both flags set: onRefresh reloads the post as well as the comments,
                            // and the caller is told on back to reload its list.
                            isDetailRefresh = true;
                            isMainRefresh = true;
                            onRefresh();
                            new CustomToast();
                            CustomToast.setToastMsg(getString(R.string.ptstalk_toast_msg_post_modify_compelete));
                            CustomToast.show(getContext(), 6);
                        }
                    });
                }

            }
        }
    }
    /**
     * Picks what onRefresh reloads: true means post then comments, false comments only. Set by
     * edit, like, delete and failed loads, cleared by setTalkList.
     */
    public boolean isDetailRefresh=false;
    /**
     * Sends the report through a loader and blocks the author as well; userBlock leaves the screen
     * on any server response.
     */
    private void requestReport(String code, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("talk_idx"  , mTalkIdx);
        bundle.putString("report_cd",code);
        bundle.putString("etc_reason", msg);
        // Post text and image value are joined with no separator.
        bundle.putString("talk_contents",mTalkBean.talk_contents+mTalkBean.talk_img);
        getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_REPORT, bundle, this);
        userBlock(mTalkEmail);
    }

    /**
     * initLoader reuses a loader that still exists under the same id instead of requesting again,
     * which is why onLoadFinished destroys each finished loader.
     */
    private void requestDetailInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("talk_idx"  , mTalkIdx);
        getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_DETAIL_INFO, bundle, this);
    }

    /**
     * Needs the loaded post, because the comment list is keyed by mTalkBean.talk_idx; before the
     * first detail result it returns without a request.
     */
    private void requestCommentDetail() {
        if(mTalkBean == null) {
            return;
        }
        PhoneThemeShopApplication.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("talk_idx", mTalkBean.talk_idx);
                getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_COMMENT_LIST, bundle, TalkDetailFragment.this);
            }
        });
    }

    /**
     * Takes no arguments; the result builds the tab row in createStickerMenu.
     */
    private void requestStickerGroup() {
        getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_STICKER_GROUP, null, this);
    }

    /**
     * The group code selects which stickers the server lists; the result starts DownloadFileAsync.
     */
    private void requestStickerList(String groupCode) {
        Bundle bundle = new Bundle();
        bundle.putString("stamp_gr_cd"  , groupCode);
        getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_STICKER_LIST, bundle, this);
    }


    /**
     * Each known id maps to a CommonLoader with that same id and bundle; an unknown id returns
     * null.
     */
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        switch(id) {
            //스티커 그룹 리스트 요청
            case RequestType.REQ_TALK_STICKER_GROUP:
                return new CommonLoader(getContext(), RequestType.REQ_TALK_STICKER_GROUP, args);
            case RequestType.REQ_TALK_STICKER_LIST:
                return new CommonLoader(getContext(), RequestType.REQ_TALK_STICKER_LIST, args);
            case RequestType.REQ_TALK_REPORT:
                return new CommonLoader(getContext(), RequestType.REQ_TALK_REPORT, args);
            case RequestType.REQ_TALK_DETAIL_INFO:
                return new CommonLoader(getContext(), RequestType.REQ_TALK_DETAIL_INFO, args);
            case RequestType.REQ_TALK_COMMENT_LIST:
                return new CommonLoader(getContext(), RequestType.REQ_TALK_COMMENT_LIST, args);
            default:
                break;
        }

        return null;
    }

    /**
     * null data means the request failed or the post is gone: after the toast, the next refresh is
     * marked as a full reload, the loader is destroyed so a retry starts fresh, and the spinner
     * stops.
     */
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        if(data == null) {
            if(!isToast) {
                isToast = true;
                if(getContext() != null)
                    Toast.makeText(getContext(), "게시물이 존재 하지 않거나\n인터넷 연결상태를 다시 확인 해주세요.", Toast.LENGTH_SHORT).show();

                // Created on the callback's thread; clears the toast throttle 3000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isToast = false;
                    }
                }, 3000);

            }
            isDetailRefresh = true;
            try {
                getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
            }
            catch(Exception ex) {}
            mSwipeLayout.setRefreshing(false);
            return;
        }

        // The loaders were started on the activity's support LoaderManager; destroying the
        // finished one lets the next initLoader with the same id make a new request.
        try {
            getLoaderManager().destroyLoader(loader.getId());
            getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
        }
        catch(Exception ex) {}

        switch(loader.getId()) {
            // Builds the tabs, then toggles the panel; the request is made while the panel is
            // closed, so the toggle opens it.
            case RequestType.REQ_TALK_STICKER_GROUP: {
                ArrayList<PtsTalkStampGroupBean> mGroup = (ArrayList<PtsTalkStampGroupBean>) data;
                if(mGroup != null) {
                    createStickerMenu(mGroup);
                    setShowStickerContainer(false, true);
                }
                break;
            }
            // Starts saving the listed stickers and registers the selection handler for the pages
            // that follow.
            case RequestType.REQ_TALK_STICKER_LIST: {
                ArrayList<PtsTalkStampBean> mSticker = (ArrayList<PtsTalkStampBean>) data;
                if(mSticker!= null) {
                    downloadFileAsync = new DownloadFileAsync(mSticker);
                    downloadFileAsync.execute();
                    sendStickerHandler();
                }
                break;
            }
            // The server answers with a status string; "success" in any letter case counts as
            // done.
            case RequestType.REQ_TALK_REPORT: {
                String result = (String) data;
                if(result!= null && getContext() != null) {
                    if("success".equalsIgnoreCase(result)) {
                        Toast.makeText(getContext(), "신고가 완료 되었습니다", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(getContext(), "신고가 실패하였습니다", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // New post data: updates the like icon, the adapter's post row and the owner buttons,
            // then chains the comment request.
            case RequestType.REQ_TALK_DETAIL_INFO: {
                PtsTalkBean2 ptsTalkBean2 = (PtsTalkBean2) data;
                if(ptsTalkBean2!= null) {
                    mTalkBean = ptsTalkBean2;
                    if("Y".equalsIgnoreCase(ptsTalkBean2.like_yn)) {
                        mIvLikeYn.setBackgroundResource(R.drawable.ptstalk_topbar_like_on);
                    }
                    else {
                        mIvLikeYn.setBackgroundResource(R.drawable.ptstalk_topbar_like_off);
                    }
                    if(mTalkDetailRecyclerAdapter != null) {
                        // The flag first: setDetailList redraws the post only while it is set.
                        mTalkDetailRecyclerAdapter.setDetailRefresh(isDetailRefresh);
                        mTalkDetailRecyclerAdapter.setDetailList(ptsTalkBean2);
                    }

                    // Post emails are compared with the AES256Util-encoded form of the saved login
                    // account; any exception, such as a null email, leaves both buttons as they
                    // were.
                    String mNewEmail = mTalkBean.email;
                    //신고버튼 아닌버튼 처리
                    try {
                        if(mNewEmail.equalsIgnoreCase(new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")))) {
                            iv_report.setVisibility(View.GONE);
                            btn_detail_popup.setVisibility(View.VISIBLE);
                        }
                        else{
                            iv_report.setVisibility(View.VISIBLE);
                            btn_detail_popup.setVisibility(View.GONE);
                        }
                    }
                    catch(Exception ex) {}

                   // Comments are requested only after the post arrives, since
                   // requestCommentDetail needs mTalkBean.
                   requestCommentDetail();
                }

                break;
            }
            case RequestType.REQ_TALK_COMMENT_LIST: {
                ArrayList<PtsTalkReplyBean> mCommentList = (ArrayList<PtsTalkReplyBean>) data;
                // A non-null list replaces the shown comments through setTalkList.
                if(mCommentList != null) {
                    setTalkList(mCommentList);
                }
                break;
            }
            default:
                break;
        }//end of switch

        // Reached for every non-null result, so each load ends the pull-to-refresh spinner.
        mSwipeLayout.setRefreshing(false);

    }

    /**
     * An open sticker panel is closed first and the back press is consumed by returning true;
     * otherwise result code 0 carries isRefresh equal to isMainRefresh and false lets the normal
     * back proceed.
     */
    @Override
    public Boolean handleOnBackPressed() {
        if(llStickerSelectContainer != null && llStickerSelectContainer.getVisibility() == View.VISIBLE) {
            setShowStickerContainer(true, false);
            return true;
        }
        else {
            if(isMainRefresh) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRefresh", true);
                fragmentSetResult(0, bundle);
                return false;
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRefresh", false);
                fragmentSetResult(0, bundle);
                return false;
            }
        }
    }

    /**
     * A null id means nobody is logged in; sending a comment and liking open the login selector
     * instead.
     */
    @Override
    public void onClick(View v) {
        String id= AccountManager.getId(getContext());
        switch(v.getId())
        {
            case com.ogq.phonethemeshop.R.id.back_btn:
                getActivity().onBackPressed();
                break;

            // The sticker button closes an open panel; on a closed panel it resets the selection
            // to the first tab and fetches the groups, and the panel opens when they arrive.
            case R.id.iv_sticker:
                hidKeyboard();
                if(llStickerSelectContainer!= null && llStickerSelectContainer.getVisibility() == View.VISIBLE) {
                    setShowStickerContainer(false, false);
                }
                else {
                    mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.GONE);
                    mParentView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
                    mGroupIndex = 0;
                    requestStickerGroup();
                }
                break;
            // Closing the preview frees its bitmap and drops the chosen sticker; if the preview
            // holds no bitmap the catch skips the rest.
            case R.id.btn_sticker_close:
                try {
                    BitmapDrawable drawable = (BitmapDrawable)mIvSelectedSticker.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    bitmap.recycle();
                    mIvSelectedSticker.setImageBitmap(null);
                    mSendCommentInput = null;
                    mStickerLayout.setVisibility(View.GONE);
                } catch (Exception ex) { }
                break;
            case R.id.btn_send_comment:
            {


                if(id==null) {
                    AccountManager mAccountManager = new AccountManager();
                    mAccountManager.showLoginSelector(getActivity(), 1);
                    return;
                }

                if(!mEdComment.getText().toString().equals("")) {
                    Analytics_new.send(getContext(), "PTS Talk", "답글 내 액션", "텍스트");
                }
                if(mSendCommentInput != null) {
                    Analytics_new.send(getContext(), "PTS Talk", "답글 내 액션", "이모티콘");
                }
                // TalkValidity is given the text and whether a sticker is attached; a false result
                // stops the send here.
                boolean check = true;
                if(mSendCommentInput != null && mSendCommentInput.stamp_gr_cd != null) {
                    check = TalkValidity.commentValidity(getContext(), mEdComment.getText().toString(), true);
                }
                else {
                    check = TalkValidity.commentValidity(getContext(), mEdComment.getText().toString(), false);
                }
                if(!check) {
                    return;
                }

                // The double-tap guard is checked after validation, so a rejected tap never sets
                // it.
                if(isSendComment) return;
                showProgressDialog();
                isSendComment = true;

                // The request goes out on a worker thread, and the UI changes come back through
                // runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Packet.Reply talk = new Packet.Reply();

                        if(mSendCommentInput != null) {
                            // Codes built from disk file names carry ".png", which is stripped,
                            // for example "s1.png" becomes "s1".
                            talk.stamp_gr_cd = mSendCommentInput.stamp_gr_cd.replace(".png", "");
                            talk.stamp_cd = mSendCommentInput.stamp_cd.replace(".png", "");
                        }

                        talk.req_type   = "regist";
                        try {
                            talk.isEncode = true;
                            // The email is sent in encoded form with isEncode set; if encoding
                            // throws, the email is left unset.
                            talk.email = new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account"));
                        } catch(Exception ex) { }
                        talk.talk_idx   = mTalkBean.talk_idx;
                        // With a mention the nick prefix is cut off by length, so "Kim hello" with
                        // nick "Kim" sends " hello".
                        if(mReplyBean!= null && mReplyBean.mention != null) {
                            talk.mention = mReplyBean.mention;
                            talk.reply_contents = mEdComment.getText().toString().substring(mReplyBean.mention_nick.length(), mEdComment.getText().toString().length());
                        } else {
                            talk.reply_contents = mEdComment.getText().toString();
                        }
                        Packet packet = new Packet(talk);

                        try {
                            Packet response = Packet.sendPacket(  "http://app.example/talk_data_server", packet);
                            String result = (String) response.getData();
                            Log.i("TalkDetailFragment", ": "+result);
                            android.app.Activity activity = getActivity();
                            if(activity != null) activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On "success" a toast is shown, the caller is marked for
                                    // refresh and the list scrolls to the bottom after reload;
                                    // "first" and other values show nothing.
                                    if("success".equalsIgnoreCase(result)) {
                                        //성공
                                        new CustomToast();
                                        CustomToast.setToastMsg(getString(R.string.ptstalk_toast_msg_reply_input));
                                        CustomToast.show(getContext(), 6);
                                        isMainRefresh = true;
                                        bottomScroll = true;
                                    }
                                    else if("first".equalsIgnoreCase(result)) {
                                        //최초 댓글입니다

                                    }
                                    else if("deletedTalk".equalsIgnoreCase(result)) {
                                        //삭제 된 글입니다
                                        Toast.makeText(getContext(), getString(R.string.ptstalk_toast_msg_already_delete), Toast.LENGTH_SHORT).show();
                                    }
                                    // Whatever the result, the input, the sticker and the mention
                                    // are cleared and only the comments are reloaded.
                                    mSendCommentInput = null;
                                    mEdComment.setText("");
                                    isDetailRefresh = false;
                                    onRefresh();
                                    setShowStickerContainer(true, false);
                                    mStickerLayout.setVisibility(View.INVISIBLE);
                                    mReplyBean = null;
                                }
                            });
                        } catch(SessionExpiredException e) {
                            e.printStackTrace();
                        } catch(NetworkUnstableException e) {
                            e.printStackTrace();
                        }
                        // Cleared after a response or a caught exception, on the worker thread.
                        isSendComment = false;
                        hideProgressDialog();
                    }
                }).start();

            }break;

            // Picks the owner menu or the other user's menu by the same email check and toggles
            // it: GONE shows, VISIBLE hides, INVISIBLE shows.
            case R.id.btn_detail_popup:
            {
                if(mTalkBean==null){
                    return;
                }
                String mNewEmail = mTalkBean.email;
                int visibility;
                try {
                    if(mNewEmail.equalsIgnoreCase(new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")))){
                         visibility = mParentView.findViewById(R.id.ll_talk_detail_menu_popup).getVisibility();
                    } else {
                        visibility = mParentView.findViewById(R.id.ll_talk_other_detail_menu_popup).getVisibility();
                    }

                    if(visibility == View.GONE) {
                        setVisibleMenuPopup(true);
                    } else if(visibility == View.VISIBLE) {
                        setVisibleMenuPopup(false);
                    } else {
                        setVisibleMenuPopup(true);
                    }
                } catch (Exception ex) { }
            }break;
            // Tapping the dimmed background closes the menu and hides the background.
            case R.id.iv_background:
                setVisibleMenuPopup(false);
                v.setVisibility(View.GONE);
                break;
            // Copies the post text; the handler passed in shows the copied toast when called back.
            case R.id.tv_write_copy: {
                if(mTalkBean != null && mTalkBean.talk_contents != null) {
                    ShareApps.copyClipboard(getContext(), mTalkBean.talk_contents, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            new CustomToast();
                            CustomToast.setToastMsg(getString(R.string.toast_copy_url_to_clipboard));
                            CustomToast.show(getContext(), 6);
                        }
                    });
                }
                setVisibleMenuPopup(false);
            }break;
            case R.id.tv_other_write_copy:
            {
                if(mTalkBean != null && mTalkBean.talk_contents != null) {
                    ShareApps.copyClipboard(getContext(), mTalkBean.talk_contents, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            new CustomToast();
                            CustomToast.setToastMsg(getString(R.string.toast_copy_url_to_clipboard));
                            CustomToast.show(getContext(), 6);
                        }
                    });
                }
                setVisibleMenuPopup(false);
            }break;
            // Blocks the author; the block response leaves the screen.
            case R.id.tv_other_write_block:
            {
                userBlock(mTalkEmail);
                setVisibleMenuPopup(false);
            }
            break;
            // Opens the report choices and closes both the menu and the sticker panel.
            case R.id.tv_other_write_report:
            {
                ReportPop();
                setVisibleMenuPopup(false);
                setShowStickerContainer(true,false);
            }break;
            // A confirm popup sends message what 0 to run the delete on a worker thread; -1 and 1
            // do nothing. On success the refresh flags are set before backing out, so
            // handleOnBackPressed reports isRefresh true.
            case R.id.tv_delete: {
                new CustomPopup();
                CustomPopup.showCenterPopup(getActivity(), CustomPopup.REQ_TALK_WRITE_DELETE, null, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch(msg.what){
                            case -1:
                                break;
                            case 0:
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Packet.Talk req = new Packet.Talk();
                                            req.talk_idx = mTalkIdx;
                                            req.req_type = "delete";
                                            Packet p = new Packet(req);
                                            String return_data = (String) Packet.sendPacket("http://app.example/talk_data_server", p).getData();
                                            android.app.Activity activity = getActivity();
                                            if(activity != null) activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if("success".equalsIgnoreCase(return_data)) {
                                                        new CustomToast();
                                                        CustomToast.setToastMsg(getString(R.string.ptstalk_toast_msg_post_delete_complete));
                                                        CustomToast.show(getContext(), 6);
                                                        isDetailRefresh = true;
                                                        isMainRefresh = true;
                                                        getActivity().onBackPressed();
                                                    }
                                                    hideProgressDialog();
                                                }
                                            });
                                        } catch(SessionExpiredException e) {
                                            e.printStackTrace();
                                            hideProgressDialog();
                                        } catch(NetworkUnstableException e) {
                                            e.printStackTrace();
                                            hideProgressDialog();
                                        }
                                    }
                                }).start();
                                break;
                            case 1:
                                break;
                        }
                    }
                }); // end of CustomPopup
                setVisibleMenuPopup(false);

            }
                break;
            // Opens TalkWriteFragment in modify mode with the current post under request code 101,
            // which onFragmentResult handles.
            case R.id.tv_modify:{
                Bundle bundle = new Bundle();
                bundle.putInt("write_type"  , CustomPopup.REQ_TALK_WRITE_MODIFY);
                bundle.putParcelable("talk_bean", mTalkBean);
                startFragmentForResult(TalkWriteFragment.class, bundle, 101);
                setVisibleMenuPopup(false);
            }break;
            // Swaps the download button for the progress bar and asks for the selected group's
            // sticker list; the files are saved once it arrives.
            case R.id.btn_download: {
                Analytics.send(getContext(), "ptstalk_detail_stamp_download", "");
                mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.VISIBLE);
                mParentView.findViewById(R.id.btn_download).setVisibility(View.GONE);
                requestStickerList(mGroupList.get(mGroupIndex).stamp_gr_cd);
            }break;
            // Liking needs a login, a known author that differs from the current account, no like
            // already in progress and a loaded post.
            case R.id.iv_like_yn: {
                if(id==null) {
                    AccountManager mAccountManager = new AccountManager();
                    mAccountManager.showLoginSelector(getActivity(), 1);
                    return;
                }

                if(mTalkEmail == null) return;
                String userEmail = AccountManager.getAccount(getActivity());
                if(mTalkEmail.equals(userEmail)) {
                    Toast.makeText(getActivity(), "본인의 게시글에는 좋아요를 할 수 없어요!", Toast.LENGTH_LONG).show();
                    return;
                }

                if(isLikeYnClick || mTalkBean == null) return;
                showProgressDialog();
                isLikeYnClick = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Packet.Like talk = new Packet.Like();
                            talk.talk_idx = mTalkIdx;
                            try {
                                talk.isEncode = true;
                                talk.email = new AES256Util().aesEncode((String)Pref.load(getActivity(), "login_account"));
                            }catch (Exception e){

                            }
                            // A post already liked ("Y") sends delete, anything else sends regist.
                            if("Y".equalsIgnoreCase(mTalkBean.like_yn)) {
                                talk.req_type = "delete";
                            } else {
                                talk.req_type = "regist";
                                Analytics.send(getContext(), "ptstalk_detail_like", "");

                            }

                            Packet packet = new Packet(talk);
                            String result = (String) Packet.sendPacket("http://app.example/talk_data_server", packet).getData();
                            android.app.Activity activity = getActivity();
                            if(activity != null) activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Messages use like_yn from before the refresh, so "Y" here
                                    // means a like was just removed.
                                    if (result != null) {
                                        if("success".equalsIgnoreCase(result)) {
                                            //성공
                                            if("Y".equalsIgnoreCase(mTalkBean.like_yn)) {
                                                new CustomToast();
                                                CustomToast.setToastMsg(getString(R.string.ptstalk_toast_msg_click_like_cancel));
                                                CustomToast.show(getContext(), 6);
                                            } else {
                                                CustomToast.show(getContext(), 7);
                                            }
                                        }
                                        else if("deletedTalk".equalsIgnoreCase(result)) {
                                            //삭제 된 글입니다
                                            Toast.makeText(getContext(), getString(R.string.ptstalk_toast_msg_already_delete), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // Any returned result reloads the post and comments and marks
                                    // the caller for refresh, which updates like_yn and the icon.
                                    isMainRefresh = true;
                                    isDetailRefresh = true;
                                    onRefresh();
                                    isLikeYnClick = false;
                                    hideProgressDialog();
                                }
                            });
                        } catch(SessionExpiredException e) {
                            e.printStackTrace();
                            // Clearing the guard on failure lets the like be tapped again.
                            isLikeYnClick = false;
                            hideProgressDialog();
                        } catch(NetworkUnstableException e) {
                            e.printStackTrace();
                            isLikeYnClick = false;
                            hideProgressDialog();
                        }
                    }
                }).start();


            }break;
            case R.id.iv_report: {
                ReportPop();
            }break;
        }
    }
    /**
     * Needs a login; the popup sends what 0 with the reason code under REPORT_CD and free text
     * under REPORT, and -1 does nothing.
     */
    private void ReportPop(){
        if(AccountManager.getId(getContext())==null){
            AccountManager mAccountManager = new AccountManager();
            mAccountManager.showLoginSelector(getActivity(), 1);
            return;
        }
        new CustomPopup();
        CustomPopup.showCenterPopup(getActivity(), CustomPopup.REQ_TALK_REPORT, null, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch(msg.what) {
                    case -1: {

                    }break;
                    case 0: {
                        Bundle bundle = msg.getData();
                        String _code = bundle.getString("REPORT_CD", "");
                        String _reason = bundle.getString("REPORT", "");

                        requestReport(_code, _reason);
                    } break;
                }
            }
        });
    }
    private void BlockContent() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Packet.Talk talk = new Packet.Talk();
                    talk.talk_idx = mTalkIdx;
                    talk.req_type = "delete";
                    Packet p = new Packet(talk);
                    String result = (String) Packet.sendPacket("http://app.example/talk_data_server", p).getData();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if("success".equalsIgnoreCase(result)) {
                                //성공
                                new CustomToast();
                                CustomToast.setToastMsg(getString(R.string.ptstalk_toast_msg_post_delete_complete));
                                CustomToast.show(getContext(), 6);
                                isDetailRefresh = true;
                                isMainRefresh = true;
                                getActivity().onBackPressed();
                            }
                            hideProgressDialog();
                        }
                    });
                } catch(SessionExpiredException e) {
                    e.printStackTrace();
                    hideProgressDialog();
                } catch(NetworkUnstableException e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }
        }).start();
    }


    /**
     * Builds a Retrofit client on each call and posts the current account, the target and section
     * PTS_TALK as JSON; the call is enqueued and its callbacks return on the main thread.
     */
    public void userBlock(String id){
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            JsonObject param= new JsonObject();
            param.addProperty("userToken",AccountManager.getAccount(getActivity()));
            param.addProperty("targetUserToken",id);
            param.addProperty("blockSection","PTS_TALK");


            UserBlockApi mUserBlockApi = retrofit.create(UserBlockApi.class);
            Call<JsonObject> call = mUserBlockApi.userBlock(param);
            call.enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject responseBody=response.body();
                    // No body or a detached fragment ends the callback without a message.
                    if(responseBody==null || getActivity()==null){
                        return;
                    }
                    // Code 2000 means the block went through; any other code shows the server's
                    // message instead.
                    if(responseBody.get("code").getAsInt()==2000){
                        Toast.makeText(getActivity(), "작성자의 글을 차단했습니다. ",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getActivity(), responseBody.get("message").getAsString(),Toast.LENGTH_SHORT).show();
                    }

                    // The screen is left after every answered request, success or not.
                    getActivity().onBackPressed();

                }

                // A failed call is ignored and the screen stays open.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        }catch (Exception E){

        }
    }

    /**
     * Lets outside code set the value handleOnBackPressed reports as isRefresh.
     */
    public void setMainRefresh(boolean refresh) {
        isMainRefresh = refresh;
    }

    /**
     * Registers a main-thread handler under this class's name, the same key setStickerAdapter
     * hands to DownloadStickerAdapter; each message carries a PtsTalkStampBean that becomes the
     * pending sticker and is previewed from a remote address built from its group and sticker
     * codes.
     */
    private void sendStickerHandler() {
        putSaveHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                PtsTalkStampBean stickerBean = (PtsTalkStampBean) msg.obj;
                   String mImgUrl = "http://files.example/img/talk_stamp/" + stickerBean.stamp_gr_cd + "/img_" + stickerBean.stamp_cd;
                   mSendCommentInput = stickerBean;
                try {
                    ImageManager3.getInstance(getContext()).displayImageNodelay(mImgUrl,mIvSelectedSticker);
                }catch (Exception E){

                }
                    if(mParentView != null) {
                        try {
                            mStickerLayout.setVisibility(View.VISIBLE);
                            mParentView.postInvalidate();
                        }
                        catch(Exception exx) { }
                    }
            }
        }, this.getClass().getName());
    }

    /**
     * Saves every sticker of one group into SAVE_PATH/group/ on a background thread, reports the
     * running byte count and, on success, lists the folder into the pager; it is created on the
     * main thread because the constructor sets the progress bar.
     */
    private class DownloadFileAsync extends AsyncTask<String, String, Boolean> {
        /**
         * Running total across all files of the group, not per file.
         */
        private long totalByte = 0;
        /**
         * Replaced in the constructor by the group's capacity and used as the denominator for the
         * percent.
         */
        private long maxByte = 543902;
        private ArrayList<PtsTalkStampBean> mStampBean;

        public DownloadFileAsync(ArrayList<PtsTalkStampBean> mStampList) {
            mStampBean = mStampList;
            // Reads the capacity of the group at mGroupIndex; a non-numeric value throws
            // NumberFormatException on the caller's thread.
            maxByte = Long.parseLong(mGroupList.get(mGroupIndex).capacity);
            mDownloadProgressBar.setMax((int)maxByte);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mDownloadProgressBar.setProgress(0);
        }

        @Override
        protected Boolean doInBackground(String... aurl) {
            // The folder comes from the first entry, so the whole list is taken as one group.
            File dir = new File(SAVE_PATH + mStampBean.get(0).stamp_gr_cd + "/");
            // A folder that resolves outside SAVE_PATH stops the task with false.
            if (!isInsideStampDir(dir)) {
                return false;
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }

            boolean downloadSuccess = true;
            // Each sticker is saved as stamp_cd + ".png"; a target outside SAVE_PATH is skipped.
            for(int f = 0; f < mStampBean.size(); f++) {
                // Reset for each file, so the returned value reflects the final file; an exception
                // skips to the next file.
                downloadSuccess = false;
                try {
                    File downloadFile = new File(SAVE_PATH + mStampBean.get(f).stamp_gr_cd, mStampBean.get(f).stamp_cd + ".png");
                    if (!isInsideStampDir(downloadFile)) {
                        continue;
                    }
                    URL url = new URL(mStampBean.get(f).stamp_img);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    byte[] buffer = new byte[connection.getContentLength()];

                    InputStream in = connection.getInputStream();
                    // An earlier copy of the file is replaced.
                    if(downloadFile.exists()) {
                        downloadFile.delete();
                    }
                    FileOutputStream fout = new FileOutputStream(downloadFile);
                    while (true) {
                        int len = in.read(buffer);
                        totalByte += len;
                        if (len <= 0) break;
                        fout.write(buffer, 0, len);
                        // Each chunk publishes the total so far, which onProgressUpdate shows on
                        // the main thread.
                        publishProgress("total", String.valueOf(totalByte));
                        if (isCancelled()) {
                            break;
                        }
                    }

                    in.close();
                    fout.close();
                    connection.disconnect();
                    downloadSuccess = true;
                } catch (Exception ex) {
                }
            }

            return downloadSuccess;
        }

        /**
         * Bytes to megabytes with two decimals: 500000 / 1024 / 1024 = 0.4768, giving "0.48MB".
         */
        private String formatFileSize(long size) {
            String resultSize = "" + "MB";
            DecimalFormat d;
            d = new DecimalFormat("0.00");
            double kb = size / 1024.0;
            resultSize = d.format(kb / 1024).concat("MB");
            return resultSize;
        }

        public byte[] read(File srf) throws IOException {
            byte[] bytes = new byte[(int) srf.length()];

            InputStream iss = null;
            try {
                iss = new FileInputStream(srf);
                if (iss.read(bytes) == -1)
                    throw new IOException(
                            "EOF reached while trying to read the whole file");
            } finally {
                try {
                    if (iss != null) {
                        iss.close();
                    }
                } catch (IOException ioe) {

                }
            }
            return bytes;
        }

        /**
         * percent = 100 * bytes / maxByte; for 500000 of 2000000 that is 25, shown as "25%" with
         * the label "0.48/1.91MB".
         */
        @Override
        protected void onProgressUpdate(String... p) {
            if("total".equalsIgnoreCase(p[0])) {
                long data = Long.parseLong(p[1]);
                long percent = (int)(100L * data / maxByte);

                mDownloadProgressBar.setProgress((int)data);
                mTvDownloadPercent.setText((int)percent+"%");
                mTvDownloadMB.setText(formatFileSize(data).replace("MB","")+"/"+formatFileSize(maxByte));
            }
        } // end of onProgressUpdate

        /**
         * Runs only for true; the page is rebuilt from the folder as in the tab listener, then the
         * pager replaces the download panel. On false the panel and progress bar stay.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            if(result) {


                mDownloadProgressBar.setProgress(100);


                // The page comes from the folder listing, not the downloaded list, so any file
                // present in the folder becomes a sticker.
                if(mStampBean!= null && mStampBean.size() > 0 && checkFileExists(mStampBean.get(0).stamp_gr_cd)) {
                    mStickerTotalList.clear();
                    File[] mStamFileList = getStampFileList(mStampBean.get(0).stamp_gr_cd);
                    ArrayList<PtsTalkStampBean> mStickerList = new ArrayList<>();
                    for(int i = 0; i< mStamFileList.length; i++) {
                        // This local shadows the task's field, which is why the next line reaches
                        // the field as DownloadFileAsync.this.mStampBean.
                        PtsTalkStampBean mStampBean = new PtsTalkStampBean();
                        mStampBean.stamp_gr_cd = DownloadFileAsync.this.mStampBean.get(0).stamp_gr_cd;
                        mStampBean.stamp_cd = mStamFileList[i].getName();
                        mStickerList.add(mStampBean);
                    }
                    mStickerTotalList.add(mStickerList);
                    setStickerAdapter(mStickerTotalList);
                    sendStickerHandler();
                }

                mVpDownloadSticker.setVisibility(View.VISIBLE);
                mParentView.findViewById(R.id.rl_sticker_download_conatiner).setVisibility(View.GONE);


            }

        }
    } //end of DownloadFileAsync


    /**
     * Creates a fresh adapter per call with the child fragment manager and this class's name, the
     * key sendStickerHandler registers under.
     */
    private void setStickerAdapter(ArrayList<ArrayList<PtsTalkStampBean>> listList2) {
        mVpDownloadSticker.setVisibility(View.VISIBLE);
        int size = mStickerTotalList.size();

        downloadStickerAdapter = new DownloadStickerAdapter( getChildFragmentManager(), this.getClass().getName() , listList2);
        mVpDownloadSticker.setAdapter(downloadStickerAdapter);
    }
    /**
     * Stores the groups and rebuilds the tab row, one 50dp square tab per group tagged with its
     * position, with the first tab highlighted; then previews the first group from disk or offers
     * its download.
     */
    private void createStickerMenu(ArrayList<PtsTalkStampGroupBean> data) {
        mGroupList = data;
        // Padding in raw pixels, unlike the dp-sized tabs.
        int LEFT_RIGHT=20;
        int TOP_BOTTOM=20;
        mStickerMenuContainer.removeAllViews();
        mStickerTotalList.clear();
        int size = data.size();
        LinearLayout mInnerContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayHelper.PxFromDp(getContext(), 50.0F));
        lParams1.gravity = Gravity.CENTER;
        mInnerContainer.setLayoutParams(lParams1);
        LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(getContext(), 50.0F), DisplayHelper.PxFromDp(getContext(), 50.0F));
        lParams2.gravity = Gravity.CENTER;
        for(int i = 0; i < size; i++) {
            ImageView mSticker = new ImageView(getContext());
            mSticker.setPadding(LEFT_RIGHT,TOP_BOTTOM,LEFT_RIGHT,TOP_BOTTOM);
            // Stored as text; mStickerClickListener parses it back to the list position.
            mSticker.setTag(i + "");
            if(i == 0) {
                mSticker.setBackgroundColor(Color.parseColor("#1a0a0a0a"));
            }
            else{
                mSticker.setBackgroundColor(Color.parseColor("#eff2f5"));
            }
            mInnerContainer.addView(mSticker, lParams2);

            mSticker.setOnClickListener(mStickerClickListener);

            ImageManager3.getInstance(getContext()).displayImage(data.get(i).stamp_gr_img, mSticker);
        }
        // The first group is shown to match mGroupIndex, which onClick resets to 0 before
        // requesting groups.
        if(data!= null && data.size() > 0) {
            if(checkFileExists(data.get(0).stamp_gr_cd)) {
                mStickerTotalList.clear();
                File[] mStamFileList = getStampFileList(data.get(0).stamp_gr_cd);
                ArrayList<PtsTalkStampBean> mStickerList = new ArrayList<>();
                for(int i = 0; i< mStamFileList.length; i++) {
                    PtsTalkStampBean mStampBean = new PtsTalkStampBean();
                    mStampBean.stamp_gr_cd = data.get(0).stamp_gr_cd;
                    mStampBean.stamp_cd = mStamFileList[i].getName();
                    mStickerList.add(mStampBean);
                }
                mStickerTotalList.add(mStickerList);
                setStickerAdapter(mStickerTotalList);
                sendStickerHandler();

            } else {
                ImageManager3.getInstance(getContext()).displayImage(data.get(0).stamp_gr_img, mIvDownloadStickerIcon);
                mVpDownloadSticker.setVisibility(View.GONE);
                mParentView.findViewById(R.id.rl_sticker_download_conatiner).setVisibility(View.VISIBLE);
                ((TextView) mParentView.findViewById(R.id.tv_limited)).setText("무제한");

                ((TextView) mParentView.findViewById(R.id.tv_download_group_name)).setText(data.get(0).stamp_gr_nm);
            }
        }

        mStickerMenuContainer.addView(mInnerContainer);
    }

    /*대댓글 정보 저장*/
    public void setMention(PtsTalkReplyBean replyBean) {

        // A new mention while one is pending is ignored; otherwise the nick becomes mention_nick
        // and the email becomes mention on the passed object itself.
        if(mReplyBean != null) {
            return;
        }
        mReplyBean = replyBean;
        mReplyBean.mention_nick = replyBean.nick;
        mReplyBean.mention      = replyBean.email;

        // The input becomes nick, a space, then the old text, with the nick styled; for "Kim" and
        // old text "hi" the input is "Kim hi" and the spans cover 0 to 3.
        String mNickString = replyBean.nick + " " + mEdComment.getText().toString();
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(); 
        SpannableString japaneseSpannableString = new SpannableString(mNickString);
        japaneseSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#417eca")), 0, replyBean.nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        japaneseSpannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#33407eca")), 0, replyBean.nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        japaneseSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, replyBean.nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableStringBuilder.append(japaneseSpannableString);
        mEdComment.setText(mSpannableStringBuilder);
        // Cursor placed at the end, after the old text.
        mEdComment.setSelection(mEdComment.length());
        // After 500 ms the input is made focusable, clicked and the keyboard shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEdComment.setFocusable(true);
                mEdComment.setFocusableInTouchMode(true);
                mEdComment.requestLayout();
                mEdComment.performClick();
                showKeyboard();
            }
        }, 500);

    }

    /**
     * isHide true shows the panel when isInit is true and hides it otherwise; isHide false toggles
     * it and ignores isInit.
     */
    private void setShowStickerContainer(boolean isHide, boolean isInit) {
        if(isHide) {
            if(isInit) {
                llStickerSelectContainer.setVisibility(View.VISIBLE);
            }
            else{
                llStickerSelectContainer.setVisibility(View.GONE);
            }
        }
        else{
            if(llStickerSelectContainer.getVisibility() == View.VISIBLE) {
                llStickerSelectContainer.setVisibility(View.GONE);
            }
            else{
                llStickerSelectContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /*팝업 오픈*/
    private void setVisibleMenuPopup(boolean isVisible) {
        // Needs a loaded post, since its email is read outside the try; the same owner check picks
        // which menu shows, the dimmed background follows it, and an exception changes nothing.
        String mNewEmail = mTalkBean.email;
        try {
            if(mNewEmail.equalsIgnoreCase(new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")))){
                if (isVisible) {
                    mParentView.findViewById(R.id.ll_talk_detail_menu_popup).setVisibility(View.VISIBLE);
                    mParentView.findViewById(R.id.iv_background).setVisibility(View.VISIBLE);
                } else {
                    mParentView.findViewById(R.id.ll_talk_detail_menu_popup).setVisibility(View.GONE);
                    mParentView.findViewById(R.id.iv_background).setVisibility(View.GONE);
                }
            } else {
                if (isVisible) {
                    mParentView.findViewById(R.id.ll_talk_other_detail_menu_popup).setVisibility(View.VISIBLE);
                    mParentView.findViewById(R.id.iv_background).setVisibility(View.VISIBLE);
                } else {
                    mParentView.findViewById(R.id.ll_talk_other_detail_menu_popup).setVisibility(View.GONE);
                    mParentView.findViewById(R.id.iv_background).setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) { }
    }

    /**
     * listFiles gives null when the folder is missing, so callers check checkFileExists first; the
     * order of the files follows the file system's listing.
     */
    private File[] getStampFileList(String dirPath){
        File dir = new File(SAVE_PATH + dirPath + "/");
        File[] fileList = dir.listFiles();

        return fileList;
    }

    /**
     * Only the folder's existence decides; its contents are not checked.
     */
    private boolean checkFileExists(String mGroupCode) {
        File dp = new File(SAVE_PATH + mGroupCode + "/");
        return dp.exists();
    }

    /**
     * Compares canonical paths against SAVE_PATH plus a separator, so a sibling folder sharing the
     * prefix does not match and a group code such as "../x" resolves outside and fails; an
     * IOException also gives false.
     */
    private boolean isInsideStampDir(File file) {
        try {
            String base = new File(SAVE_PATH).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void showKeyboard() {
        InputMethodManager keyboard = (InputMethodManager)getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard for the input's window; setMention calls it after its delay.
        keyboard.showSoftInputFromInputMethod(mEdComment.getApplicationWindowToken(), keyboard.SHOW_FORCED);
    }
    private void hidKeyboard(){
        InputMethodManager keyboard = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the fragment view's window token, so it needs the view to exist.
        keyboard.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Clears the shown list data, then reloads post and comments when isDetailRefresh is set or
     * only the comments otherwise; it is also the swipe callback.
     */
    @Override
    public void onRefresh() {
        mCommetList.clear();
        if(isDetailRefresh) {
            requestDetailInfo();
        }
        else {
            requestCommentDetail();
        }
    }

    /**
     * Set while a like request is in flight and cleared on every outcome, so repeated taps send
     * one request.
     */
    private boolean isLikeYnClick = false;
}
