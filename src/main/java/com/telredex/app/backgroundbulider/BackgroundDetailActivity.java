/*
 * Shows the detail screen for one user-made background theme, picked by the "itemId" intent extra.
 * onCreate wires the views and a bottom sheet, then getUserThemeDetail fetches the theme and hands
 * the parsed userItem to setDetailView, which fills the profile, tag and color chips,
 * related-theme rows and the preview pager. Comments load through getCommentList on every onResume
 * and reload after a comment delete or a block, and the ICommentClickListener callbacks from
 * CommentAdapter route rows to like, unlike, delete, report and detail screens. The field item
 * stays null until the detail response arrives, so the menu, download and make actions do nothing
 * before then. Most server calls send the stored "login_account" preference as the user token, and
 * actions that need an account first open the login selector when no user id is present.
 */
package com.telredex.app.backgroundbulider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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
import androidx.core.widget.NestedScrollView;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.kakaobulider.httpmethod.MainApi;
import com.telredex.app.kakaobulider.view.ThemeColorSearchResultActivity;
import com.telredex.app.lsj.adapter.CommentAdapter;
import com.telredex.app.lsj.data.CommentApiService;
import com.telredex.app.lsj.data.models.CommentReportRequest;
import com.telredex.app.lsj.data.models.CommentResponse;
import com.telredex.app.lsj.data.models.PostResult;
import com.telredex.app.lsj.util.ICommentClickListener;
import com.telredex.app.lsj.view.BackGroundDownloadActivity;
import com.telredex.app.lsj.view.CommentDetailActivity;
import com.telredex.app.lsj.view.CommentLikedListActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.bitmap2video.AvcEncoderConfig;
import com.telredex.app.pts.bitmap2video.CreateRunnable;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.activity.CommonDetailPreviewActivity;
import com.telredex.app.pts.main.adapter.ThemePreviewPagerAdapter;
import com.telredex.app.pts.main.fragment_new.SearchResultFragment;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.view.ThemeUploadTag;
import com.telredex.app.pts.popup.BoxBannerManager;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.ThemeColorTag;
import com.telredex.packet.pts.ThemeTag;
import com.telredex.packet.pts.userItem;
import com.nex3z.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Only View.OnClickListener and ICommentClickListener carry behavior here; the scroll-callback and
 * loader-callback methods are empty or return null.
 */
public class BackgroundDetailActivity extends BaseActivity
        implements ObservableScrollViewCallbacks, View.OnClickListener, LoaderManager.LoaderCallbacks<Object>, ICommentClickListener{

    private Context mContext;
    /**
     * Read from the intent with a default of false; when true, onCreate shows one tooltip anchored
     * to the share button. Related-theme launches from setDetailView always pass false.
     */
    Boolean show_tooltip = false;

    private  PackageInfo mDownloadedThemePackageInfo;
    private TextView themeLikeCount;
    private TextView downLoadCount;
    private Button download_button;
    private ImageView heart_btn;
    private ImageButton left_btn;
    private ImageButton right_btn;
    private ImageView profileImage;
    private TextView profileId;
    private TextView profileContent;
    private TextView profileHomePage;

    private CustomHorizontalScrollView recommendThemeScrollView;
    private CustomHorizontalScrollView creatorThemeScrollView;

    /**
     * Preview image URLs. setDetailView appends the theme thumbnail. The pager adapter, the
     * full-screen preview and the share runnable all read this same list.
     */
    final ArrayList<String> imageList = new ArrayList<>();


    private ThemePreviewPagerAdapter mThemePreviewPagerAdapter;

    private NestedScrollView mScrollView;
    /**
     * Set to center crop plus circle crop in onCreate, but setDetailView reassigns it to center
     * crop with 16-pixel rounded corners before any related-theme thumbnail is loaded.
     */
    private RequestOptions requestOptions = new RequestOptions();
    /**
     * Used only for the creator's profile photo: center crop with a 90-pixel corner radius.
     */
    private RequestOptions requestOptions_round = new RequestOptions();

    private FlowLayout mTagLayout;
    private final int REQUEST_INSTALL_THEME = 102;

    private ImageView btn_more;
    private ImageView back_home;
    private ImageView make_c;

    /**
     * The parsed theme from getUserThemeDetail; null until that response arrives, which is why the
     * click handlers check it before reading status, thumbnail, owner flag or visibility.
     */
    private userItem item;
    /**
     * Passed as a string to the MainApi calls and parsed with Integer.parseInt for the comment
     * calls, so it must be a decimal integer string.
     */
    String itemId;

    /**
     * Last bottom-sheet state seen as expanded or collapsed. Starting at 0, which differs from
     * STATE_EXPANDED, makes the first expansion play the fade-in.
     */
    int save_state = 0;

    private FrameLayout mBaseLayout;

    private TextView tvCommentTotalCount;
    private RecyclerView rvComments;
    /**
     * Page index sent with each comment request; nothing in this class changes it from 0.
     */
    private int commentPage = 0;
    private ImageView imvCommentDetail;
    /**
     * Set to this activity in onCreate and copied onto the adapter's listener on each successful
     * load, so row actions call back into the ICommentClickListener methods below.
     */
    private ICommentClickListener iCommentClickListener;
    private TextView tvCommentEmptyView;
    /**
     * One adapter instance is kept for the screen's lifetime; each load replaces its comment list
     * instead of building a new adapter.
     */
    private CommentAdapter commentAdapter = new CommentAdapter();
    private LinearLayout llCommentView;
    private LinearLayout llBottomView;
    private LinearLayout llRootView;
    private ViewPager mViewPager;
    LinearLayout price_layout;
    TextView price_jelly;

    /**
     * Order matters: the views must be found before the bottom-sheet callback and click listeners
     * capture them, and the detail request is sent last. The comment list itself loads in
     * onResume, which runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_detail);
        mContext = BackgroundDetailActivity.this;
        iCommentClickListener = this;

        // RequestOptions.transforms returns a new options object, so the result is assigned back
        // to keep it.
        requestOptions = requestOptions.transforms(new CenterCrop(), new CircleCrop());
        requestOptions_round = requestOptions_round.transforms(new CenterCrop(), new RoundedCorners(90));

        // Both extras come from the launching intent. Related-theme taps in setDetailView start
        // this same activity with a new itemId and show_tooltip false.
        itemId = getIntent().getStringExtra("itemId");
        show_tooltip = getIntent().getBooleanExtra("show_tooltip",false);
        download_button = findViewById(R.id.download_button);
        RelativeLayout top_layout = findViewById(R.id.top_layout);
        ImageView back_btn = findViewById(R.id.back_btn);
        btn_more = findViewById(R.id.btn_more);
        ImageView share_btn = findViewById(R.id.share_btn);
        heart_btn = findViewById(R.id.heart_btn);
        back_home = findViewById(R.id.back_home);
        make_c = findViewById(R.id.make_c);
        left_btn = findViewById(R.id.left_btn);
        left_btn.setVisibility(View.GONE);
        right_btn = findViewById(R.id.right_btn);
        right_btn.setVisibility(View.GONE);
        mViewPager = findViewById(R.id.pager);
        RelativeLayout layout_thumb_desc = findViewById(R.id.layout_thumb_desc);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        
        themeLikeCount = findViewById(R.id.like_count_text);
        downLoadCount = findViewById(R.id.detail_download_count);
        mScrollView = findViewById(R.id.detail_main_scroll1);
        mBaseLayout = findViewById(R.id.detail_base_layout);
        llCommentView = findViewById(R.id.ll_comment_view);
        llBottomView = findViewById(R.id.ll_bottom_view);
        tvCommentTotalCount = findViewById(R.id.tv_comment_total_count);
        rvComments = findViewById(R.id.comment_recyclerview);
        imvCommentDetail = findViewById(R.id.imv_comment_detail);
        tvCommentEmptyView = findViewById(R.id.tv_comment_empty_view);
        llRootView = findViewById(R.id.ll_root_view);

        // BottomSheetBehavior.from needs detail_base_layout to carry a bottom-sheet behavior
        // inside a CoordinatorLayout in the layout XML, or it throws.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(mBaseLayout);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // When expanded, the top bar gets a white background and the dark icon set so the
                // icons stay readable. The fade-in plays only when the previous recorded state was
                // something else.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    top_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    back_btn.setImageResource(R.drawable.ic_back_black_24);
                    make_c.setImageResource(R.drawable.ic_tool_black_24);
                    back_home.setBackgroundResource(R.drawable.ic_home_black_24);
                    btn_more.setImageResource(R.drawable.ic_more_black_24);
                    if(save_state != newState){
                        Animation animationFadeIn = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
                        animationFadeIn.setFillAfter(true);
                        top_layout.startAnimation(animationFadeIn);
                    }
                    save_state = newState;

                    // The peek-height change is posted to the sheet view so it runs after this
                    // callback returns rather than during the state change. 120 dp is converted to
                    // pixels by DisplayHelper.
                    bottomSheet.post(() -> {
                        behavior.setPeekHeight(DisplayHelper.PxFromDp(mContext, 120.0f));
                        bottomSheet.requestLayout();
                        bottomSheet.invalidate();
                    });

                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    // When collapsed, the top bar turns transparent and the white icon set
                    // returns, so the icons show over the preview image underneath.
                    save_state = newState;
                    top_layout.setBackgroundColor(Color.parseColor("#00000000"));

                    back_btn.setImageResource(R.drawable.ic_back_white_24);
                    make_c.setImageResource(R.drawable.ic_tool_white_24);
                    back_home.setBackgroundResource(R.drawable.ic_home_white_24);
                    btn_more.setImageResource(R.drawable.ic_more_white_24);
                    if(save_state != newState){
                        Animation animationFadeIn = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
                        animationFadeIn.setFillAfter(true);
                        top_layout.startAnimation(animationFadeIn);
                    }
                    save_state = newState;

                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // The sheet is never left hidden: a posted task shrinks the peek height to 20
                    // dp and forces STATE_COLLAPSED, which re-enters the collapsed branch above
                    // and restores the transparent bar.
                    bottomSheet.post(() -> {
                        behavior.setPeekHeight(DisplayHelper.PxFromDp(mContext, 20.0f));
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        bottomSheet.requestLayout();
                        bottomSheet.invalidate();
                    });
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // All seven controls share one onClick, which switches on the view id.
        heart_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        download_button.setOnClickListener(this);
        back_home.setOnClickListener(this);
        make_c.setOnClickListener(this);

        // SimpleTooltip draws above the share button, without a dimming overlay, and animates.
        if(show_tooltip){
            new SimpleTooltip.Builder(this)
                    .anchorView(share_btn)
                    .text(getString(R.string.theme_tooltip))
                    .gravity(Gravity.TOP)
                    .animated(true)
                    .transparentOverlay(false)
                    .build()
                    .show();
        }

        // The detail request is asynchronous; initCommentView only sets up the comment list and
        // its click handlers, and does not load any data.
        getUserThemeDetail(itemId);
        initCommentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads comments each time the screen comes to the foreground, including the first time
        // after onCreate, so returning from another screen shows a fresh list.
        getCommentList();
    }

    /**
     * Gives the comment RecyclerView a vertical LinearLayoutManager and makes two entry points to
     * CommentDetailActivity. Both pass serverType "userBackgroundThemes" and the numeric theme id.
     */
    public void initCommentView(){

        rvComments.setLayoutManager(new LinearLayoutManager(BackgroundDetailActivity.this,LinearLayoutManager.VERTICAL,false));

        llCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the comment area requires a signed-in user; otherwise the login selector
                // opens instead.
                if(AccountManager.getUserId(BackgroundDetailActivity.this) != null) {
                    Intent intent = new Intent(mContext, CommentDetailActivity.class);
                    intent.putExtra("serverType", "userBackgroundThemes");
                    intent.putExtra("themeId", Integer.parseInt(itemId));
                    startActivity(intent);
                }else{
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(BackgroundDetailActivity.this, AccountManager.RESULT_LOGIN_FINISH);
                }
            }
        });

        // The detail icon opens the same screen without the login check that the comment area
        // applies.
        imvCommentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("serverType","userBackgroundThemes");
                intent.putExtra("themeId",Integer.parseInt(itemId));
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the theme id, the fixed server type, the user token and commentPage, then, on a
     * response with a body, shows the total count and either the list or the empty-view text. The
     * try/catch covers only building and enqueuing the call; the callbacks run later, outside it.
     */
    public void getCommentList(){

        // A missing "login_account" preference becomes an empty token string, so signed-out users
        // still get the comment list.
        String userToken = Pref.load(this,"login_account") != null ? String.valueOf(Pref.load(this,"login_account")) : "";

        // Parsed before the try block, so a non-numeric itemId throws out of this method rather
        // than being caught below.
        int themeId = Integer.parseInt(itemId);


        try {

            CommentApiService.Companion.getRetrofit().getComments(themeId,"userBackgroundThemes",userToken,commentPage).enqueue(new Callback<CommentResponse>() {
                @Override
                public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                    // Retrofit gives a null body for non-2xx or empty responses; in that case
                    // every comment view keeps its previous state.
                    if(response.body()!=null) {
                        CommentResponse responseData = response.body();
                        tvCommentTotalCount.setText(String.valueOf(responseData.getCommentData().getComments().getTotalCount()));
                        // A null comment list is handled the same way as an empty one: the
                        // empty-view text shows and the RecyclerView is hidden.
                        if(responseData.getCommentData().getComments().getOutBoundSearchComment()!=null) {
                            if (responseData.getCommentData().getComments().getOutBoundSearchComment().size() < 1) {
                                tvCommentEmptyView.setVisibility(View.VISIBLE);
                                rvComments.setVisibility(View.GONE);
                            } else {
                                tvCommentEmptyView.setVisibility(View.GONE);
                                rvComments.setVisibility(View.VISIBLE);
                                commentAdapter.setComments(responseData.getCommentData().getComments().getOutBoundSearchComment());
                                // The listener is set before the adapter is attached, so rows
                                // built by this load already route clicks back here.
                                commentAdapter.listener = iCommentClickListener;
                                rvComments.setAdapter(commentAdapter);
                            }
                        } else{
                            tvCommentEmptyView.setVisibility(View.VISIBLE);
                            rvComments.setVisibility(View.GONE);
                        }
                    }
                }
                @Override
                public void onFailure(Call<CommentResponse> call, Throwable t) {
                    // Any network or conversion failure shows the same fixed short toast; the
                    // views are left unchanged.
                    Toast.makeText(mContext, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The ObservableScrollViewCallbacks methods below exist only to satisfy the interface and do
     * nothing on this screen.
     */
    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int diff) {
    }

    @Override
    public void onDiffYFromTopPosition(float diffYFromTopPosition) {

    }

    @Override
    public void onActionDown(int scrollChanged) {

    }

    /**
     * Dispatches on the id of the tapped view. The case ids match the seven listeners registered
     * in onCreate.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.back_home:
                actFinish();
                break;

            case R.id.btn_more:
                // The more menu checks sign-in first, then waits for the detail data, so a
                // signed-out user gets the login prompt even before the theme has loaded.
                if (AccountManager.getUserId(mContext) == null) {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(BackgroundDetailActivity.this, AccountManager.RESULT_LOGIN_FINISH);
                    return;
                }

                if (item == null) return;
                PopupMenu popup = new PopupMenu(BackgroundDetailActivity.this, v);
                // Owners get detail_menu. Only the visibility toggle that would change the current
                // state is shown: for example, when item.visible is true, btn_visible is hidden
                // and only btn_invisible is offered.
                if (item.isOwner) {
                    MenuInflater inflater = getMenuInflater();
                    inflater.inflate(R.menu.detail_menu, popup.getMenu());
                    MenuItem visible_item = popup.getMenu().findItem(R.id.btn_visible);
                    MenuItem invisible_item = popup.getMenu().findItem(R.id.btn_invisible);
                    if (item.visible) {
                        visible_item.setVisible(false);
                    } else {
                        invisible_item.setVisible(false);
                    }
                    // The lambda parameter named item shadows the field, so the theme is reached
                    // as this.item inside it.
                    popup.setOnMenuItemClickListener(item -> {
                        if (item.getItemId() == R.id.btn_visible) {
                            // A theme whose status is "BLOCK" cannot be made public; the error
                            // toast shows and no request is sent.
                            if (this.item.status.equals("BLOCK")) {
                                Toast.makeText(mContext, getString(R.string.usertheme_error), Toast.LENGTH_LONG).show();
                            } else {
                                ThemeVisible(true);
                            }

                        } else if (item.getItemId() == R.id.btn_invisible) {
                            Toast.makeText(mContext, getString(R.string.usertheme_notopen), Toast.LENGTH_LONG).show();
                            ThemeVisible(false);
                        } else if (item.getItemId() == R.id.btn_delete) {

                            // The deletion asks for confirmation in a custom title-less dialog
                            // before calling deleteTheme.
                            final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                            final View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.popup_no_title, null);
                            TextView contentText = (TextView) dialogLayout.findViewById(R.id.content);
                            contentText.setText(R.string.ask_check_delete_theme);

                            final TextView btnRight = (TextView) dialogLayout.findViewById(R.id.btn_right);
                            btnRight.setText(R.string.delete_text);
                            btnRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // deleteTheme runs only while the dialog is still showing, so
                                    // a second tap after it is dismissed does not send another
                                    // delete.
                                    if (dialog != null && dialog.isShowing()) {

                                        dialog.dismiss();
                                        deleteTheme();
                                    }
                                }
                            });

                            TextView buttonLeft = (TextView) dialogLayout.findViewById(R.id.btn_left);
                            buttonLeft.setText(R.string.cancel);
                            buttonLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.setView(dialogLayout);
                            // requestWindowFeature must come before show(); the transparent window
                            // background lets the custom layout's own shape show through.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setInverseBackgroundForced(true);
                            dialog.show();
                        }

                        // Returning false reports the menu click as not consumed.
                        return false;
                    });
                } else {
                    // Non-owners get content_menu. Its report entry works only when a
                    // "login_account" token is stored, and it passes that token, the numeric theme
                    // id and the theme's userThemeType and platform to contentReportPopup.
                    MenuInflater inflater = getMenuInflater();
                    inflater.inflate(R.menu.content_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.contentReport) {
                                if(Pref.load(mContext,"login_account") != null) {
                                    contentReportPopup(Pref.load(mContext, "login_account").toString(), Integer.parseInt(itemId), BackgroundDetailActivity.this.item.userThemeType, BackgroundDetailActivity.this.item.platform);
                                }
                            }
                            return false;
                        }
                    });
                }
                popup.show();

                break;

            case R.id.heart_btn:

                themeLike();

                break;
            case R.id.share_btn:
                //공유하기 버튼
                themeShare();

                break;
            case R.id.download_button:

                // Here the item check comes before the login check, so a tap before the detail has
                // loaded does nothing at all, with no login prompt. Once loaded, the thumbnail URL
                // goes to BackGroundDownloadActivity.
                if (item != null) {
                    if (AccountManager.getUserId(mContext) == null) {
                        AccountManager accountManager = new AccountManager();
                        accountManager.showLoginSelector(BackgroundDetailActivity.this, AccountManager.RESULT_LOGIN_FINISH);
                        return;
                    }
                    Intent intent = new Intent(this, BackGroundDownloadActivity.class);
                    intent.putExtra("imageUrl", item.thumbnail);
                    intent.putExtra("flag","background_detail_activity");
                    startActivity(intent);
                }

                break;

            case R.id.make_c:
                //만들기
                if (AccountManager.getUserId(this) == null) {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
                    return;
                }
                if (item == null) return;
                Intent intent2 = new Intent(this, BackgroundMainActivity.class);
                intent2.putExtra("IMG_URL",item.thumbnail);
                startActivity(intent2);
                break;

        }

    }

    /**
     * Both arguments go unused: replying opens the same full comment screen for this theme that
     * the comment area opens, after a login check.
     */
    @Override
    public void postRepliesSetting(int CommentId, String CommentContent) {
        if (AccountManager.getUserId(this) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        Intent intent = new Intent(mContext, CommentDetailActivity.class);
        intent.putExtra("serverType","userBackgroundThemes");
        intent.putExtra("themeId",Integer.parseInt(itemId));
        startActivity(intent);
    }

    /**
     * Adapter like callback: a login gate, then the like request. The UI is not changed here.
     */
    @Override
    public void liked(int themeId) {
        if (AccountManager.getUserId(this) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        postLiked(themeId);
    }

    /**
     * A successful response is ignored; only a failure gives feedback, as a toast. The token falls
     * back to an empty string when none is stored.
     */
    private void postLiked(int themeId) {

        String login_account = Pref.load(this, "login_account") != null ? String.valueOf(Pref.load(this, "login_account")) : "";


        try {
            CommentApiService.Companion.getRetrofit().postLiked(themeId, login_account).enqueue(new Callback<Void>() {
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

    /**
     * Same gate as liked, leading to the cancel-like request.
     */
    @Override
    public void unLiked(int themeId) {
        if (AccountManager.getUserId(this) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        postUnLiked(themeId);
    }
    /**
     * Mirrors postLiked: success is ignored and a failure shows the retry toast.
     */
    private void postUnLiked(int themeId) {

        String userToken = Pref.load(this, "login_account") != null ? String.valueOf(Pref.load(this, "login_account")) : "";


        try {
            CommentApiService.Companion.getRetrofit().postUnLiked(themeId, userToken).enqueue(new Callback<Void>() {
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

    /**
     * Deletes by the id the adapter passes. On result code 2000 it shows a toast and reloads the
     * list. The finally block also reloads right after the request is enqueued, before any
     * response, so a successful delete triggers two loads.
     */
    @Override
    public void deleteComment(int themeId) {
        String userToken = Pref.load(this, "login_account") != null ? String.valueOf(Pref.load(this, "login_account")) : "";
        try {
            CommentApiService.Companion.getRetrofit().deleteComment(themeId, userToken).enqueue(new Callback<PostResult>() {
                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    if (response.body() != null) {
                        PostResult result = response.body();
                        if (result.getCode() == 2000) {
                            Toast.makeText(mContext,"삭제되었습니다.", Toast.LENGTH_SHORT).show();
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
            getCommentList();
        }
    }

    /**
     * Opens the list of users who liked a comment, passing the comment id, the theme id and the
     * server type.
     */
    @Override
    public void likedList(int commentId) {
        if (AccountManager.getUserId(this) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        Intent intent = new Intent(mContext, CommentLikedListActivity.class);
        intent.putExtra("commentId",commentId);
        intent.putExtra("themeId",Integer.parseInt(itemId));
        intent.putExtra("serverType","userBackgroundThemes");
        startActivity(intent);
    }



    /**
     * The loader callbacks are stubs: onCreateLoader returns null and the other two are empty.
     */
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {

    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and clears the state kept by BoxBannerManager.
        BoxBannerManager.clearBoxBanner();
    }
    //테마삭제 api
    public void deleteTheme() {
        // A new Retrofit instance is built for each call. The scalars converter is added first, so
        // it handles String types, and JsonObject bodies fall through to the Gson converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MainApi service = retrofit.create(MainApi.class);

        // Sends the theme id, platform "AOS" and the stored token, cast to String.
        Call<JsonObject> call = service.ThemeDelete(itemId, "AOS",(String) Pref.load(mContext,"login_account"));
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resource = response.body();
                // Any non-null body counts as success and closes the screen; its contents are not
                // inspected. A null body leaves the screen open.
                if (resource == null) {
                    return;
                }
                finish();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    //테마 공개 설정 api
    public void ThemeVisible(Boolean visible) {
        // The local visibility flag is updated before the request is sent, so the next time the
        // menu opens it offers the opposite toggle whatever the server answers.
        item.visible = visible;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The request body is a JSON object with platform, userToken and the boolean visible; the
        // theme id goes as a separate argument.
        JsonObject json = new JsonObject();
        json.addProperty("platform", "AOS");
        json.addProperty("userToken", (String) Pref.load(mContext, "login_account"));
        json.addProperty("visible", visible);
        MainApi service = retrofit.create(MainApi.class);

        Call<JsonObject> call = service.themeVisible(itemId, json);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The response body is only checked for null; it causes no UI change.
                JsonObject resource = response.body();
                if (resource == null) {
                    return;
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Fills every detail view from one userItem. Views are looked up here because the detail
     * arrives after onCreate. Each section with data is shown and rebuilt; each empty section is
     * hidden along with its title. It ends by attaching the preview pager and setting the arrows.
     */
    private void setDetailView(userItem data) {
        profileImage = findViewById(R.id.profile_photo_image);
        profileId = findViewById(R.id.profile_id_text);
        profileContent = findViewById(R.id.profile_content_text);
        profileHomePage = findViewById(R.id.profile_homepage_text);
        mViewPager = findViewById(R.id.pager);
        profileContent.setSelected(true);
        profileHomePage.setSelected(true);
        price_jelly = findViewById(R.id.price_jelly);
        price_layout = findViewById(R.id.price_layout);

        if (data != null) {
            // With a loaded theme the price row is always hidden.
            price_layout.setVisibility(View.GONE);
            // The download button label follows the theme status: "UPLOAD_COMPLETE",
            // "REBUILD_READY" and "BLOCK" each pick their own string resource, and any other
            // status falls back to theme_break.
            if(data.status.equals("UPLOAD_COMPLETE")){
                download_button.setText(getString(R.string.download));
            }else if(data.status.equals("REBUILD_READY")){
                download_button.setText(getString(R.string.retry));
            }else if(data.status.equals("BLOCK") ) {
                download_button.setText(getString(R.string.gokakao_download));
            }else{
                download_button.setText(getString(R.string.theme_break));
            }
            themeLikeCount.setText(String.valueOf(data.likeCount));
            downLoadCount.setText(String.valueOf(data.downloadCount));
            // The heart's selected state mirrors the server's liked flag; themeLike later reads
            // this selection to choose between liking and cancelling.
            heart_btn.setSelected(data.liked);
            // A non-empty userImage URL loads through Glide with the rounded options; a null or
            // empty one shows the default avatar drawable.
            if (data.userImage != null && !data.userImage.isEmpty()) {
                Glide.with(mContext).load(data.userImage).apply(requestOptions_round)
                        .into(profileImage);
            } else {
                profileImage.setBackgroundResource(R.drawable.img_profile_default_avatar);
            }
            profileId.setText(data.userName);
            // An empty introduce falls back to the theme title; a null introduce leaves the text
            // unchanged.
            if (data.introduce != null) {
                profileContent.setText(data.introduce.isEmpty() ? data.title : data.introduce);
            }

            if(data.homepage != null) {
                // A homepage starting with "http" is wrapped in a blue anchor so
                // LinkMovementMethod makes it clickable. Any other non-null value is shown as
                // plain text with no link span, and a null homepage shows a fixed placeholder
                // link.
                if (data.homepage.startsWith("http")) {
                    profileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
                    profileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"" + data.homepage + "\">" + data.homepage + "</a></font>"));
                } else {
                    profileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
                    profileHomePage.setText(data.homepage);
                }
            }else{
                profileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"http://homepage.example\">http://homepage.example</a></font>"));
            }


            mTagLayout = (FlowLayout) findViewById(R.id.theme_tag_layout);
            // removeAllViews runs before adding, so the chips are rebuilt rather than added twice.
            if (data.tags != null && data.tags.size() > 0) {
                findViewById(R.id.theme_tag_txt).setVisibility(View.VISIBLE);
                mTagLayout.setVisibility(View.VISIBLE);
                mTagLayout.removeAllViews();
                // Each tag object is stored on its chip with setTag, and the click handler reads
                // it back from the view. Chips with a null or empty title are built but never
                // added, so they cannot be tapped.
                for (ThemeTag tag : data.tags) {

                    ThemeUploadTag tagItem = new ThemeUploadTag(mContext);
                    tagItem.setTextTag(tag.t_title);
                    tagItem.setTag(tag);
                    if (tag.t_title != null && tag.t_title.length() > 0) {
                        mTagLayout.addView(tagItem);
                        // A tag tap opens SearchResultFragment inside DefaultFragmentActivity,
                        // with the tag title passed as "KEYWORD" in a nested bundle.
                        tagItem.setOnClickListener(v -> {
                            ThemeTag tag1 = (ThemeTag) v.getTag();
                            Bundle args = new Bundle();
                            args.putString("KEYWORD", tag1.t_title);
                            Intent startIntent = new Intent(mContext, DefaultFragmentActivity.class);
                            startIntent.putExtra("clsName", SearchResultFragment.class.getName());
                            startIntent.putExtra("bundle", args);
                            startActivity(startIntent);
                        });
                    }
                }
            } else {
                findViewById(R.id.theme_tag_txt).setVisibility(View.GONE);
                mTagLayout.setVisibility(View.GONE);
            }

            // This local variable shadows the mTagLayout field and refers to the color-chip
            // layout, not the text-tag layout.
            FlowLayout mTagLayout = (FlowLayout) findViewById(R.id.theme_color_layout);
            if (data.themeColorTags != null && data.themeColorTags.size() > 0) {
                findViewById(R.id.theme_color_txt).setVisibility(View.VISIBLE);
                mTagLayout.setVisibility(View.VISIBLE);
                mTagLayout.removeAllViews();
                for (ThemeColorTag tag : data.themeColorTags) {
                    View tagView = LayoutInflater.from(mContext).inflate(R.layout.view_color_layout, null);
                    final CircleImageView tagItem = tagView.findViewById(R.id.color);
                    tagItem.setTag(tag);
                    // hexColor must be in a form Color.parseColor accepts, such as "#RRGGBB";
                    // otherwise it throws while the view is being built.
                    tagItem.setBackgroundColor(Color.parseColor(tag.hexColor));
                    mTagLayout.addView(tagView);
                    // Tapping a color chip opens the color search screen, passing the
                    // ThemeColorTag object itself as the "COLOR" extra.
                    tagItem.setOnClickListener(v -> {
                        ThemeColorTag tag1 = (ThemeColorTag) tagItem.getTag();
                        Intent startIntent = new Intent(mContext, ThemeColorSearchResultActivity.class);
                        startIntent.putExtra("COLOR", tag1);
                        startActivity(startIntent);
                    });
                }
            } else {
                findViewById(R.id.theme_color_txt).setVisibility(View.GONE);
                mTagLayout.setVisibility(View.GONE);
            }

            recommendThemeScrollView = (CustomHorizontalScrollView) findViewById(R.id.recommend_theme_list);
            // setStopFling is switched on for this horizontal row before it is filled.
            recommendThemeScrollView.setStopFling(true);
            if (data.recommendThemes != null && data.recommendThemes.size() > 0) {
                findViewById(R.id.recommend_theme_txt).setVisibility(View.VISIBLE);
                recommendThemeScrollView.setVisibility(View.VISIBLE);
                LinearLayout container = (LinearLayout) findViewById(R.id.recommend_theme_layout);
                container.removeAllViews();
                // Switches the shared options to 16-pixel rounded corners for the portrait
                // thumbnails in both related rows.
                requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
                for (userItem entry : data.recommendThemes) {
                    View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_theme_portrait, null);
                    final ImageView tagItem = tagView.findViewById(R.id.item_image);
                    tagItem.setTag(data);
                    Glide.with(mContext).load(entry.thumbnail).apply(requestOptions)
                            .placeholder(R.drawable.contents_empty)
                            .into(tagItem);
                    // The click handler takes the id from the captured entry and opens a new
                    // instance of this activity for that theme.
                    tagItem.setOnClickListener(v -> {
                        userItem item = (userItem) v.getTag();
                        Intent intent = new Intent(mContext, BackgroundDetailActivity.class);
                        intent.putExtra("itemId", ""+entry.id);
                        intent.putExtra("show_tooltip",false);
                        startActivity(intent);
                    });
                    container.addView(tagView);
                }
            } else {
                findViewById(R.id.recommend_theme_txt).setVisibility(View.GONE);
                recommendThemeScrollView.setVisibility(View.GONE);
            }

            // Same construction as the recommended row, for the creator's other themes. Here the
            // clicked theme's id is read back from the view tag set on each thumbnail.
            creatorThemeScrollView = (CustomHorizontalScrollView) findViewById(R.id.creator_theme_list);
            creatorThemeScrollView.setStopFling(true);
            if (data.userOtherThemes != null && data.userOtherThemes.size() > 0) {
                findViewById(R.id.creator_theme_title).setVisibility(View.VISIBLE);
                creatorThemeScrollView.setVisibility(View.VISIBLE);
                LinearLayout layout = (LinearLayout) findViewById(R.id.creator_theme_layout);
                layout.removeAllViews();
                requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
                for (userItem item : data.userOtherThemes) {
                    View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_theme_portrait, null);
                    final ImageView tagItem = tagView.findViewById(R.id.item_image);
                    tagItem.setTag(item);
                    Glide.with(mContext).load(item.thumbnail).apply(requestOptions)
                            .placeholder(R.drawable.contents_empty)
                            .into(tagItem);

                    tagItem.setOnClickListener(v -> {
                        userItem mItem = (userItem) v.getTag();
                        Intent intent = new Intent(mContext, BackgroundDetailActivity.class);
                        intent.putExtra("itemId", ""+mItem.id);
                        intent.putExtra("show_tooltip",false);
                        startActivity(intent);
                    });
                    layout.addView(tagView);
                }
            } else {
                findViewById(R.id.creator_theme_title).setVisibility(View.GONE);
                creatorThemeScrollView.setVisibility(View.GONE);
            }

        } else {
            // With no theme data, the profile area shows the app name, the share text and the
            // fixed placeholder link.
            profileId.setText(getString(R.string.app_name));
            profileContent.setText(getString(R.string.share_ment));
            profileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
            profileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"http://homepage.example\">http://homepage.example</a></font>"));
        }

        // Appends the thumbnail to the list the pager adapter is built from. The "bguser" string
        // is passed through to ThemePreviewPagerAdapter unchanged.
        imageList.add(data.thumbnail);
        mThemePreviewPagerAdapter = new ThemePreviewPagerAdapter(this, imageList, "bguser");
        mThemePreviewPagerAdapter.setOnThumbClickListener(new ThemePreviewPagerAdapter.OnThumbClickListener() {
            @Override
            public void onThumbClicked(int position) {
                // A thumbnail tap opens the full-screen preview with every URL in imageList as a
                // String array and the tapped position.
                Intent intent = new Intent(BackgroundDetailActivity.this, CommonDetailPreviewActivity.class);
                intent.putExtra("IMAGE_URL", imageList.toArray(new String[imageList.size()]));
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });


        // A tap on the profile photo passes the creator's id and name, the server type and "USER"
        // to BlockUserCheckMove.
        profileImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BlockUserCheckMove(BackgroundDetailActivity.this, data.userId, data.userName, "userBackgroundThemes", "USER");
                    }
                }
        );

        // The adapter is attached before initArrowBtn runs, because that method reads the page
        // count from this adapter.
        mViewPager.setAdapter(mThemePreviewPagerAdapter);
        initArrowBtn();
    }

    /**
     * Sets the left and right arrow visibility from the page count and keeps it in step with the
     * selected page. With 0 or 1 pages both arrows stay hidden.
     */
    private void initArrowBtn() {

        if (mThemePreviewPagerAdapter == null) {
            return;
        }

        final int count = mThemePreviewPagerAdapter.getCount();
        if (count == 0 || count == 1) {
            left_btn.setVisibility(View.GONE);
            right_btn.setVisibility(View.GONE);
        } else {
            left_btn.setVisibility(View.GONE);
            right_btn.setVisibility(View.VISIBLE);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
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

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Fetches one theme by id with the fixed type "COMMON", the stored token and server type
     * "userBackgroundThemes". It reads data.userItem from the response, closes the screen if that
     * is JSON null, and otherwise parses it and fills the views. A failure is only logged, leaving
     * item null.
     */
    public void getUserThemeDetail(final String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MainApi service = retrofit.create(MainApi.class);

        Call<JsonObject> call = service.getUserThemeDetail(id, "COMMON",(String) Pref.load(mContext,"login_account"),"userBackgroundThemes");
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resource = response.body();
                if (resource == null) {
                    return;
                }
                Log.e("URL : ", response.toString());
                JsonObject data = resource.getAsJsonObject("data");
                // A JSON null userItem means the theme was not found: a short toast shows and the
                // activity finishes before anything is parsed.
                if (data.get("userItem").isJsonNull()) {
                    Toast.makeText(mContext, "테마를 찾을 수 없습니다.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                JsonObject json =data.getAsJsonObject("userItem");
                // Gson maps the JSON fields onto userItem by field name. The result is kept in
                // item, which unlocks the actions guarded by the null checks in onClick.
                item = new Gson().fromJson(json, userItem.class);
                setDetailView(item);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    //테마 좋아요 on/off
    private void themeLike() {

        // Liking requires a signed-in user. After the login check, the heart's current selection
        // decides the request: selected means cancel the like, unselected means like.
        if (AccountManager.getUserId(mContext) == null) {
            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(BackgroundDetailActivity.this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        if (heart_btn.isSelected()) {
            //좋아요 OFF
            httpThemeLike(false);
        } else {
            //좋아요 ON
            HeartAction.on(heart_btn).show();
            httpThemeLike(true);
        }
    }

    //테마 좋아요 API
    public void httpThemeLike(Boolean on) {
        // Chooses the like or cancel endpoint from on, both with type "COMMON" and the stored
        // token. On any non-null response body it flips the heart selection; a null body or a
        // failure leaves the heart unchanged.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MainApi api = retrofit.create(MainApi.class);
        Call<JsonObject> call = null;
        if (on) {
            call = api.themeLike(itemId, "COMMON", (String) Pref.load(mContext, "login_account"));
        } else {
            call = api.themeLikeCancel(itemId, "COMMON", (String) Pref.load(mContext, "login_account"));
        }

        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resource = response.body();
                if (resource == null) {
                    return;
                }
                Log.e("URL : ", response.toString());
                JsonObject data = resource.getAsJsonObject("data");
                // Flipping the current selection matches the requested state when only one request
                // is in flight, since themeLike chose on from this same selection.
                if (heart_btn.isSelected()) {
                    heart_btn.setSelected(false);
                } else {
                    heart_btn.setSelected(true);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Asks the server for a share link for this theme with platform "AOS". It reads data.url from
     * the response and passes it to shareFriend; a null body or a failure does nothing beyond
     * logging.
     */
    private void themeShare() {
        //공유링크 생성하기
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MainApi api = retrofit.create(MainApi.class);
        Call<JsonObject> call = null;
        call = api.themeShare(itemId, "AOS");
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resource = response.body();

                if (resource != null) {

                    JsonObject data = resource.getAsJsonObject("data");
                    // The data object is serialized and parsed again before "url" is read, which
                    // gives the same element as reading data.get("url") directly.
                    JsonElement inputElement = new JsonParser().parse(data.toString()).getAsJsonObject().get("url");
                    String url = inputElement.getAsString();
                    shareFriend(url);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Passes the share message, the usertheme_ment string followed by the link, to
     * ShareApps.shareText with SHARE_THEME before opening the target popup. The per-target
     * ShareApps calls below then receive only a Context.
     */
    private void shareFriend(String url) {

        FriendSharePopup friendSharePopup = new FriendSharePopup();
        ShareApps.shareText(getString(R.string.usertheme_ment) + url, ShareApps.SHARE_THEME);
        friendSharePopup.showPopup(this, getString(R.string.friend_shared_theme), new IEventListener() {
            @Override
            public void onIEvent(int type, final GiftItem entry) {
                // Each popup type maps to one handler; the GiftItem argument is not used by any
                // case.
                switch (type) {
                    case FriendSharePopup.KAKAOTALK: {
                        ShareApps.shareKakaoTalk(mContext);
                    }
                    break;

                    // This target opens FacebookShareFragment inside DefaultFragmentActivity
                    // instead of calling a ShareApps helper.
                    case FriendSharePopup.FACEBOOK: {
                        Intent intent = new Intent(mContext, DefaultFragmentActivity.class);
                        intent.putExtra("clsName", FacebookShareFragment.class.getName());
                        startActivity(intent);
                    }
                    break;
                    case FriendSharePopup.KAKAOSTORY: {
                        //스토리
                        ShareApps.shareKakaoStory(mContext);
                    }
                    break;
                    case FriendSharePopup.SMS: {
                        ShareApps.shareTwitter(mContext);
                    }
                    break;
                    case FriendSharePopup.MESSAGE: {
                        //메세지 보내기
                        ShareApps.shareMessage(mContext);
                    }
                    break;
                    case FriendSharePopup.ETC: {
                        //밴드 보내기
                        ShareApps.shareBand(mContext);
                    }
                    break;
                    case FriendSharePopup.CLIPBOARD: {
                        //링크 복사
                        ShareApps.copyClipboard(mContext);

                    }
                    break;
                    case FriendSharePopup.INSTAGRAM: {

                        // Hands a default AvcEncoderConfig, imageList and the share link to
                        // CreateRunnable, and runs it on AsyncTask's shared thread pool so the
                        // work stays off the main thread.
                        AvcEncoderConfig config = new AvcEncoderConfig();
                        CreateRunnable videoRunnable = new CreateRunnable(BackgroundDetailActivity.this, config,imageList,url);
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(videoRunnable);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Reporting needs a stored token and returns silently without one. On result code 2000 it
     * confirms with a toast and goes on to block the comment's author; any other code shows the
     * server's message. The catch covers only building and enqueuing the request.
     */
    @Override
    public void report(int commentId,String reportType,String explain,String targetUserToken) {
        if(Pref.load( this,"login_account") == null){
            return;
        }

        String userToken =  String.valueOf(Pref.load( this,"login_account"));

        try{
            CommentReportRequest commentReportRequest = new CommentReportRequest(reportType,explain,userToken);

            CommentApiService.Companion.getRetrofit().commentReport(commentId,commentReportRequest).enqueue(new Callback<PostResult>() {
                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    if(response.body()!=null){
                        PostResult result = response.body();
                        if(result.getCode()==2000){
                            Toast.makeText(mContext,"신고 처리 되었습니다.", Toast.LENGTH_SHORT).show();
                            // A successful report leads straight into blocking the target user, so
                            // one report action both reports and blocks.
                            userBlock(targetUserToken);
                        }else{
                            // For codes other than 2000, the toast text comes from the server's
                            // message field in the result data.
                            Toast.makeText(mContext,result.getData().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PostResult> call, Throwable t) {
                    Toast.makeText(mContext,"신고에 실패했습니다.", Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){
            Toast.makeText(mContext,"잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Blocks a user across all sections. It builds its own Retrofit with only the Gson converter,
     * since both the body and the response are JsonObject. On code 2000 it reloads the comments;
     * otherwise it shows the server's "message" field.
     */
    private void userBlock(String targetUserToken){

        try {

            Retrofit userBlockRetrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            JsonObject json = new JsonObject();
            // The blocking user's token comes from AccountManager.getAccount here, not from the
            // "login_account" preference used by the other calls.
            json.addProperty("userToken",AccountManager.getAccount(mContext));
            json.addProperty("targetUserToken",targetUserToken);
            json.addProperty("blockSection","ALL");

            UserBlockApi userBlockApi = userBlockRetrofit.create(UserBlockApi.class);
            Call<JsonObject> call = userBlockApi.userBlock(json);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject resource = response.body();
                    if(resource == null){
                        return;
                    }
                    if(resource.get("code").getAsInt() == 2000){
                        Toast.makeText(mContext,"차단했습니다. ", Toast.LENGTH_SHORT).show();
                        getCommentList();
                    }
                    else{
                        Toast.makeText(mContext,resource.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(mContext,"차단에 실패했습니다.", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            Toast.makeText(mContext,"잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

}
