/*
 * Shows one theme's detail screen and drives buying, downloading, liking, sharing and commenting
 * on it. onCreate reads the theme and server type from the intent and starts a loader;
 * onLoadFinished then fills the preview images, price, maker profile, like count, tags and related
 * themes. A download tap is routed by membership grade, stored jelly balance and purchase state
 * through purchase popups or rewarded/interstitial ads, and ends in downloadTheme and
 * startDownloadProgress. The comment list is fetched over Retrofit on every resume, and the
 * adapter calls back into the ICommentClickListener methods here. Shared state lives in
 * mThemeDetailInfo, mResultThemeItem, is_jelly_theme and the jelly and grade preferences that
 * GetWallet writes.
 */
package com.telredex.app.pts.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.kakaobulider.view.ThemeColorSearchResultActivity;
import com.telredex.app.lsj.adapter.CommentAdapter;
import com.telredex.app.lsj.data.CommentApiService;
import com.telredex.app.lsj.data.models.CommentReportRequest;
import com.telredex.app.lsj.data.models.CommentResponse;
import com.telredex.app.lsj.data.models.PostResult;
import com.telredex.app.lsj.util.ICommentClickListener;
import com.telredex.app.lsj.view.CommentDetailActivity;
import com.telredex.app.lsj.view.CommentLikedListActivity;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.bitmap2video.AvcEncoderConfig;
import com.telredex.app.pts.bitmap2video.CreateRunnable;
import com.telredex.app.pts.httpmethod.PurchaseApi;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.httpmethod.WalletApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.adapter.ThemePreviewPagerAdapter;
import com.telredex.app.pts.main.fragment_new.SearchResultFragment;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.view.ThemeUploadTag;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.popup.BottomPopup;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.popup.RequestPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.MakerProfile;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeColorTag;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.ThemeTag;
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.message.template.SocialObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.nex3z.flowlayout.FlowLayout;
import com.nineoldandroids.view.ViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

//테마꾸미기 보기 액티비티.
public class CommonDetailActivity_new extends BaseActivity implements ObservableScrollViewCallbacks, View.OnClickListener,
        LoaderManager.LoaderCallbacks<Object>, ICommentClickListener  {

    ConstraintLayout base_layout;
    LinearLayout price_layout;
    RelativeLayout top_layout;

    /**
     * Comment and count labels; themeLikeCount and downLoadCount are filled only by
     * initThemeLikeCount, from the loaded detail.
     */
    private TextView tvCommentEmptyView, tvCommentTotalCount, themeLikeCount, downLoadCount;
    private LinearLayout llCommentView;
    private RecyclerView rvComments;
    private ImageView imvCommentDetail;
    /**
     * Holds this activity as the comment callback; getCommentList hands it to the adapter, so the
     * adapter's callbacks arrive in the ICommentClickListener methods below.
     */
    private ICommentClickListener iCommentClickListener;


    ImageButton left_btn, right_btn;
    TextView price_jelly;

    ImageView back_btn, share_btn, heart_btn, back_home;

    private Intent mIntent;
    private Context mContext;
    /**
     * Glide options. requestOptions starts as center-crop plus circle crop and is replaced with
     * 16-pixel rounded corners once related thumbnails are drawn. requestOptions_round uses a
     * 90-pixel radius for the maker photo.
     */
    private RequestOptions requestOptions = new RequestOptions();
    private RequestOptions requestOptions_round = new RequestOptions();
    private DisplayMetrics mDisplayMetrics;


    /**
     * Detail returned by the REQ_COMMON_DETAIL loader. The download button reads isPurchased from
     * it, the like handlers read and rewrite like_ck and like_count, and kakaoLink parses its like
     * count.
     */
    private Result.ThemeDetailInfo mThemeDetailInfo;

    private FrameLayout mBaseLayout;


    private ViewPager mViewPager;
    private ThemePreviewPagerAdapter mThemePreviewPagerAdapter;
    private RelativeLayout mViewPagerLayout;

    /**
     * The item that opened this screen, taken from the THEME_ITEM extra; it seeds the detail
     * loader and carries the like flag sent back to the caller.
     */
    private ThemeItem mThemeItem;
    /**
     * Both set from mThemeDetailInfo.themeItem once the detail loads; mResultThemeItem is the copy
     * that purchase, download, share and report read, so those paths expect the detail to have
     * arrived.
     */
    private ThemeItem mResultItem;
    private ThemeItem mResultThemeItem;
    /**
     * Server type: the SERVER_TYPE extra wins, then the opening item's type, then the loaded
     * item's type in initMainImage/initMainImage2.
     */
    private String mServerType;
    private RewardedAd mRewardedAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Last bottom-sheet state the callback handled; it starts at 0, which matches no sheet state,
     * so the first expansion always plays the fade-in.
     */
    int save_state = 0;
    /**
     * True when the loaded theme has a nonzero jelly price; this decides between the purchase path
     * and the ad path on download.
     */
    Boolean is_jelly_theme = false;
    /**
     * Preview image URLs in display order; the preview screen and the Instagram video builder both
     * receive this list.
     */
    final ArrayList<String> imageList = new ArrayList<>();
    /**
     * A single adapter instance; each comment reload swaps its data and attaches it to the
     * RecyclerView again.
     */
    private final CommentAdapter commentAdapter = new CommentAdapter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_detail_layout_new);



        // The download counter is raised on every download tap, so this check sees how many
        // downloads were attempted before this screen opened.
        int kt30_download_count = (Integer) Pref.load(this, "pref_kt30_download_count");

        // Every fifth count asks for an in-app review; e.g. 10 triggers it and 7 does not, and a
        // count of 0 also triggers it since 0 % 5 is 0.
        if (kt30_download_count % 5 == 0) {
            showInAppReview();
        }

        // Fetches the wallet first because the download button decides on stored jelly balance and
        // grade, not on a live server check.
        GetWallet();
        // The initialization listener does nothing; the rewarded ad is requested straight after so
        // one may already be loaded when the user picks the ad option.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadRewardedAd();

        // The circle-crop options are overwritten with rounded corners in recommendAndTAGTheme
        // before any related thumbnail uses them.
        requestOptions = requestOptions.transforms(new CenterCrop(), new CircleCrop());
        requestOptions_round = requestOptions_round.transforms(new CenterCrop(), new RoundedCorners(90));

        mContext = this;
        mDisplayMetrics = this.getResources().getDisplayMetrics();

        //다운로드 버튼.
        final Button downloadBtn = (Button) findViewById(R.id.download_button);

        top_layout = (RelativeLayout) findViewById(R.id.top_layout);

        back_btn = (ImageView) findViewById(R.id.back_btn);
        back_home = (ImageView) findViewById(R.id.back_home);
        share_btn = (ImageView) findViewById(R.id.share_btn);
        heart_btn = (ImageView) findViewById(R.id.heart_btn);
        base_layout = (ConstraintLayout) findViewById(R.id.base_layout);

        left_btn = (ImageButton) findViewById(R.id.left_btn);
        right_btn = (ImageButton) findViewById(R.id.right_btn);
        price_jelly = (TextView) findViewById(R.id.price_jelly);
        price_layout = (LinearLayout) findViewById(R.id.price_layout);


        ImageView more = (ImageView) findViewById(R.id.btn_more);

        mIntent = getIntent();

        // SERVER_TYPE from the extras takes priority; the item's own serverType fills in only when
        // that extra is absent.
        if (mIntent != null) {
            mThemeItem = (ThemeItem) mIntent.getExtras().getSerializable("THEME_ITEM");
            mServerType = mIntent.getExtras().getString("SERVER_TYPE");

            if (mServerType == null) {
                if (mThemeItem != null) {
                    mServerType = mThemeItem.serverType;
                }
            }
        }

        // kt30 themes relabel the download button with the share-download text.
        if (mServerType != null) {
            if (mServerType.equals("kt30")) {
                downloadBtn.setText(getString(R.string.share_download));
            }
        }

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPagerLayout = (RelativeLayout) findViewById(R.id.layout_thumb_desc);

        themeLikeCount = (TextView) findViewById(R.id.like_count_text);
        downLoadCount = (TextView) findViewById(R.id.detail_download_count);

        //상세 화면 바텀시트
        mBaseLayout = (FrameLayout) findViewById(R.id.detail_base_layout);


        // The sheet behavior is looked up from the detail layout, which the library requires to
        // sit in a CoordinatorLayout with a bottom-sheet behavior; the state callback below
        // restyles the top bar as the sheet moves.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(mBaseLayout);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                                            @Override
                                            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                                                //바텀시트 올라올 때,
                                                if (newState==BottomSheetBehavior.STATE_EXPANDED)
                                                {
                                                    // Expanded sheet: the top bar turns opaque white, so
                                                    // the back and home icons switch to their black
                                                    // versions to stay visible.
                                                    top_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                                                    back_btn.setImageResource(R.drawable.ic_back_black_24);
                                                    back_home.setBackgroundResource(R.drawable.ic_home_black_24);


                                                    // The fade-in runs only when arriving from a
                                                    // different state, so repeated expanded callbacks do
                                                    // not restart the animation.
                                                    if(save_state != newState)
                                                    {

                                                        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
                                                        anim.setFillAfter(true);
                                                        top_layout.startAnimation(anim);
                                                    }
                                                    save_state = newState;

                                                    // The peek height is set on the next frame via post,
                                                    // so the behavior is not reconfigured inside its own
                                                    // state callback; 88dp becomes the collapsed height
                                                    // from then on.
                                                    bottomSheet.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            behavior.setPeekHeight(DisplayHelper.PxFromDp(mContext, 88));
                                                            bottomSheet.requestLayout();
                                                            bottomSheet.invalidate();
                                                        }
                                                    });
                                                }

                                                //바텀시트 내려갔을 때,
                                                else if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                                                {
                                                    // Collapsed sheet: the top bar goes fully
                                                    // transparent and the white icons return so they
                                                    // show over the preview.
                                                    save_state = newState;

                                                    top_layout.setBackgroundColor(Color.parseColor("#00000000"));
                                                    back_btn.setImageResource(R.drawable.ic_back_white_24);
                                                    back_home.setBackgroundResource(R.drawable.ic_home_white_24);


                                                    if(save_state != newState) {
                                                        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
                                                        anim.setFillAfter(true);
                                                        top_layout.startAnimation(anim);
                                                    }
                                                    save_state = newState;
                                                }else if(newState==BottomSheetBehavior.STATE_HIDDEN){
                                                    bottomSheet.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            behavior.setPeekHeight(DisplayHelper.PxFromDp(mContext, 20));
                                                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                                            bottomSheet.requestLayout();
                                                            bottomSheet.invalidate();
                                                        }
                                                    });
                                                }
                                            }
                                            @Override
                                            public void onSlide(@NonNull View bottomSheet, float slideOffset)
                                            {


                                            }
                                        }
                                        );


        //눌렸을때 테마 구매 다이얼로그 띄우기. 테마 다운로드
        findViewById(R.id.download_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is incremented and saved before any branch, so taps that end in a
                // popup, an ad or a failure all count toward the review check in onCreate.
                int kt30_download_count = (Integer) Pref.load(CommonDetailActivity_new.this, "pref_kt30_download_count");
                kt30_download_count = kt30_download_count + 1;
                Pref.save(CommonDetailActivity_new.this, "pref_kt30_download_count", kt30_download_count);


                // Paid (jelly) themes: a purchased theme or a PLUS/FREE grade downloads without
                // charge; other users are compared against their stored jelly balance.
                if (is_jelly_theme == true) {

                    //이미 구매한 테마일 경우
                    if (mThemeDetailInfo.isPurchased) {
                        downloadTheme(false);
                    } else {
                        //PLUS 등급 일때,
                        String grade = (String) Pref.load(CommonDetailActivity_new.this, "pref_grade");
                        // The grade comes from the preference GetWallet saves; it is read as a
                        // String and compared directly.
                        if (grade.equals("PLUS") || grade.equals("FREE")) {
                            downloadTheme(false);
                        } else {

                            // Balance example: price 30 with 50 stored jellies opens the purchase
                            // popup; with 20 stored it opens the not-enough-jellies popup.
                            int jelly = (int) Pref.load(CommonDetailActivity_new.this, "pref_jelly");

                            if (mResultItem.jellies <= jelly) {
                                // The user can either watch a rewarded ad, which downloads on
                                // reward, or spend jellies through Purchase_theme, which downloads
                                // once the server confirms.
                                CustomPopup.showPurchasePopup(CommonDetailActivity_new.this, mResultItem.jellies, 0, new CustomPopup.OnPurchasePopupListener() {
                                    @Override
                                    public void onAd() {
                                        showProgressDialog();
                                        showRewardedAd(false);
                                    }

                                    @Override
                                    public void onPurchase(int jelly) {
                                        Purchase_theme(jelly);
                                    }
                                });

                            } else {
                                // Not enough jellies: the user can still unlock by ad or go to the
                                // charge shop.
                                CustomPopup.showPurchasePopup_noJelly(CommonDetailActivity_new.this, 200, 1, new CustomPopup.OnPurchasePopupNoJellyListener() {
                                    @Override
                                    public void onAd() {
                                        showProgressDialog();
                                        showRewardedAd(false);
                                    }

                                    @Override
                                    public void Go_ChargeShop() {
                                        // Opens the charge shop for a result under request code
                                        // 2001.
                                        Intent intent = new Intent(CommonDetailActivity_new.this, IadMainActivity_new.class);
                                        startActivityForResult(intent, 2001);
                                    }
                                });
                            }


                        }
                    }
                } else {
                    //PLUS 등급 일때,
                    String grade = (String) Pref.load(CommonDetailActivity_new.this, "pref_grade");
                    // Free (non-jelly) themes: PLUS or FREE grade downloads at once; any other
                    // grade sees an interstitial first, and the download starts when it closes.
                    if (grade.equals("PLUS") || grade.equals("FREE")) {
                        downloadTheme(false);
                    } else {
                        showInterstitialAdmob(false);
                    }

                }

            }
        });



        // All four header buttons and the more button share the onClick switch below, keyed by
        // view id.
        heart_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        back_home.setOnClickListener(this);

        more.setOnClickListener(this);


        // 테마 정보 가져오는 함수
        if (mThemeItem != null) {
            // Starts the detail request; everything that depends on the theme data waits for
            // onLoadFinished.
            onRequestLoader(RequestType.REQ_COMMON_DETAIL, mThemeItem, mThemeItem.serverType);
        }

        // Set before the comment views so getCommentList can pass it to the adapter on the first
        // load in onResume.
        iCommentClickListener = this;
        llCommentView = (LinearLayout) findViewById(R.id.ll_comment_view);
        tvCommentTotalCount = (TextView) findViewById(R.id.tv_comment_total_count);
        rvComments = (RecyclerView) findViewById(R.id.comment_recyclerview);
        imvCommentDetail = (ImageView) findViewById(R.id.imv_comment_detail);
        tvCommentEmptyView = (TextView) findViewById(R.id.tv_comment_empty_view);

        // Needs the comment views found just above; the list itself is first loaded in onResume.
        initCommentView();

    }

    /**
     * Wires the comment area: tapping the comment row needs a login and opens the comment screen,
     * while the detail icon opens it without a login check; both pass the server type and theme
     * id.
     */
    public void initCommentView() {
        rvComments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //댓글 작성하기.
        llCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user id means not logged in, so the login selector is shown instead of
                // the comment screen.
                if (AccountManager.getUserId(CommonDetailActivity_new.this) != null) {
                    Intent intent = new Intent(mContext, CommentDetailActivity.class);
                    intent.putExtra("serverType", mServerType);
                    intent.putExtra("themeId", mThemeItem.id);
                    startActivity(intent);

                } else {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(CommonDetailActivity_new.this, AccountManager.RESULT_LOGIN_FINISH);
                }
            }
        });

        imvCommentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("serverType", mServerType);
                intent.putExtra("themeId", mThemeItem.id);
                startActivity(intent);
            }
        });
    }



    //댓글 배열 가져오기
    public void getCommentList() {


        // With no stored account the request goes out with an empty token.
        String userToken = "";
        if (Pref.load(this, "login_account") != null) {
            userToken = String.valueOf(Pref.load(this, "login_account"));
        }
        try {
            // The call is asynchronous; the callbacks run later and write straight into the
            // comment views.
            CommentApiService.Companion.getRetrofit().getComments(mThemeItem.id, mServerType, userToken, 0)
                    .enqueue(new Callback<CommentResponse>() {
                        @Override
                        public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                            if (response.body() != null) {
                                CommentResponse commentResponse = response.body();

                                //댓글 총개수
                                tvCommentTotalCount.setText(String.valueOf(commentResponse.getCommentData().getComments().getTotalCount()));

                                // A null list and an empty list are treated the same: the
                                // empty-state text is shown and the RecyclerView hidden.
                                if (commentResponse.getCommentData().getComments().getOutBoundSearchComment() != null) {

                                    if (commentResponse.getCommentData().getComments().getOutBoundSearchComment().size() < 1) {

                                        tvCommentEmptyView.setVisibility(View.VISIBLE);
                                        rvComments.setVisibility(View.GONE);
                                    } else {

                                        tvCommentEmptyView.setVisibility(View.GONE);
                                        rvComments.setVisibility(View.VISIBLE);
                                        // The listener is assigned before setAdapter, so rows
                                        // bound from here on can report taps back to this
                                        // activity.
                                        commentAdapter.setComments(commentResponse.getCommentData().getComments().getOutBoundSearchComment());
                                        commentAdapter.listener = iCommentClickListener;
                                        rvComments.setAdapter(commentAdapter);
                                    }
                                } else {

                                    tvCommentEmptyView.setVisibility(View.VISIBLE);
                                    rvComments.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CommentResponse> call, Throwable t) {
                            // Network failure only shows a retry toast; the previous list stays on
                            // screen.
                            Toast.makeText(mContext, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            // Errors thrown while building the request are only printed.
            e.printStackTrace();
        }
    }

    // 댓글 설정
    @Override
    public void postRepliesSetting(int currentViewType, String root) {
        // The view type and root arguments are not used here; after the login check the user is
        // taken to the comment screen for this theme.
        if (AccountManager.getUserId(this) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }

        Intent intent = new Intent(mContext, CommentDetailActivity.class);
        intent.putExtra("serverType", mServerType);
        intent.putExtra("themeId", mThemeItem.id);

        startActivity(intent);
    }

    // 댓글 좋아요
    @Override
    public void liked(int commentId) {
        // Likes need a login; without one the login selector opens and nothing is sent.
        if (AccountManager.getUserId(this) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }

        // The like itself is sent by postLiked without reloading the list.
        postLiked(commentId);
    }

    /**
     * Sends a comment like with the stored token; a successful response is ignored, and only a
     * network failure is reported, with a retry toast.
     */
    private void postLiked(int commentId) {
        String userToken = "";
        if (Pref.load(this, "login_account") != null) {
            userToken = String.valueOf(Pref.load(this, "login_account"));
        }

        try {
            Call<Void> execute = CommentApiService.Companion.getRetrofit().postLiked(commentId, userToken);

            execute.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(mContext, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //댓글 좋아요 취소
    @Override
    public void unLiked(int commentId) {
        if (AccountManager.getUserId(this) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }

        postUnLiked(commentId);
    }

    /**
     * Mirror of postLiked for removing a like: success is ignored and only a network failure shows
     * a toast.
     */
    private void postUnLiked(int commentId) {
        String userToken = "";
        if (Pref.load(this, "login_account") != null) {
            userToken = String.valueOf(Pref.load(this, "login_account"));
        }

        try {
            Call<Void> execute = CommentApiService.Companion.getRetrofit().postUnLiked(commentId, userToken);

            execute.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(mContext, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //댓글 삭제하기. 끝나면 댓글 목록을 다시 불러온다.
    @Override
    public void deleteComment(int commentId) {

        // Deleting has no login check here; an anonymous call goes out with an empty token.
        String userToken = "";
        if (Pref.load(this, "login_account") != null) {
            userToken = String.valueOf(Pref.load(this, "login_account"));
        }

        try {

            Call<PostResult> execute = CommentApiService.Companion.getRetrofit().deleteComment(commentId, userToken);

            // Only server code 2000 counts as a deletion; it shows a toast and reloads the list,
            // while other codes leave it unchanged without a message.
            execute.enqueue(new Callback<PostResult>() {
                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    if (response.body() != null) {
                        PostResult result = response.body();

                        if (result.getCode() == 2000) {
                            Toast.makeText(mContext, "삭제되었습니다.", Toast.LENGTH_SHORT).show();
                            getCommentList();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PostResult> call, Throwable t) {
                    Toast.makeText(mContext, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs right after the call is queued, so the list reload starts
            // before the server has answered the delete.
            getCommentList();

        }
    }

    // 좋아요 누른 유저 목록
    @Override
    public void likedList(int commentId) {
        // The liked-users list also needs a login; it gets the comment id along with theme id and
        // server type.
        if (AccountManager.getUserId(this) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }

        Intent intent = new Intent(mContext, CommentLikedListActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("themeId", mThemeItem.id);
        intent.putExtra("serverType", mServerType);

        startActivity(intent);
    }

    // 인앱 리뷰
    public void showInAppReview() {
        // Asks the Play review service for a review flow and launches it only when that request
        // succeeds; Play itself decides whether a dialog actually appears, and failures are
        // dropped.
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(this, reviewInfo);
            }
        });
    }


    /**
     * Buys the loaded theme with jellies on the store server. The price is not sent; the jelly
     * argument is unused, and the server charges by theme id and type. Success downloads the
     * theme, marks it purchased so the next tap skips payment, and logs an analytics event. The
     * wallet is then refreshed and the progress dialog hidden.
     */
    public void Purchase_theme(int jelly) {

        Retrofit retrofit_purchase = new Retrofit.Builder()
                .baseUrl("https://store.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The body carries the stored account token, a fixed AOS os type, the server type and the
        // loaded theme id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", Pref.load(CommonDetailActivity_new.this, "login_account"));
        params.put("osType", "AOS");
        params.put("type", mServerType);
        params.put("themeId", mResultThemeItem.id);

        JSONObject paramObject = new JSONObject(params);

        // JSONObject serializes the map and the result is sent as a UTF-8 JSON body.
        RequestBody Accesstoken = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());

        PurchaseApi service = retrofit_purchase.create(PurchaseApi.class);


        Call<JsonObject> resultCall = service.Theme_purchase(Accesstoken);

        resultCall.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject data = response.body();

                // No body means the HTTP call did not succeed; e.g. a 500 reply shows the failure
                // text followed by 500.
                if (data == null) {
                    Toast.makeText(CommonDetailActivity_new.this, getString(R.string.charged_toast_fail) + response.code(), Toast.LENGTH_SHORT).show();
                    CommonDetailActivity_new.this.hideProgressDialog();
                    return ;
                }

                // The server's own result code is read from the JSON; 2000 is the only value
                // treated as success.
                int code = data.getAsJsonPrimitive("code").getAsInt();

                if (code == 2000) {
                    downloadTheme(false);
                    // Setting isPurchased makes later download taps take the already-purchased
                    // branch on this screen.
                    mThemeDetailInfo.isPurchased = true;
                    Toast.makeText(CommonDetailActivity_new.this, getString(R.string.purchase_done), Toast.LENGTH_SHORT).show();
                    //테마 구매시 파이어베이스 이벤트
                    FirebaseAnalyticsTracker.Purchase_Content(CommonDetailActivity_new.this,mResultItem.id+"",mResultItem.title,mResultItem.serverType,mResultItem.jellies+"");
                }else{
                    Toast.makeText(CommonDetailActivity_new.this, getString(R.string.charged_toast_fail) + code, Toast.LENGTH_SHORT).show();
                }

                // Runs after success and after server-side failure, so the stored balance follows
                // the server either way.
                GetWallet();

                CommonDetailActivity_new.this.hideProgressDialog();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Reads the user's wallet from the store server and copies jellies, grade, role, experienced
     * and auto-renew flags into preferences, which the download button reads. Without a stored
     * account it does nothing.
     */
    public void GetWallet() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://store.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Gson gson = new Gson();

        // A null account means not logged in; the stored balance and grade are left as they were.
        String jellyToken = (String) Pref.load(this, "login_account");

        if (jellyToken == null) {
            return;
        }

        WalletApi service = retrofit.create(WalletApi.class);
        Call<JsonObject> resultCall = service.getWallet(jellyToken);
        resultCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject data = response.body();
                if (data == null) {
                    return;
                }

                // The wallet sits under data; Gson maps it onto Packet.IosRegist, whose wallet and
                // membership fields become preferences.
                JsonObject jsonObject = data.getAsJsonObject("data");

                Packet.IosRegist result = gson.fromJson(jsonObject, Packet.IosRegist.class);

                Pref.save(CommonDetailActivity_new.this, "pref_jelly", result.wallet.jellies);
                Pref.save(CommonDetailActivity_new.this, "pref_grade", result.wallet.membership.grade);
                Pref.save(CommonDetailActivity_new.this, "pref_role", result.wallet.membership.role);
                Pref.save(CommonDetailActivity_new.this, "pref_experienced", result.wallet.membership.experienced);
                Pref.save(CommonDetailActivity_new.this, "pref_autorenwing", result.wallet.membership.autoRenewing);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The base class handles the back navigation, then onBackPressedAnimation from
        // BaseActivity plays its transition.
        super.onBackPressed();
        onBackPressedAnimation();
    }

    @Override
    protected void onResume() {
        // The comment list reloads on every resume, including the first one after onCreate, so
        // edits made in the comment screen show up on return.
        super.onResume();

        // 댓글 리스트 불러오는 함수
        getCommentList();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //초기화
        if (mThemePreviewPagerAdapter != null) {
            // Lets the pager adapter release what it holds before the activity goes away.
            mThemePreviewPagerAdapter.recycle();
        }


        super.onDestroy();
    }

    /* 테마 미리보기 이미지 */
    public void initMainImage(ThemeItem result) {
        // Used for clock, cleaner and dodol themes. Up to five non-empty image URLs are appended
        // to imageList in slot order; each gets a preview view whose tap opens the full preview at
        // that index, and the pager area is hidden.
        mResultThemeItem = result;
        if (mServerType == null) {
            mServerType = result.serverType;
        }

        // Null and empty URLs are skipped, so indexes in imageList count only real images; e.g.
        // images 1, 3 and 4 become positions 0, 1 and 2.
        if (result.image1Url != null && !result.image1Url.isEmpty()) {
            imageList.add(result.image1Url);
        }
        if (result.image2Url != null && !result.image2Url.isEmpty()) {
            imageList.add(result.image2Url);
        }
        if (result.image3Url != null && !result.image3Url.isEmpty()) {
            imageList.add(result.image3Url);
        }
        if (result.image4Url != null && !result.image4Url.isEmpty()) {
            imageList.add(result.image4Url);
        }
        if (result.image5Url != null && !result.image5Url.isEmpty()) {
            imageList.add(result.image5Url);
        }

        int width;
        if (imageList.size() <= 2) {
            width = mDisplayMetrics.widthPixels;
        } else {
            width = mDisplayMetrics.widthPixels;
        }

        int i = 0;

        for (String url : imageList) {

            View view = LayoutInflater.from(CommonDetailActivity_new.this).inflate(R.layout.view_theme_preview_item, null);

            ImageView imagePreview = (ImageView) view.findViewById(R.id.img_preview);

            imagePreview.setScaleType(ImageView.ScaleType.FIT_XY);
            imagePreview.setPadding(0, 0,4, 0);

            // The tag stores the loop index so the shared click handler knows which image to open
            // first.
            imagePreview.setTag(i);
            imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = (int) v.getTag();
                    Intent intent = new Intent(CommonDetailActivity_new.this, CommonDetailPreviewActivity.class);

                    intent.putExtra("IMAGE_URL", imageList.toArray(new String[imageList.size()]));
                    intent.putExtra("POSITION", position);
                    startActivity(intent);
                }
            });


            try {
                if (!url.isEmpty()) {

                    // Only the file name is percent-encoded. For a URL ending in /x/my theme.png,
                    // URLEncoder yields my+theme.png and the replace turns it into my%20theme.png;
                    // the path before it stays untouched.
                    url = FilenameUtils.getFullPath(url) + URLEncoder.encode(FilenameUtils.getName(url), "utf-8").replace("+", "%20");


                    ImageManager3.getInstance(CommonDetailActivity_new.this).displayImageF(url, imagePreview);
                    addRecycleView(imagePreview);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            i++;
        }

        // These types do not use the pager, so its layout is hidden.
        mViewPagerLayout.setVisibility(View.GONE);
    }


    //미리보기 이미지를 뷰페이저에 적용.
    public void initMainImage2(ThemeItem result) {
        // Pager path for the other server types: up to six non-empty image URLs are appended to
        // imageList, a fresh ThemePreviewPagerAdapter shows them, and a thumbnail tap opens the
        // full preview at that page.
        mResultThemeItem = result;
        if (mServerType == null) {
            mServerType = result.serverType;
        }

        if (result.image1Url != null && !result.image1Url.isEmpty()) {
            imageList.add(result.image1Url);
        }
        if (result.image2Url != null && !result.image2Url.isEmpty()) {
            imageList.add(result.image2Url);
        }
        if (result.image3Url != null && !result.image3Url.isEmpty()) {
            imageList.add(result.image3Url);
        }
        if (result.image4Url != null && !result.image4Url.isEmpty()) {
            imageList.add(result.image4Url);
        }
        if (result.image5Url != null && !result.image5Url.isEmpty()) {
            imageList.add(result.image5Url);
        }
        // This path reads a sixth image slot that initMainImage does not.
        if (result.image6Url != null && !result.image6Url.isEmpty()) {
            imageList.add(result.image6Url);
        }

        int width;
        if (imageList.size() <= 2) {
            width = mDisplayMetrics.widthPixels;
        } else {
            width = mDisplayMetrics.widthPixels;
        }

        int pageMargin = DisplayHelper.PxFromDp(this, 45);
        mViewPager = (ViewPager) findViewById(R.id.pager);

        // Any earlier adapter is recycled before being replaced, so its resources are released
        // first.
        if (mThemePreviewPagerAdapter != null) {
            mThemePreviewPagerAdapter.recycle();
            mThemePreviewPagerAdapter = null;
        }

        // The adapter gets the same list object that the click handler later converts to an array
        // for the preview screen.
        mThemePreviewPagerAdapter = new ThemePreviewPagerAdapter(this, imageList, result.serverType);
        mThemePreviewPagerAdapter.setOnThumbClickListener(new ThemePreviewPagerAdapter.OnThumbClickListener() {
            @Override
            public void onThumbClicked(int position) {
                Intent intent = new Intent(CommonDetailActivity_new.this, CommonDetailPreviewActivity.class);
                intent.putExtra("IMAGE_URL", imageList.toArray(new String[imageList.size()]));
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });


        mViewPager.setAdapter(mThemePreviewPagerAdapter);

        // The pager background is loaded from the item's stringExtra4 value.
        ImageManager3.getInstance(this).displayViewPagerBackGround(mViewPagerLayout, result.stringExtra4);
    }

    /**
     * Page index the arrow buttons step from; only the arrow clicks below change it.
     */
    int position = 0;

    private void initArrowBtn() {

        // No adapter means the detail has not loaded yet, and the arrows are left as they are.
        if (mThemePreviewPagerAdapter == null) {
            return;
        }

        // The page count is captured once here, and the page listener compares against this value
        // rather than asking the adapter again.
        final int count = mThemePreviewPagerAdapter.getCount();
        if (count == 0) {
            left_btn.setVisibility(View.GONE);
            right_btn.setVisibility(View.GONE);
            return;
        }

        // Starting on the first page, only the forward arrow is shown.
        left_btn.setVisibility(View.GONE);
        right_btn.setVisibility(View.VISIBLE);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //이전 스크롤과 상태가 변경됬을떄 호출된다
            //현재 state가 3가지 상태 (드래그 하기시작, 드래그중, 드래그끝 )일때 값을 가지게된다.
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            //페이지가 스크롤 되었을때 호출된다.
            //현재 position, 현재 오프셋(페이지에서 이동한 픽셀의 한계치를 0~1로 표현한것), 오프셋의 픽셀을 나타낸것이다.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //현재 선택된 페이지를 의미한다.
            @Override
            public void onPageSelected(int position) {
                if (count == 0) return;

                // With 3 pages: page 0 shows only the right arrow, page 1 shows both, and page 2
                // shows only the left arrow.
                if (position == 0) {
                    left_btn.setVisibility(View.GONE);
                    right_btn.setVisibility(View.VISIBLE);
                } else if (position < count - 1) {
                    left_btn.setVisibility(View.VISIBLE);
                    right_btn.setVisibility(View.VISIBLE);
                } else {
                    left_btn.setVisibility(View.VISIBLE);
                    right_btn.setVisibility(View.GONE);
                }

            }
        });


        // Each arrow moves the stored position by one and asks the pager to show that page.
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position--;
                mViewPager.setCurrentItem(position);
            }
        });

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position++;
                mViewPager.setCurrentItem(position);
            }
        });

    }

    public void initProfileInfo(MakerProfile profile) {

        ImageView photo = (ImageView) findViewById(R.id.profile_photo_image);
        TextView id = (TextView) findViewById(R.id.profile_id_text);
        TextView content = (TextView) findViewById(R.id.profile_content_text);
        TextView home = (TextView) findViewById(R.id.profile_homepage_text);
        // Marking these selected is what a TextView needs for marquee scrolling when its layout
        // asks for it.
        content.setSelected(true);
        home.setSelected(true);

        if (profile != null) {
            //사진이 있는 경우
            if (profile.imageUrl != null && profile.imageUrl.length() > 5) {
                // Image URLs of five characters or fewer are treated as missing and replaced by
                // the default avatar.
                Glide.with(mContext).load(profile.imageUrl).apply(requestOptions_round).into(photo);
            } else {
                photo.setImageResource(R.drawable.img_profile_default_avatar);
            }

            // A photo tap goes to BlockUserCheckMove with the maker id and the CREATOR section,
            // but only after the detail item has loaded.
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mResultItem != null) {
                        BlockUserCheckMove(CommonDetailActivity_new.this, mResultItem.makerId, "", mResultItem.serverType, "CREATOR");
                    }

                }
            });

            id.setText(profile.name);
            content.setText(profile.introduce);

        } else {
            // No profile: the app name and the share text stand in for the maker.
            id.setText(getString(R.string.app_name));
            content.setText(getString(R.string.share_ment));
        }
    }

    private void themeLike() {

        // 메이커팝업 테마좋아요.
        if (Analytics_new.LABEL_TYPE.equals("0")) {
            // The analytics label depends on where the user came from: LABEL_TYPE 0 uses bottom
            // tab, collection type and name; 1 marks search; 2 marks related content; anything
            // else uses bottom and top tab. It is sent before the login check.
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "좋아요 클릭", Analytics_new.LABEL_BOTTOM_TAB
                    + "_" + Analytics_new.LABEL_COLLECTION_TYPE + "_" + Analytics_new.LABEL_COLLECTION_NAME);
        } else if (Analytics_new.LABEL_TYPE.equals("1")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "좋아요 클릭", Analytics_new.LABEL_BOTTOM_TAB
                    +"_검색");
        } else if (Analytics_new.LABEL_TYPE.equals("2")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "좋아요 클릭", "연관 컨텐츠");
        } else {

            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "좋아요 클릭", Analytics_new.LABEL_BOTTOM_TAB
                    + "_" + Analytics_new.LABEL_TOP_TAB);
        }

        // Not logged in: only the login selector opens, and no like request is made.
        if (AccountManager.getUserId(CommonDetailActivity_new.this) == null) {

            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(CommonDetailActivity_new.this, AccountManager.RESULT_LOGIN_FINISH);

        } else if (heart_btn.isSelected()) {
            //좋아요 눌렸다가 풀릴때. 좋아요 -1;
            mThemeItem.like_ck = false;
            // The heart's selected state decides the direction; a selected heart means the theme
            // is already liked, so this sends a cancel.
            Intent intent = new Intent();

            intent.putExtra("THEME_ITEM", mThemeItem);

            // Result 106 hands the updated item back to the opener so it can refresh the like
            // state of that entry.
            setResult(106, intent);
            onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, mResultThemeItem, mServerType, AccountManager.getUserId(this));
        } else {
            mThemeItem.like_ck = true;

            Intent intent = new Intent();

            intent.putExtra("THEME_ITEM", mThemeItem);

            setResult(106, intent);
            // The count and heart are not changed here; onLoadFinished updates them once the
            // loader returns a success.
            onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, mResultThemeItem, mServerType, AccountManager.getUserId(this));
        }

    }


    public void initThemeLikeCount() {

        // Nothing is drawn until the detail has loaded; a missing like_count shows as 0 and the
        // heart's selected state mirrors like_ck.
        if (mThemeDetailInfo != null) {
            String count;
            if (mThemeDetailInfo.like_count != null) {
                count = mThemeDetailInfo.like_count;
            } else {
                count = "0";
            }
            themeLikeCount.setText(count);
            downLoadCount.setText(String.valueOf(mThemeDetailInfo.themeItem.downloadCount));

            //좋아요 여부.
            if (mThemeDetailInfo.like_ck) {
                heart_btn.setSelected(true);
            } else {
                heart_btn.setSelected(false);
            }
        }
    }

    public void recommendAndTAGTheme(Result.ThemeDetailInfo rd) {

        // Takes the recommended items, the creator's other themes, text tags and color tags from
        // the detail and builds a section for each, hiding a section's title and list when its
        // array is null or empty.
        ThemeItem[] RecommandItems = rd.recommandItem;
        ThemeItem[] CreatorItems = rd.themesOfTheCreator;
        ThemeTag[] rtags = rd.tag;
        ThemeColorTag[] themeColorTags = rd.themeColorTags;

        FlowLayout tagLayout = (FlowLayout) findViewById(R.id.wallpaper_tag_layout);

        // Old tag views are removed first, so calling this again does not duplicate chips.
        if (rtags != null && rtags.length > 0) {
            findViewById(R.id.wallpaper_tag_txt).setVisibility(View.VISIBLE);
            tagLayout.removeAllViews();
            for (ThemeTag tag : rtags) {
                ThemeUploadTag tt = new ThemeUploadTag(this);
                tt.setTextTag(tag.tag_name);
                tt.setTag(tag);
                // Tags whose name is null, empty or a single space are built but not added, so
                // they never show.
                if (tag.tag_name != null && tag.tag_name.length() > 0 && !tag.tag_name.equals(" ")) {
                    tagLayout.addView(tt);
                    tt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked tag's name opens the search screen as its KEYWORD.
                            ThemeTag tag = (ThemeTag) v.getTag();
                            Bundle bundle = new Bundle();
                            bundle.putString("KEYWORD", tag.tag_name);

                            Intent intent = new Intent(CommonDetailActivity_new.this, DefaultFragmentActivity.class);
                            intent.putExtra("clsName", SearchResultFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                }
            }
        } else {
            findViewById(R.id.wallpaper_tag_txt).setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }


        //색상 태그
        FlowLayout colorLayout = (FlowLayout) findViewById(R.id.wallpaper_color_layout);
        if (themeColorTags != null && themeColorTags.length > 0) {
            findViewById(R.id.wallpaper_color_txt).setVisibility(View.VISIBLE);
            colorLayout.setVisibility(View.VISIBLE);
            colorLayout.removeAllViews();
            for (ThemeColorTag tag : themeColorTags) {
                int color;
                // A hex value parseColor rejects becomes -1, and the swatch for that tag is
                // skipped.
                try {
                    color = Color.parseColor(tag.hexColor);
                } catch (IllegalArgumentException e) {
                    color = -1;
                }

                // Each valid color swatch opens the color search screen with the whole tag object.
                if (color != -1) {
                    View view = LayoutInflater.from(this).inflate(R.layout.view_color_layout, null);
                    CircleImageView imv = (CircleImageView) view.findViewById(R.id.color);
                    imv.setTag(tag);
                    imv.setBackgroundColor(color);
                    colorLayout.addView(view);
                    imv.setOnClickListener(v -> {
                        ThemeColorTag t = (ThemeColorTag) imv.getTag();

                        Intent intent = new Intent(CommonDetailActivity_new.this, ThemeColorSearchResultActivity.class);
                        intent.putExtra("COLOR", t);
                        startActivity(intent);

                    });
                }
            }
        } else {
            findViewById(R.id.wallpaper_color_txt).setVisibility(View.GONE);
            colorLayout.setVisibility(View.GONE);
        }


        // Both horizontal lists get setStopFling(true) before their items are added.
        CustomHorizontalScrollView RecommandHScrollView = (CustomHorizontalScrollView) findViewById(R.id.recommend_image_list);
        RecommandHScrollView.setStopFling(true);

        if (RecommandItems != null && RecommandItems.length > 0) {
            findViewById(R.id.recommend_image_txt).setVisibility(View.VISIBLE);
            RecommandHScrollView.setVisibility(View.VISIBLE);
            LinearLayout mRecommandLayout = (LinearLayout) findViewById(R.id.recommend_image_layout);
            mRecommandLayout.removeAllViews();
            // The shared options are switched to rounded corners here, and later Glide loads on
            // this screen that use requestOptions get the same look.
            requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
            for (final ThemeItem recommand : RecommandItems) {
                View view = LayoutInflater.from(CommonDetailActivity_new.this).inflate(R.layout.item_theme_portrait, null);
                final ImageView previewImg = (ImageView) view.findViewById(R.id.item_image);
                addRecycleView(previewImg);
                mRecommandLayout.addView(view);

                previewImg.setTag(recommand);
                // Setting LABEL_TYPE to 2 before opening makes the new detail screen's like and
                // share analytics report related content; the new screen is this same activity
                // with the tapped item and the current server type.
                previewImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 연관 컨텐츠.
                        Analytics_new.LABEL_TYPE = "2";
                        Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "연관 컨텐츠 클릭", null);
                        ThemeItem recommand = (ThemeItem) v.getTag();

                        Intent intent = new Intent(CommonDetailActivity_new.this, CommonDetailActivity_new.class);
                        intent.putExtra("THEME_ITEM", recommand);
                        intent.putExtra("SERVER_TYPE", mServerType);
                        startActivity(intent);


                    }
                });

                try {
                    String url;
                    // Icon packs, icon styles, ktp and stamps show their first preview image;
                    // every other type shows its thumbnail.
                    if (recommand.serverType.equals("iconpack") || recommand.serverType.equals("pts_iconstyle") || recommand.serverType.equals("ktp") || recommand.serverType.equals("pts_stamp")) {
                        url = recommand.image1Url;
                    } else {
                        url = recommand.thumbUrl;
                    }
                    // Same file-name encoding as the main previews; a bad URL only prints the
                    // error and leaves the placeholder image.
                    url = FilenameUtils.getFullPath(url) + URLEncoder.encode(FilenameUtils.getName(url), "utf-8").replace("+", "%20");

                    Glide.with(mContext).load(url).apply(requestOptions).placeholder(R.drawable.contents_empty).into(previewImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else {

            findViewById(R.id.recommend_image_txt).setVisibility(View.GONE);
            RecommandHScrollView.setVisibility(View.GONE);
        }

        CustomHorizontalScrollView CreatorHScrollView = (CustomHorizontalScrollView) findViewById(R.id.creator_image_list);
        CreatorHScrollView.setStopFling(true);

        // The creator's other themes follow the same rules as the recommended list, including the
        // related-content analytics label.
        if (CreatorItems != null && CreatorItems.length > 0) {
            findViewById(R.id.creator_image_title).setVisibility(View.VISIBLE);
            CreatorHScrollView.setVisibility(View.VISIBLE);
            LinearLayout mCreatorLayout = (LinearLayout) findViewById(R.id.creator_image_layout);
            mCreatorLayout.removeAllViews();
            requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
            for (final ThemeItem item : CreatorItems) {

                View view = LayoutInflater.from(CommonDetailActivity_new.this).inflate(R.layout.item_theme_portrait, null);
                final ImageView previewImg = (ImageView) view.findViewById(R.id.item_image);
                addRecycleView(previewImg);
                mCreatorLayout.addView(view);

                previewImg.setTag(item);
                previewImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics_new.LABEL_TYPE = "2";
                        Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "연관 컨텐츠 클릭", null);
                        ThemeItem recommand = (ThemeItem) v.getTag();

                        Intent intent = new Intent(CommonDetailActivity_new.this, CommonDetailActivity_new.class);
                        intent.putExtra("THEME_ITEM", recommand);
                        intent.putExtra("SERVER_TYPE", mServerType);
                        startActivity(intent);
                    }
                });

                try {
                    String url;
                    if (item.serverType.equals("iconpack") || item.serverType.equals("pts_iconstyle") || item.serverType.equals("ktp") || item.serverType.equals("pts_stamp")) {
                        url = item.image1Url;
                    } else {
                        url = item.thumbUrl;
                    }
                    url = FilenameUtils.getFullPath(url) + URLEncoder.encode(FilenameUtils.getName(url), "utf-8").replace("+", "%20");
                    Glide.with(mContext).load(url).apply(requestOptions).placeholder(R.drawable.contents_empty).into(previewImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            findViewById(R.id.creator_image_title).setVisibility(View.GONE);
            CreatorHScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the item and server type into loader arguments; the request type doubles as the loader
     * id.
     */
    public void onRequestLoader(final int loaderType, final ThemeItem item, final String serverType) {
        Bundle args = new Bundle();
        args.putSerializable("THEME_ITEM", item);
        args.putString("SERVER_TYPE", serverType);
        // initLoader reuses a loader that already exists under the same id, which is why
        // onLoadFinished destroys each loader after use.
        getSupportLoaderManager().initLoader(loaderType, args, this);
    }

    /**
     * Like/unlike variant that also carries the user id the loader sends with the request.
     */
    public void onJJIMRequestLoader(final int loaderType, final ThemeItem item, final String serverType, String userIdx) {
        Bundle args = new Bundle();
        args.putSerializable("THEME_ITEM", item);
        args.putString("SERVER_TYPE", serverType);
        args.putString("USER_IDX", userIdx);
        getSupportLoaderManager().initLoader(loaderType, args, this);
    }

    @Override
    public Loader<Object> onCreateLoader(final int id, final Bundle args) {
        // Like and unlike loaders take the item from the arguments; the detail loader uses the
        // mThemeItem field and only the server type from the arguments.
        switch (id) {
            // 좋아요 요청
            case RequestType.REQ_THEME_JJIM: {
                return new CommonLoader(this, id, (ThemeItem) args.getSerializable("THEME_ITEM"),
                        args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
            }
            // 좋아요 취소
            case RequestType.REQ_THEME_JJIM_CANCEL: {

                return new CommonLoader(this, id, (ThemeItem) args.getSerializable("THEME_ITEM"),
                        args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
            }
            case RequestType.REQ_COMMON_DETAIL: {
                CommonLoader loader = new CommonLoader(this, id, mThemeItem, args.getString("SERVER_TYPE"));
                return loader;
            }
            default: {
                break;
            }
        }
        // Any other id gets no loader.
        return null;
    }


    @Override
    public void onLoadFinished(Loader<Object> loader, Object result) {
        // A null result means the detail or like request failed; the sheet is hidden and the
        // progress dialog closed.
        if (result == null) {
            mBaseLayout.setVisibility(View.GONE);
            hideProgressDialog();
            return;
        }
        try {
            // Both loader managers are asked to drop this id so the next like or unlike creates a
            // fresh loader instead of replaying this result; errors from either call are ignored.
            this.getLoaderManager().destroyLoader(loader.getId());
            this.getSupportLoaderManager().destroyLoader(loader.getId());
        } catch (Exception exception) {

        }
        switch (loader.getId()) {
            case RequestType.REQ_COMMON_DETAIL: {
                // The detail result is a Result.ThemeDetailInfo; its themeItem becomes mResultItem
                // and, through the image setup, mResultThemeItem.
                mThemeDetailInfo = (Result.ThemeDetailInfo) result;

                mResultItem = mThemeDetailInfo.themeItem;

                // Clock, cleaner and dodol themes take the simple image path; the rest use the
                // preview pager.
                if (mResultItem != null && "pts_clock".equals(mResultItem.serverType) || "pts_cleaner".equals(mResultItem.serverType) || "dodol".equals(mResultItem.serverType)) {
                    initMainImage(mThemeDetailInfo.themeItem);
                } else {
                    initMainImage2(mThemeDetailInfo.themeItem);
                }


                // A price of 0 marks a free theme and hides the price row; e.g. 30 sets
                // is_jelly_theme and shows "30".
                if (mResultItem.jellies == 0) {
                    is_jelly_theme = false;
                    //jelly값이 존재하지 않을때.
                    price_layout.setVisibility(View.GONE);
                } else {
                    is_jelly_theme = true;
                    price_jelly.setText(mResultItem.jellies + "");
                }

                // Profile, like count, tags and arrows are filled only after the images, since
                // initArrowBtn needs the pager adapter created above.
                initProfileInfo(mThemeDetailInfo.profile);


                initThemeLikeCount();
                recommendAndTAGTheme(mThemeDetailInfo);
                initArrowBtn();

                // The sheet becomes visible only once every section is filled.
                mBaseLayout.setVisibility(View.VISIBLE);

                FirebaseAnalyticsTracker.Select_Content(this,mResultItem.id+"",mResultItem.title,mResultItem.serverType,mResultItem.jellies+"");

                break;
            }

            // 좋아요 요청 / 취소.
            case RequestType.REQ_THEME_JJIM:
            case RequestType.REQ_THEME_JJIM_CANCEL: {
                // 결과
                String resultValue = (String) result;

                // "0" is the success value; any other result leaves the count and heart unchanged.
                if (resultValue.equals("0")) {


                    // Only a new like plays the HeartAction effect on the base layout; a cancel
                    // does not.
                    if (loader.getId() == RequestType.REQ_THEME_JJIM) {

                        //좋아요 POP UP
                        HeartAction.on(mBaseLayout).show();
                    }
                    // The count follows like_ck rather than the loader id: like_count "12" with
                    // like_ck false becomes 13 and liked, and a missing count starts from 0, so it
                    // becomes 1.
                    int count = mThemeDetailInfo.like_count != null ? Integer.parseInt(mThemeDetailInfo.like_count) : 0;
                    if (mThemeDetailInfo.like_ck) {
                        mThemeDetailInfo.like_ck = false;
                        count = count - 1;
                    } else {
                        mThemeDetailInfo.like_ck = true;
                        count = count + 1;

                        //테마 좋아요시 파이어베이스 이벤트
                        FirebaseAnalyticsTracker.ADD_TO_WISHLIST(this,mResultItem.id+"",mResultItem.title,mResultItem.serverType,mResultItem.jellies+"");
                    }
                    mThemeDetailInfo.like_count = String.valueOf(count);


                    initThemeLikeCount();

                }
                break;
            }

        }

        // Reached after every non-null result, so the progress dialog closes whether or not the
        // request succeeded.
        hideProgressDialog();


    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    @Override
    public void onClick(View v) {


        // Single click handler for the header and more buttons, chosen by view id.
        switch (v.getId()) {
            case R.id.btn_more:

                // The more menu needs a login; otherwise the login selector opens and no menu
                // appears.
                if (AccountManager.getUserId(mContext) == null) {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
                    return;
                }

                PopupMenu popup = new PopupMenu(CommonDetailActivity_new.this, v);
                getMenuInflater().inflate(R.menu.content_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.contentReport){

                            // Reporting the content needs a stored account; the loaded theme's id
                            // and server type are sent with the AOS tag.
                            if (Pref.load(mContext, "login_account") != null) {
                                contentReportPopup(Pref.load(mContext, "login_account").toString(), mResultThemeItem.id, mResultThemeItem.serverType, "AOS");
                            }
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                popup.show();

                break;

            case R.id.heart_btn:

                // Liking goes through themeLike, which handles login, the result for the opener
                // and the loader request.
                themeLike();


                break;

            case R.id.share_btn:

                Analytics.send(getApplicationContext(), "share_theme_btn_clicked", mServerType);

                themeShare();
                break;

            case R.id.back_btn:

                // Back closes only this screen, while home calls actFinish from BaseActivity.
                finish();
                break;

            case R.id.back_home:

                actFinish();
                break;
        }
    }

    // 테마 공유하기
    private void themeShare() {
        // Logs the share event, then builds the share text and short URL on a worker thread and
        // shows the share-target popup on the UI thread.
        FirebaseAnalyticsTracker.SHARE(this, mResultItem.id + "", mResultItem.title, mResultItem.serverType);

        // Same LABEL_TYPE mapping as themeLike, for the share event.
        if (Analytics_new.LABEL_TYPE.equals("0")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "공유 클릭", Analytics_new.LABEL_BOTTOM_TAB
                    + "_" + Analytics_new.LABEL_COLLECTION_TYPE + "_" + Analytics_new.LABEL_COLLECTION_NAME);
        } else if (Analytics_new.LABEL_TYPE.equals("1")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "공유 클릭", Analytics_new.LABEL_BOTTOM_TAB
                    + "_검색");
        } else if (Analytics_new.LABEL_TYPE.equals("2")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "공유 클릭", "연관 컨텐츠");
        } else {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "공유 클릭", Analytics_new.LABEL_BOTTOM_TAB
                    + "_" + Analytics_new.LABEL_TOP_TAB);
        }

        // Runs off the main thread because the short URL is fetched with a network request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder shareText = new StringBuilder();
                HashMap<String, String> linkParams = new HashMap<>();
                linkParams.put("serverType", mServerType);
                linkParams.put("themeId", String.valueOf(mResultThemeItem.id));
                PTSSchemeParser.createLink("detail", linkParams);

                try {
                    shareText.append(getString(R.string.share_theme_detail, mResultThemeItem.title));

                    // The request names the theme id, server type and the device's language code,
                    // e.g. ko for a Korean locale.
                    String requestUrl = String.format("http://store.example:602/pts_event/share_url.so?idx=%d&server_type=%s",
                            mResultThemeItem.id, mResultThemeItem.serverType)
                            + "&nation=" + getResources().getConfiguration().locale.getLanguage();

                    // 단축 url 요청
                    final String shortUrl = new JSONObject(ServerList.getRequestUrl(requestUrl)).getString("data");
                    // The short URL comes from the response's data field and is appended after the
                    // title line; any network or JSON error jumps to the catch, so no popup
                    // appears.
                    shareText.append(shortUrl);

                    // The title and short URL are stored on ShareApps before any share target is
                    // chosen.
                    ShareApps.setThemeTitleUrl(mResultThemeItem.title);
                    ShareApps.setThemePreviewUrl(shortUrl);

                    // Popups must be shown on the UI thread, so the rest is posted back with
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FriendSharePopup popup = new FriendSharePopup();
                            ShareApps.shareText(shareText.toString(), ShareApps.SHARE_THEME);
                            popup.showPopup(CommonDetailActivity_new.this, getString(R.string.friend_shared_theme), new IEventListener() {
                                @Override
                                public void onIEvent(int eventType, GiftItem item) {
                                    switch (eventType) {
                                        case FriendSharePopup.FACEBOOK: {
                                            Intent intent = new Intent(CommonDetailActivity_new.this, DefaultFragmentActivity.class);
                                            intent.putExtra("clsName", FacebookShareFragment.class.getName());
                                            startActivity(intent);
                                            break;
                                        }
                                        case FriendSharePopup.KAKAOTALK:
                                            ShareApps.shareKakaoTalk(CommonDetailActivity_new.this);
                                            break;
                                        case FriendSharePopup.MESSAGE:
                                            ShareApps.shareMessage(CommonDetailActivity_new.this);
                                            break;
                                        case FriendSharePopup.SMS:
                                            ShareApps.shareTwitter(CommonDetailActivity_new.this);
                                            break;
                                        case FriendSharePopup.KAKAOSTORY:
                                            ShareApps.shareKakaoStory(CommonDetailActivity_new.this);
                                            break;
                                        case FriendSharePopup.ETC:
                                            ShareApps.shareBand(CommonDetailActivity_new.this);
                                            break;
                                        case FriendSharePopup.CLIPBOARD:
                                            ShareApps.copyClipboard(CommonDetailActivity_new.this);
                                            break;
                                        case FriendSharePopup.INSTAGRAM: {
                                            // 미리보기 이미지로 동영상 만들기
                                            AvcEncoderConfig config = new AvcEncoderConfig();
                                            // Instagram sharing builds a video from the preview
                                            // images on the AsyncTask thread pool, passing the
                                            // short URL along.
                                            AsyncTask.THREAD_POOL_EXECUTOR.execute(new CreateRunnable(CommonDetailActivity_new.this,
                                                    config, imageList, shortUrl));
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // A failure anywhere in the share preparation is only printed.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean b, boolean b2) {
        // Parallax: the preview moves at half the scroll speed; scrollY 200 shifts it 100 pixels,
        // and integer division makes 201 shift it 100 as well.
        ViewHelper.setTranslationY(mViewPagerLayout, scrollY / 2);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    // 인터스티셜
    private void showInterstitialAdmob(final boolean isHDTheme) {

        // A new interstitial is requested on each call and shown as soon as it loads; the download
        // follows when it is dismissed or fails to show.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                        // If the ad cannot load, a free theme downloads anyway; for a jelly theme,
                        // reached through the rewarded fallback, the flow ends without a download.
                        if (!is_jelly_theme) {
                            downloadTheme(isHDTheme);
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                        // The content callback must be attached before show so that dismissal can
                        // trigger the download.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                mInterstitialAd = null;
                                downloadTheme(isHDTheme);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                mInterstitialAd = null;
                                downloadTheme(isHDTheme);
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                // The reference is cleared once shown, so this ad object is not
                                // shown a second time.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }
                        });
                        mInterstitialAd.show(CommonDetailActivity_new.this);
                    }
                });
    }

    boolean is_ad_completed = false;

    // 보상형 동영상 광고
    private void loadRewardedAd() {
        // Preloads a rewarded ad into mRewardedAd; a load failure leaves it null, which later
        // sends showRewardedAd to the interstitial fallback.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(
                this,
                getString(R.string.admob_video_reward),
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        mRewardedAd = rewardedAd;
                    }
                });
    }


    Boolean is_clickAD = false;

    private void showRewardedAd(final boolean isHDTheme) {
        // Shows the preloaded rewarded ad; earning the reward downloads the theme, and with no ad
        // ready the interstitial is used instead.
        is_ad_completed = false;
        is_clickAD = true;
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // After dismissal the used ad is dropped and a new one preloaded; dismissing
                    // without earning the reward downloads nothing.
                    mRewardedAd = null;
                    hideProgressDialog();
                    loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mRewardedAd = null;
                    hideProgressDialog();
                    // If the rewarded ad cannot be shown, the download goes ahead anyway.
                    downloadTheme(isHDTheme);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });

            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The reward callback is the only path here that downloads after the ad plays
                    // to completion.
                    downloadTheme(isHDTheme);
                }
            });
        } else {
            hideProgressDialog();
            // The progress dialog opened by the popup is closed before the interstitial takes
            // over.
            showInterstitialAdmob(isHDTheme);
        }
    }

    public void downloadTheme(boolean isHDTheme) {

        // APK-only means no usable file name but a non-blank stringExtra1; e.g. a null fileName
        // with stringExtra1 "x" gives true, and a fileName of "a.zip" gives false.
        boolean isOnlyApkDownload = (mResultThemeItem.fileName == null || mResultThemeItem.fileName.trim().length() == 0) && (mResultThemeItem.stringExtra1 != null && mResultThemeItem.stringExtra1.trim().length() != 0);
        // When both a file name and stringExtra1 are present, the user picks in RequestPopup; its
        // type is 401 when the theme has a point price and 400 otherwise.
        if (mResultThemeItem.fileName != null && mResultThemeItem.stringExtra1 != null &&
                mResultThemeItem.stringExtra1.trim().length() != 0) {
            RequestPopup.showPopup(this, mResultThemeItem.point != 0 ? 401 : 400,
                    getAdHeight(),
                    new RequestPopup.OnRequestListener() {
                        @Override
                        public void OnRequested(int action) {
                            switch (action) {
                                // Action 0 starts the download with the second flag set; action 1
                                // goes through the point check when the theme costs points,
                                // otherwise it starts with the flag cleared.
                                case 0:
                                    startDownloadProgress(isHDTheme, true);
                                    break;
                                case 1:
                                    if (mResultThemeItem.point != 0) {
                                        askUsePointOrLogin(isHDTheme);
                                    } else
                                        startDownloadProgress(isHDTheme, false);
                                    break;
                            }
                        }
                    });
        } else {
            // With no choice to offer, a point price asks first; otherwise the APK-only flag
            // passes through unless the HD flag is set, which forces false.
            if (mResultThemeItem.point != 0) {
                askUsePointOrLogin(isHDTheme);
            } else
                startDownloadProgress(isHDTheme, isHDTheme ? false : isOnlyApkDownload);
        }

    }

    private void startDownloadProgress(boolean isHDTheme, boolean isangrily) {
        // A missing item means the detail never loaded, so the user is told the network is
        // unstable.
        if (mResultThemeItem == null) {
            Toast.makeText(getBaseContext(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
            return;
        }
        // Keyboard themes hand off to the keyboard app through a deep link carrying the theme id;
        // if the app is not installed its store page opens instead.
        if (mServerType.equals("ptskeyboard")) {
            if (!isInstalledKeyboardApp()) {
                BrowserUtil.openBrowser(this, "https://play.google.com/store/apps/details?id=com.wzdworks.themekeyboard");
                return;
            }

            try {
                // Opening the deep link throws ActivityNotFoundException when nothing handles it;
                // that is logged and its message shown as a toast.
                Uri data = Uri.parse("themekeyboard://download/theme?from=pts&theme_id=" + mResultThemeItem.id);
                startActivity(new Intent("android.intent.action.VIEW", data));
            } catch (ActivityNotFoundException e) {
                Log.d("CommonDetailActivity : ", String.valueOf(e.getMessage()));
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (mServerType.equals("kt30") || mServerType.equals("ptslocker") || mServerType.equals("dodol_launcher")) {
            // APK-installed theme types only show a toast pointing to other app stores; for any
            // other server type this method does nothing.
            Toast.makeText(this, "apk 설치형 테마는 원스토어/갤럭시스토어 에서 이용가능합니다.", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isInstalledKeyboardApp() {
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is missing, which lands
            // in the catch and reports false.
            getPackageManager().getPackageInfo("com.wzdworks.themekeyboard", 0);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    @Override
    public void adjustScroll(int i) {

    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b2, int pagePosition) {

    }

    @Override
    public void onActionDown(int i) {

    }

    @Override
    public void onDiffYFromTopPosition(float v) {

    }

    private void kakaoLink(String download_url) {

        // Builds a KakaoLink feed from the loaded theme: title and first image, the maker name as
        // description, likes parsed from like_count, downloads as shared count, and two buttons,
        // the second carrying the download URL as its mobile web link.
        FeedTemplate params = FeedTemplate.newBuilder(ContentObject.newBuilder(mResultThemeItem.title,
                mResultThemeItem.image1Url,
                LinkObject.newBuilder().setWebUrl("http://www.web.example/")
                        .build())
                .setDescrption(mResultItem.maker_nm)
                .build())
                .setSocial(SocialObject.newBuilder().setLikeCount(Integer.parseInt(mThemeDetailInfo.like_count)).setSharedCount(mResultItem.downloadCount).build())
                .addButton(new ButtonObject(getString(R.string.more_theme), LinkObject.newBuilder()
                        .setWebUrl("http://www.web.example/")
                        .build()))
                .addButton(new ButtonObject(getString(R.string.download), LinkObject.newBuilder()
                        .setIosExecutionParams("")
                        .setMobileWebUrl(download_url)
                        .setWebUrl("http://www.web.example/")
                        .build()))
                .build();

        // The callback arguments are passed through as literal placeholder strings.
        Map<String, String> serverCallbackArgs = new HashMap<String, String>();
        serverCallbackArgs.put("user_id", "${current_user_id}");
        serverCallbackArgs.put("product_id", "${shared_product_id}");

        KakaoLinkService.getInstance().sendDefault(CommonDetailActivity_new.this, params, serverCallbackArgs, new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                // If KakaoLink fails, a plain-text ACTION_SEND with the download message and URL
                // is sent to the messenger's package; a failure there is only printed.
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.kakaotlak_donwload_ment) + download_url);
                    intent.setPackage("com.kakao.talk");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(KakaoLinkResponse result) {
                // A successful KakaoLink send raises the theme's download count through
                // FileDownloader.
                FileDownloader.updateDownloadCount(getBaseContext(), mResultThemeItem);
            }
        });
    }


    // 포인트 사용여부 판단
    private void askUsePointOrLogin(final boolean isHdTheme) {
        // Tries an automatic login off the main thread, then on the UI thread either asks to spend
        // points or offers to go to login.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SessionHolder.loginIfAutoChecked(CommonDetailActivity_new.this);
                final boolean isLogin = SessionHolder.hasSession();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLogin) {
                            // The discounted price is shown when it is above 0; e.g. dcpoint 30
                            // with point 50 shows 30, while dcpoint 0 shows 50.
                            final String msg = getString(R.string.ask_spend_point, mResultThemeItem.dcpoint > 0 ? mResultThemeItem.dcpoint : mResultThemeItem.point);
                            CustomPopup.showPopup(CommonDetailActivity_new.this, 143, getString(R.string.purchase), msg, getAdHeight(), new CustomPopup.OnCustomPopupListener() {
                                @Override
                                public void onConfirm(int type) {
                                    // Confirming starts the download with the APK-only flag
                                    // cleared.
                                    startDownloadProgress(isHdTheme, false);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } else {
                            CustomPopup.showPopup(CommonDetailActivity_new.this, 143, null, getString(R.string.ask_move_to_login), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
                                @Override
                                public void onConfirm(int type) {
                                    AccountManager accountManager = new AccountManager();
                                    // Not logged in: confirming opens the login selector with
                                    // request code 100 and closes any open bottom popup.
                                    accountManager.showLoginSelector(CommonDetailActivity_new.this, 100);

                                    BottomPopup.hidePopup();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }

    // 신고하기
    @Override
    public void report(int commentId, String reportType, String reportCause, String targetUserToken) {

        //로그인되어 있지 않다면.
        if (Pref.load(this, "login_account") == null) {
            // Without a stored account the report is dropped with no message.
            return;
        }

        String userToken = String.valueOf(Pref.load(this, "login_account"));

        try {
            // The report sends type, cause and the reporter's token for the given comment id.
            CommentReportRequest reportRequest = new CommentReportRequest(reportType, reportCause, userToken);
            Call<PostResult> execute = CommentApiService.Companion.getRetrofit().commentReport(commentId, reportRequest);

            execute.enqueue(new Callback<PostResult>() {

                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    if (response.body() != null) {
                        PostResult result = response.body();

                        // Code 2000 means the report was accepted; the reported user is then
                        // blocked too.
                        if (result.getCode() == 2000) {
                            Toast.makeText(mContext, "신고 처리 되었습니다.", Toast.LENGTH_SHORT).show();
                            userBlock(targetUserToken);
                        } else {
                            // Any other code shows the server's own message.
                            Toast.makeText(mContext, result.getData().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PostResult> call, Throwable t) {
                    Toast.makeText(mContext, "신고에 실패했습니다.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Errors while building the request show a retry toast.
            Toast.makeText(mContext, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    // 신고한 유저 차단
    private void userBlock(String targetUserToken) {
        try {
            // Blocks a user across every section on the maker server, then reloads the comments so
            // the list reflects the block.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://maker.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // The body names the blocking account, the target's token and the ALL section.
            JsonObject body = new JsonObject();
            body.addProperty("userToken", AccountManager.getAccount(mContext));
            body.addProperty("targetUserToken", targetUserToken);
            body.addProperty("blockSection", "ALL");

            UserBlockApi service = retrofit.create(UserBlockApi.class);
            service.userBlock(body).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject data = response.body();
                    if (data == null) {
                        return;
                    }

                    // Only code 2000 counts as blocked; otherwise the server's message is shown.
                    if (data.get("code").getAsInt() == 2000) {
                        Toast.makeText(mContext, "차단했습니다. ", Toast.LENGTH_SHORT).show();
                        getCommentList();
                    } else {
                        Toast.makeText(mContext, data.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(mContext, "차단에 실패했습니다.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(mContext, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

}
