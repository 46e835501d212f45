/*
 * Shows one animated GIF wallpaper with its creator profile, tags, colour tags, related items and
 * comments, and lets the user like, share, report, download and act on comments. onCreate reads
 * the ThemeItem and server type from the intent, binds the views and starts a loader.
 * onLoadFinished receives the detail, stores it in resultInfo, loads the GIF through Glide, calls
 * initProfile, initThemeLikeCount and initRecommendAndTAGTheme, and only then shows the bottom
 * sheet. Like and unlike requests go through the same loader callbacks under other ids, and each
 * finished loader is destroyed so the next request starts fresh. Comments are fetched through a
 * Retrofit service on every onResume and again after deletes and blocks, while downloads and
 * sharing do their network work off the main thread.
 */
package com.telredex.app.pts.main.wallpaper.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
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
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.fragment_new.SearchResultFragment;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.view.ThemeUploadTag;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.app.pts.wallpapergif.GifFullScreenActivity;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.MakerProfile;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeColorTag;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.ThemeTag;
import com.nex3z.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is its own loader callback, its own click listener for the heart, share, more and
 * download buttons, and its own ICommentClickListener handed to CommentAdapter. The scroll
 * callback methods it must implement are left empty.
 */
public class GIFDetailActivity extends BaseActivity implements ObservableScrollViewCallbacks, View.OnClickListener, LoaderManager.LoaderCallbacks<Object>, ICommentClickListener {

    private Context mContext;
    private ImageView mGifMovieView;
    private LinearLayout llRootView;

    /**
     * Item passed in through the intent extra "THEME_ITEM". Its id keys every comment request, and
     * the item is the payload of both the detail loader and the like loaders. Data fetched from
     * the server lives in resultInfo instead.
     */
    private ThemeItem mThemeItems;
    /**
     * Null until the detail loader delivers. The fullscreen tap and the profile tap check it
     * before use, and the like-count bookkeeping in onLoadFinished updates its like_ck and
     * like_count in place.
     */
    private Result.ThemeDetailInfo resultInfo;

    /**
     * Falls back to "gif_wallpaper" when the intent carries no "SERVER_TYPE". It goes into every
     * loader bundle and comment request, and chooses the analytics category.
     */
    private String mServerType;
    /**
     * Percent-encoded GIF address built in onLoadFinished and reused by the download button. It
     * stays null until the detail has loaded.
     */
    private String encodedUrl;

    private FrameLayout mBaseLayout;
    private ImageView mProfileImage, mLikeButton, mShareButton;
    private TextView  mProfileId, mProfileContent, mProfileHomePage;
    private TextView themeLikeCount;
    private TextView downloadCount;
    private ImageView imvBtnMore, imvCommentDetail;
    private LinearLayout llCommentView, llBottomView;
    private RecyclerView rvComments;
    /**
     * Created once per activity and reused. getCommentList swaps its data and attaches it again on
     * each successful fetch.
     */
    private CommentAdapter commentAdapter = new CommentAdapter();
    private TextView tvCommentTotalCount, tvCommentEmptyView;
    /**
     * Holds the running download subscription so that both the success and the error callbacks can
     * dispose it once the result has been handled.
     */
    private Disposable backgroundTaskDisposable;

    // 댓글 클릭 리스너
    private ICommentClickListener iCommentClickListener;
    /**
     * Last bottom-sheet state handled by the callback in onCreate, compared with the new state to
     * decide whether the top bar fades. Starts at 0.
     */
    int save_state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_wallpaper_detail_layout);
        mContext = this;

        iCommentClickListener = this;

        if (getIntent() != null) {
            Intent intent = getIntent();
            // Both extras are read with the same keys that the related-item clicks below put when
            // they open another instance of this activity. getExtras() is dereferenced directly,
            // so the starting intent must carry extras.
            mThemeItems = (ThemeItem) intent.getExtras().getSerializable("THEME_ITEM");
            mServerType = intent.getExtras().getString("SERVER_TYPE");
        }

        // A caller that sends no server type still gets a usable value for the loaders, comment
        // calls and analytics.
        if (mServerType == null) mServerType = "gif_wallpaper";

        // gif 사진 보여주는 뷰
        mGifMovieView = findViewById(R.id.img_detail_gif_movie);

        // 화면 클릭시 전체화면 이미지 나오도록
        mGifMovieView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tapping the GIF before the detail has loaded does nothing. Any exception,
                    // including an encoding failure, is only printed.
                    if (resultInfo != null) {
                        Intent intent = new Intent(getBaseContext(), GifFullScreenActivity.class);
                        String url = FilenameUtils.getFullPath(resultInfo.themeItem.image1Url);
                        // Only the file name is encoded, so the path separators stay intact. For a
                        // URL ending in dir/my pic.gif, getFullPath keeps everything up to dir/,
                        // and URLEncoder turns the name into my+pic.gif. The replace then yields
                        // my%20pic.gif. A literal plus sign in a name is already encoded as %2B,
                        // so the replace only affects spaces.
                        String filename = URLEncoder.encode(FilenameUtils.getName(resultInfo.themeItem.image1Url), "utf-8").replace("+", "%20");
                        String encodedUrls = url + filename;

                        intent.putExtra("url_image", encodedUrls);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 뒤로가기
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 홈버튼
        findViewById(R.id.back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actFinish();
            }
        });

        // 프로필 영역 텍스트
        mProfileImage = findViewById(R.id.profile_photo_image);
        mProfileId = findViewById(R.id.profile_id_text);
        mProfileContent = findViewById(R.id.profile_content_text);
        mProfileHomePage = findViewById(R.id.profile_homepage_text);
        // Selecting these text views lets them scroll as a marquee if their layout sets marquee
        // ellipsizing.
        mProfileContent.setSelected(true);
        mProfileHomePage.setSelected(true);
        themeLikeCount = findViewById(R.id.like_count_text);
        downloadCount = findViewById(R.id.detail_download_count);

        // 다운로드 버튼
        findViewById(R.id.download_button).setOnClickListener(this);

        mBaseLayout = (FrameLayout) findViewById(R.id.detail_base_layout);
        // The bottom sheet with the profile, tags and comments stays hidden until the detail load
        // succeeds. onLoadFinished makes it visible, and leaves it hidden when the data is null.
        mBaseLayout.setVisibility(View.GONE);

        mLikeButton = (ImageView) findViewById(R.id.heart_btn);
        mLikeButton.setOnClickListener(this);
        mShareButton = (ImageView) findViewById(R.id.share_btn);
        mShareButton.setOnClickListener(this);
        // 댓글 부분
        llCommentView = findViewById(R.id.ll_comment_view);
        llBottomView = findViewById(R.id.ll_bottom_view);
        tvCommentTotalCount = findViewById(R.id.tv_comment_total_count);
        rvComments = findViewById(R.id.comment_recyclerview);
        imvCommentDetail = findViewById(R.id.imv_comment_detail);
        tvCommentEmptyView = findViewById(R.id.tv_comment_empty_view);
        llRootView = findViewById(R.id.ll_root_view);

        imvBtnMore = findViewById(R.id.btn_more);
        imvBtnMore.setOnClickListener(this);

        // The detail request is queued here. Its result comes back later through onCreateLoader
        // and onLoadFinished, so nothing below may rely on resultInfo.
        onRequestLoader();

        RelativeLayout top_layout = findViewById(R.id.top_layout);
        ImageView back_btn = findViewById(R.id.back_btn);
        ImageView back_home = findViewById(R.id.back_home);

        // mBaseLayout is the bottom sheet itself. BottomSheetBehavior.from requires its parent to
        // be a CoordinatorLayout, otherwise it throws.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(mBaseLayout);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // When expanded, the top bar turns white and its icons switch to dark versions so
                // they stay visible over the white background.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    top_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    back_btn.setImageResource(R.drawable.ic_back_black_24);
                    back_home.setBackgroundResource(R.drawable.ic_home_black_24);
                    imvBtnMore.setBackgroundResource(R.drawable.ic_more_black_24);
                    // The fade-in runs only when the sheet arrives from a different state, so
                    // repeated expanded callbacks do not restart the animation.
                    if (save_state != newState) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
                        animation.setFillAfter(true);
                        top_layout.startAnimation(animation);
                    }
                    save_state = newState;
                    // The peek height change is posted so it runs after the current state dispatch
                    // has finished, not during it. 120 dp is converted to pixels for the current
                    // screen density.
                    bottomSheet.post((new Runnable() {
                        @Override
                        public void run() {
                            behavior.setPeekHeight(DisplayHelper.PxFromDp(mContext, 120));
                            bottomSheet.requestLayout();
                            bottomSheet.invalidate();
                        }
                    }));
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    save_state = newState;
                    top_layout.setBackgroundColor(Color.parseColor("#00000000"));
                    back_btn.setImageResource(R.drawable.ic_back_white_24);
                    back_home.setBackgroundResource(R.drawable.ic_home_white_24);
                    imvBtnMore.setImageResource(R.drawable.ic_more_white_24);
                    if (save_state != newState) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
                        animation.setFillAfter(true);
                        top_layout.startAnimation(animation);
                    }
                    save_state = newState;
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // The sheet is never left hidden. The posted runnable lowers the peek height
                    // to 20 dp and forces STATE_COLLAPSED, which calls this callback again through
                    // the collapsed branch.
                    bottomSheet.post((new Runnable() {
                        @Override
                        public void run() {
                            behavior.setPeekHeight(DisplayHelper.PxFromDp(mContext, 20));
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            bottomSheet.requestLayout();
                            bottomSheet.invalidate();
                        }
                    }));
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        // Runs after all comment views have been bound. It sets up the layout manager and click
        // handlers; the adapter is attached later by getCommentList.
        initCommentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first comment fetch happens here. It
        // runs again whenever the user returns from the comment detail or liked-list screens,
        // which keeps the count and list current.
        getCommentList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackPressedAnimation();
    }

    public void initCommentView() {
        // Vertical, non-reversed list. The adapter is set only when a fetch returns at least one
        // comment.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvComments.setLayoutManager(linearLayoutManager);

        llCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the comment screen from the comment area requires a logged-in user.
                // Without one, the login selector opens with RESULT_LOGIN_FINISH as the request
                // code.
                if (AccountManager.getUserId(GIFDetailActivity.this) != null) {
                    Intent intent = new Intent(mContext, CommentDetailActivity.class);
                    intent.putExtra("serverType", mServerType);
                    intent.putExtra("themeId", mThemeItems.id);
                    startActivity(intent);
                } else {
                    new AccountManager().showLoginSelector(GIFDetailActivity.this, AccountManager.RESULT_LOGIN_FINISH);
                }

            }
        });

        imvCommentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail icon opens the same screen with the same extras, but it skips the
                // login check.
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("serverType", mServerType);
                intent.putExtra("themeId", mThemeItems.id);
                startActivity(intent);
            }
        });
    }

    public void getCommentList() {
        // When no "login_account" is stored, an empty string is sent as the token. The preference
        // is read twice: once for the null test and once for the value.
        String loginToken = "";
        if (Pref.load(this, "login_account") != null)
            loginToken = String.valueOf(Pref.load(this, "login_account"));
        try {
            CommentApiService.Companion.getRetrofit().getComments(mThemeItems.id, mServerType, loginToken, 0).enqueue(new Callback<CommentResponse>() {
                @Override
                public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                    // Retrofit gives a null body for unsuccessful HTTP responses. In that case the
                    // count, list and empty view keep whatever they showed before.
                    if (response.body() != null) {
                        CommentResponse commentResponse = response.body();
                        tvCommentTotalCount.setText(String.valueOf(commentResponse.getCommentData().getComments().getTotalCount()));
                        if (commentResponse.getCommentData().getComments().getOutBoundSearchComment() != null) {
                            // A null list and an empty list lead to the same result: the
                            // empty-state text is shown and the RecyclerView is hidden. For
                            // example, a total count of 3 with three comments shows "3" and the
                            // list.
                            if (commentResponse.getCommentData().getComments().getOutBoundSearchComment().size() < 1) {
                                tvCommentEmptyView.setVisibility(View.VISIBLE);
                                rvComments.setVisibility(View.GONE);
                            } else {
                                tvCommentEmptyView.setVisibility(View.GONE);
                                rvComments.setVisibility(View.VISIBLE);
                                commentAdapter.setComments(commentResponse.getCommentData().getComments().getOutBoundSearchComment());
                                // The listener is assigned before the adapter is attached, so row
                                // actions such as like, delete and report reach this activity's
                                // ICommentClickListener methods.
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
                    // On a network failure only a retry toast appears. The comment views keep
                    // their previous state.
                    Toast.makeText(mContext, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initProfile(MakerProfile profile) {
        // A null profile falls through to the else branch, which shows the app name, a share text
        // and a fixed homepage link instead of creator data.
        if (profile != null) {
            // The avatar loads only when imageUrl is longer than 5 characters. Shorter or null
            // values get the default avatar drawable, and Glide crops the loaded image to a
            // circle.
            if (profile.imageUrl != null && profile.imageUrl.length() > 5) {
                Glide.with(mContext)
                        .load(profile.imageUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mProfileImage);
            } else {
                mProfileImage.setImageResource(R.drawable.img_profile_default_avatar);
            }

            mProfileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resultInfo != null) {
                        // The avatar tap uses the maker id from resultInfo.themeItem, not from the
                        // profile object. It does nothing while resultInfo is still null.
                        BlockUserCheckMove(GIFDetailActivity.this, resultInfo.themeItem.makerId, "", mServerType, "CREATOR");
                    }
                }
            });
            if (profile.homepage != null) {
                // Only values starting with "http" become a clickable link. LinkMovementMethod
                // makes the anchor respond to taps. htmlEncode escapes quotes and angle brackets,
                // so the value stays inside the href attribute and the link text when it is parsed
                // by Html.fromHtml.
                if (profile.homepage.startsWith("http")) {
                    mProfileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
                    String homepage = TextUtils.htmlEncode(profile.homepage);
                    mProfileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"" + homepage + "\">" + homepage + "</a></font>"));
                } else {
                    // Any other non-null homepage is shown as plain text, and a null homepage
                    // clears the field.
                    mProfileHomePage.setText(profile.homepage);
                }
            } else {
                mProfileHomePage.setText("");
            }

            mProfileId.setText(profile.name);
            mProfileContent.setText(profile.introduce);
        } else {
            mProfileId.setText(getString(R.string.app_name));
            mProfileContent.setText(getString(R.string.share_ment));
            mProfileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
            mProfileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"http://app-home.example\">http://app-home.example</a></font>"));
        }
    }

    /**
     * thumbs up count
     */
    public void initThemeLikeCount() {
        // Besides writing the like and download counts, this overload sets the heart's selected
        // state from like_ck. themeLike later reads that state to choose between a like request
        // and a cancel request.
        if (resultInfo != null) {
            themeLikeCount.setText(resultInfo.like_count != null ? resultInfo.like_count : "0");
            downloadCount.setText(String.valueOf(resultInfo.themeItem.downloadCount));
            if (resultInfo.like_ck) {
                mLikeButton.setSelected(true);
            } else {
                mLikeButton.setSelected(false);
            }
        }
    }

    /**
     * This overload only writes the two counts and never touches the heart's selected state. A
     * null like_count is shown as "0".
     */
    public void initThemeLikeCount(Result.ThemeDetailInfo detailInfo) {
        if (detailInfo != null) {
            themeLikeCount.setText(detailInfo.like_count != null ? detailInfo.like_count : "0");
            downloadCount.setText(String.valueOf(detailInfo.themeItem.downloadCount));
        }
    }

    /**
     * The method fills four sections: text tags, colour tags, recommended items and the creator's
     * other items. Each section is hidden when its array is null or empty, and each container is
     * cleared before it is refilled, so a repeated call does not duplicate views. detailInfo must
     * not be null.
     */
    public void initRecommendAndTAGTheme(final Result.ThemeDetailInfo detailInfo) {
        RequestOptions options = new RequestOptions();

        ThemeItem[] recommandItem = detailInfo.recommandItem;
        ThemeItem[] themeOfTheCreatorItem = detailInfo.themesOfTheCreator;
        ThemeTag[] themTagList = detailInfo.tag;
        ThemeColorTag[] themeColorTags = detailInfo.themeColorTags;

        final FlowLayout flowLayout = (FlowLayout) findViewById(R.id.wallpaper_tag_layout);
        if (themTagList != null && themTagList.length > 0) {
            findViewById(R.id.wallpaper_tag_txt).setVisibility(View.VISIBLE);
            flowLayout.removeAllViews();

            for (ThemeTag tag : themTagList) {
                ThemeUploadTag tagView = new ThemeUploadTag(mContext);
                tagView.setTextTag(tag.tag_name);
                // The ThemeTag object is stored on its view, so the shared click handler can read
                // the tapped tag's name back from the view.
                tagView.setTag(tag);

                // Tags whose name is null, empty or a single space are left out of the layout. A
                // view is still created for them but is never added.
                if (tag.tag_name != null && tag.tag_name.length() > 0) {
                    if (!tag.tag_name.equals(" ")) {
                        flowLayout.addView(tagView);

                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ThemeTag themeTag = (ThemeTag) view.getTag();
                                Bundle bundle = new Bundle();
                                // The tag name becomes the "KEYWORD" argument of
                                // SearchResultFragment. DefaultFragmentActivity receives the
                                // fragment's class name and that bundle.
                                bundle.putString("KEYWORD", themeTag.tag_name);
                                Intent intent = new Intent(GIFDetailActivity.this, DefaultFragmentActivity.class);
                                intent.putExtra("clsName", SearchResultFragment.class.getName());
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        } else {
            findViewById(R.id.wallpaper_tag_txt).setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
        }
        final FlowLayout flowLayout1 = (FlowLayout) findViewById(R.id.wallpaper_color_layout);
        if (themeColorTags != null && themeColorTags.length > 0) {
            findViewById(R.id.wallpaper_color_txt).setVisibility(View.VISIBLE);
            flowLayout1.setVisibility(View.VISIBLE);
            flowLayout1.removeAllViews();

            for (ThemeColorTag tag : themeColorTags) {
                // Each colour chip is inflated from its own layout and then added to the flow
                // layout, in the same order as themeColorTags.
                View view = LayoutInflater.from(this).inflate(R.layout.view_color_layout, null);
                CircleImageView circleight_color = view.findViewById(R.id.color);
                circleight_color.setTag(tag);
                // hexColor must be a string that Color.parseColor accepts, such as "#RRGGBB".
                // Nothing here catches a parse failure.
                circleight_color.setBackgroundColor(Color.parseColor(tag.hexColor));

                flowLayout1.addView(view);
                circleight_color.setOnClickListener(view1 -> {
                    ThemeColorTag themeColorTag = (ThemeColorTag) circleight_color.getTag();
                    Intent intent = new Intent(this, ThemeColorSearchResultActivity.class);
                    // The whole ThemeColorTag is passed as the "COLOR" extra, so it must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("COLOR", themeColorTag);
                    startActivity(intent);
                });
            }
        } else {
            findViewById(R.id.wallpaper_color_txt).setVisibility(View.GONE);
            flowLayout1.setVisibility(View.GONE);
        }

        CustomHorizontalScrollView recommendScrollView = (CustomHorizontalScrollView) findViewById(R.id.recommend_image_list);
        // setStopFling is set on the recommendation scroller before it is filled. The creator
        // scroller below gets the same setting.
        recommendScrollView.setStopFling(true);

        if (recommandItem != null && recommandItem.length > 0) {
            findViewById(R.id.recommend_image_txt).setVisibility(View.VISIBLE);
            recommendScrollView.setVisibility(View.VISIBLE);

            LinearLayout container = (LinearLayout) findViewById(R.id.recommend_image_layout);
            container.removeAllViews();
            // Images are centre-cropped and then rounded with a 16-pixel radius, which is applied
            // in pixels, not dp.
            options = options.transforms(new CenterCrop(), new RoundedCorners(16));
            for (ThemeItem item : recommandItem) {
                View playerView = LayoutInflater.from(mContext).inflate(R.layout.item_theme_portrait, null);
                ImageView imageView = (ImageView) playerView.findViewById(R.id.item_image);
                // Each thumbnail ImageView is passed to addRecycleView before the item is added to
                // the container.
                addRecycleView(imageView);

                container.addView(playerView);

                imageView.setTag(item);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 분석코드 (연관 콘텐츠)
                        Analytics_new.LABEL_TYPE = "2";
                        // LABEL_TYPE is a static field of Analytics_new. Setting it to "2" sends
                        // this click as related content, and also makes the like, share and
                        // download events on the newly opened screen take their "2" branch.
                        Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "연관 콘텐츠 클릭", null);

                        ThemeItem item = (ThemeItem) view.getTag();
                        // A related item opens a new instance of this activity on top of the
                        // current one, with the same server type rather than the item's own
                        // serverType.
                        Intent intent = new Intent(GIFDetailActivity.this, GIFDetailActivity.class);
                        intent.putExtra("THEME_ITEM", item);
                        intent.putExtra("SERVER_TYPE", mServerType);
                        startActivity(intent);
                    }
                });

                try {
                    String url = "";
                    // For these four server types the full image1Url is loaded. Every other type
                    // uses the smaller thumbUrl. A null serverType throws here, which the
                    // surrounding catch only prints.
                    if (item.serverType.equals("iconpack") || (item.serverType.equals("pts_iconstyle")) || item.serverType.equals("ktp") || item.serverType.equals("pts_stamp")) {
                        url = item.image1Url;
                    } else {
                        url = item.thumbUrl;
                    }

                    // The file name is encoded the same way as the main GIF address, so names with
                    // spaces still load. Glide shows contents_empty until the image arrives, and
                    // also if the load fails.
                    String filename = FilenameUtils.getFullPath(url) + URLEncoder.encode(FilenameUtils.getName(url), "utf-8").replace("+", "%20");

                    Glide.with(mContext)
                            .load(filename)
                            .apply(options)
                            .placeholder(R.drawable.contents_empty)
                            .into(imageView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            findViewById(R.id.recommend_image_txt).setVisibility(View.GONE);
            recommendScrollView.setVisibility(View.GONE);
        }

        // The creator's other items follow the same steps as the recommendations above. Clicks
        // send the same analytics event and open this activity with the same server type.
        CustomHorizontalScrollView creatorViewScroll = (CustomHorizontalScrollView) findViewById(R.id.creator_image_list);
        creatorViewScroll.setStopFling(true);

        if (themeOfTheCreatorItem != null && themeOfTheCreatorItem.length > 0) {
            findViewById(R.id.creator_image_title).setVisibility(View.VISIBLE);
            creatorViewScroll.setVisibility(View.VISIBLE);

            LinearLayout container = (LinearLayout) findViewById(R.id.creator_image_layout);
            container.removeAllViews();

            // Built from the options that already carry the centre-crop and rounded-corner
            // transforms, so creator thumbnails look like the recommendation thumbnails.
            RequestOptions option2 = options.transforms(new CenterCrop(), new RoundedCorners(16));
            for (ThemeItem item : themeOfTheCreatorItem) {
                View playerView = LayoutInflater.from(mContext).inflate(R.layout.item_theme_portrait, null);
                ImageView imageView = (ImageView) playerView.findViewById(R.id.item_image);
                addRecycleView(imageView);
                container.addView(playerView);

                imageView.setTag(item);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 분석코드 (연관 콘텐츠)
                        Analytics_new.LABEL_TYPE = "2";
                        Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "연관 콘텐츠 클릭", null);

                        ThemeItem item = (ThemeItem) view.getTag();
                        Intent intent = new Intent(mContext, GIFDetailActivity.class);
                        intent.putExtra("THEME_ITEM", item);
                        intent.putExtra("SERVER_TYPE", mServerType);
                        startActivity(intent);
                    }
                });

                try {
                    String url = "";
                    if (item.serverType.equals("iconpack") || (item.serverType.equals("pts_iconstyle")) || item.serverType.equals("ktp") || item.serverType.equals("pts_stamp")) {
                        url = item.image1Url;
                    } else {
                        url = item.thumbUrl;
                    }

                    String filename = FilenameUtils.getFullPath(url) + URLEncoder.encode(FilenameUtils.getName(url), "utf-8").replace("+", "%20");
                    Glide.with(mContext)
                            .load(filename)
                            .apply(option2)
                            .placeholder(R.drawable.contents_empty)
                            .into(imageView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            findViewById(R.id.creator_image_title).setVisibility(View.GONE);
            creatorViewScroll.setVisibility(View.GONE);
        }
    }

    /**
     * The scroll and motion callbacks required by ObservableScrollViewCallbacks are all empty,
     * because this screen reacts to nothing from them.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int position) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onActionDown(int position) {

    }

    @Override
    public void adjustScroll(int position) {

    }

    @Override
    public void onDiffYFromTopPosition(float scrollY) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    public void onRequestLoader() {
        // The bundle keys match the ones onCreateLoader reads back. With no USER_IDX, the detail
        // request uses the four-argument CommonLoader constructor.
        Bundle bundle = new Bundle();
        bundle.putSerializable("THEME_ITEM", mThemeItems);
        bundle.putString("SERVER_TYPE", mServerType);
        // initLoader reuses a running loader with the same id instead of starting another one, so
        // a repeated call during a load attaches to the request already running.
        getSupportLoaderManager().initLoader(RequestType.REQ_GIF_WALLPAPER_DETAIL, bundle, this);
    }

    /**
     * Instantiate and return a new Loader for the given ID.
     *
     * @param id   The ID whose loader is to be created.
     * @param args Any arguments supplied by the caller.
     * @return Return a new Loader instance that is ready to start loading.
     */
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Like and unlike loaders get the user index as an extra argument. Every other id,
        // including the detail request, is built without it.
        if (id == RequestType.REQ_THEME_JJIM) {
            return new CommonLoader(this, RequestType.REQ_THEME_JJIM, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        } else if (id == RequestType.REQ_THEME_JJIM_CANCEL) {
            return new CommonLoader(this, RequestType.REQ_THEME_JJIM_CANCEL, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        } else {
            return new CommonLoader(this, id, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"));
        }
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // A null result keeps the detail sheet hidden and only dismisses the progress dialog.
        // Neither resultInfo nor the like state changes.
        if (data == null) {
            mBaseLayout.setVisibility(View.GONE);
            hideProgressDialog();
            return;
        }

        int loaderId = loader.getId();

        // Destroying the finished loader means the next initLoader call with the same id runs a
        // fresh request instead of redelivering this cached result. Repeated like toggles depend
        // on that.
        getSupportLoaderManager().destroyLoader(loaderId);

        if (loaderId == RequestType.REQ_THEME_JJIM || loaderId == RequestType.REQ_THEME_JJIM_CANCEL) {
            String jjimResult = (String) data;

            Log.d("tag", "jjim");
            // Only a result of "0" changes the like state. The toast is shown for a new like but
            // not for a cancel.
            if (jjimResult != null && jjimResult.equals("0")) {
                if (loaderId == RequestType.REQ_THEME_JJIM) {
                    CustomToast.show(this, 3);
                }

                // The local count follows like_ck. For example, like_count "12" with like_ck true
                // becomes "11" with like_ck false, while "12" with like_ck false becomes "13" with
                // like_ck true. initThemeLikeCount then writes the count and flips the heart.
                int count = resultInfo.like_count != null ? Integer.valueOf(resultInfo.like_count) : 0;
                if (resultInfo.like_ck) {
                    resultInfo.like_ck = false;
                    count--;
                } else {
                    resultInfo.like_ck = true;
                    count++;
                }
                resultInfo.like_count = String.valueOf(count);

                initThemeLikeCount();
            }

        } else if (loaderId == RequestType.REQ_GIF_WALLPAPER_DETAIL) {
            // Replaces any earlier detail. The GIF address is encoded in the same way as for the
            // fullscreen tap and is kept in encodedUrl for the download button.
            resultInfo = (Result.ThemeDetailInfo) data;
            try {
                String url = FilenameUtils.getFullPath(resultInfo.themeItem.image1Url);
                String filename = URLEncoder.encode(FilenameUtils.getName(resultInfo.themeItem.image1Url), "utf-8").replace("+", "%20");
                encodedUrl = url + filename;
                // asGif asks Glide to decode the file as an animated GIF, so the ImageView plays
                // it.
                Glide.with(mContext).asGif().load(encodedUrl).into(mGifMovieView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The profile, both like-count overloads and the tag and recommendation sections are
            // filled before the sheet becomes visible. The no-argument overload also sets the
            // heart's selected state from like_ck.
            initProfile(resultInfo.profile);
            initThemeLikeCount(resultInfo);
            initRecommendAndTAGTheme(resultInfo);
            initThemeLikeCount();
            mBaseLayout.setVisibility(View.VISIBLE);
        }
        // The progress dialog is dismissed after every non-null result, whatever the loader id.
        hideProgressDialog();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.heart_btn:
                themeLike();
                break;
            case R.id.share_btn:
                Analytics.send(getApplicationContext(), "share_theme_btn_clicked", mServerType);
                themeShare();
                break;
            case R.id.btn_more: {
                // The overflow menu needs a logged-in user. Without one, the login selector opens
                // and no menu is shown.
                if (AccountManager.getUserId(mContext) == null) {
                    new AccountManager().showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
                    return;
                }
                PopupMenu popupMenu = new PopupMenu(this, v);
                getMenuInflater().inflate(R.menu.content_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.contentReport:
                                // Reporting needs a stored "login_account" token. Without one,
                                // selecting the item does nothing. Returning false leaves the menu
                                // selection unconsumed.
                                String loginToken = null;
                                if (Pref.load(mContext, "login_account") != null) {
                                    loginToken = String.valueOf(Pref.load(mContext, "login_account"));
                                    contentReportPopup(loginToken, mThemeItems.id, mThemeItems.serverType, "AOS");
                                }
                        }
                        return false;
                    }
                });
                popupMenu.show();
                break;
            }
            case R.id.download_button:
                // The event label depends on where the user came from: "0" uses the bottom tab,
                // collection type and collection name; "1" uses the bottom tab plus search; "2"
                // uses the related-content label; any other value uses the bottom and top tabs.
                // Share and like use the same scheme.
                if (Analytics_new.LABEL_TYPE.equals("0")) {
                    Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "다운로드 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_" + Analytics_new.LABEL_COLLECTION_TYPE + "_" + Analytics_new.LABEL_COLLECTION_NAME);
                } else if (Analytics_new.LABEL_TYPE.equals("1")) {
                    Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "다운로드 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_검색");
                } else if (Analytics_new.LABEL_TYPE.equals("2")) {
                    Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "다운로드 클릭", "연관 콘텐츠");
                } else {
                    Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "다운로드 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_" + Analytics_new.LABEL_TOP_TAB);
                }

                // Downloads encodedUrl, which is null until the detail has loaded.
                backgroundTask(encodedUrl);
                break;
        }
    }

    private void saveFile(byte[] file) {
        // The current time in milliseconds becomes the file name, so two saves in the same
        // millisecond would get the same name.
        String savedName = System.currentTimeMillis() + ".gif";

        try {
            /** 안드로이드 버전에 따라 분기처리 **/
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, savedName); // 파일이름 지정
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*"); // 파일타입 지정
            // From Android Q onward the new entry is marked pending, so other apps skip it until
            // the bytes have been written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                values.put(MediaStore.Images.Media.IS_PENDING, 1); // 현재 is_pending 상태임을 저장 (다른곳에서 데이터 요청시 무시됨)

            // 생성한 해당 위치로 파일 저장 (경로 + 파일명)
            final Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // From Q the primary external volume's image collection is used; older versions use
            // EXTERNAL_CONTENT_URI. insert creates the entry, and "w" opens it for writing through
            // a file descriptor.
            Uri imageUri = getContentResolver().insert(uri, values);
            ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(imageUri, "w", null);

            // 파일 자체를 스트림화 시키기 위해서 FileDescriptor를 이용한다.
            FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor());
            fileOutputStream.write(file);   // 파일 쓰기
            fileOutputStream.close();
            // The values are cleared so the update below carries only the IS_PENDING reset on Q
            // and later. On older versions it sends empty values.
            values.clear();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                values.put(MediaStore.Images.Media.IS_PENDING, 0); // 파일 작업이 끝났으므로 is_pending 상태 해제
            getContentResolver().update(imageUri, values, null, null);

            Snackbar.make(llRootView, "다운로드 완료", Snackbar.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 이미지 다운로드 후 저장
     */
    void backgroundTask(String url) {
        // An indefinite snackbar stays up until a later snackbar on the same view replaces it.
        // saveFile's completion message or the failure message does this.
        Snackbar.make(llRootView, "다운로드 중입니다...", Snackbar.LENGTH_INDEFINITE).show();
        // The download runs on an io-thread scheduler, and the result is delivered on the main
        // thread. This lets saveFile and the snackbars touch views, but it also means the file
        // write in saveFile runs on the main thread.
        backgroundTaskDisposable = Observable.fromCallable(() -> {
                    try {
                        URL imgUrl = new URL(url);
                        try {
                            HttpURLConnection conn;
                            conn = (HttpURLConnection) imgUrl.openConnection();
                            InputStream is = conn.getInputStream();
                            BufferedInputStream bis = new BufferedInputStream(is);
                            // streamToBytes wraps read failures in a RuntimeException. The inner
                            // catch here catches it, so any connection or read error falls through
                            // to return null.
                            byte[] bytes = streamToBytes(bis);
                            return bytes;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    saveFile(result);
                    // The subscription is disposed once the bytes have been handled, on this path
                    // and in the error path alike.
                    backgroundTaskDisposable.dispose();
                }, throwable -> {
                    // 다운로드 실패 시 (null 결과 포함) 앱이 종료되지 않도록 처리
                    throwable.printStackTrace();
                    Snackbar.make(llRootView, "다운로드에 실패했습니다.", Snackbar.LENGTH_SHORT).show();
                    backgroundTaskDisposable.dispose();
                });
    }

    // inputstream -> byte[] converting
    public byte[] streamToBytes(InputStream is) {
        // Both buffers start at 1024 bytes, and the output stream grows as needed. For a 2500-byte
        // stream, the reads return 1024, 1024 and 452, then -1, which ends the loop. A read of 0
        // bytes writes nothing and loops again.
        ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = is.read(buffer)) >= 0) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The error is rethrown unchecked so that callers see the failure. backgroundTask
            // catches it and returns null.
            throw new RuntimeException(e);
        }
        return os.toByteArray();
    }

    private void themeShare() {
        if (Analytics_new.LABEL_TYPE.equals("0")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "공유 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_" + Analytics_new.LABEL_COLLECTION_TYPE + "_" + Analytics_new.LABEL_COLLECTION_NAME);
        } else if (Analytics_new.LABEL_TYPE.equals("1")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "공유 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_검색");
        } else if (Analytics_new.LABEL_TYPE.equals("2")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "공유 클릭", "연관 콘텐츠");
        } else {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "공유 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_" + Analytics_new.LABEL_TOP_TAB);
        }

        // The share text is built on a separate thread because it makes two ServerList requests.
        // Only the popup is posted back to the main thread with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                HashMap<String, String> param = new HashMap<>();
                param.put("serverType", mServerType);
                // The theme id comes from resultInfo, so sharing depends on the detail having
                // loaded.
                param.put("themeId", String.valueOf(resultInfo.themeItem.id));

                PTSSchemeParser.createLink("detail", param);


                try {
                    // The text is built in order: the localized title line; the share URL (the
                    // "data" field of the server response followed by original_url); a blank line;
                    // the go-to-market text; then the link returned for buildAllLink.
                    builder.append(getString(R.string.share_theme_detail, resultInfo.themeItem.title));
                    String original_url = String.format("http://app-server.example:602/pts_event/share_url.so?idx=%d&server_type=%s", resultInfo.themeItem.id, resultInfo.themeItem.serverType);
                    String responseText = ServerList.getRequestUrl(original_url);
                    JSONObject responseJO = new JSONObject(responseText);
                    String url = responseJO.getString("data") + original_url;
                    builder.append(url).append("\r\n\r\n").append(getString(R.string.share_theme_detail_go_market)).append(" - ");
                    // The market URI for this package is encoded and its spaces are turned into
                    // %20. It is placed in the redirect's param, and that whole redirect URL is
                    // encoded again as the url parameter of the shortener request.
                    String buildAllLink = "http://short-link.example/getshortenurl.php?url=" + URLEncoder.encode("http://app-server.example:201/pts/param_redirect.jsp?param=" + URLEncoder.encode("market://details?id=" + getPackageName(), "utf-8").replace("+", "%20"), "utf-8");
                    builder.append(ServerList.getServerText(buildAllLink));
                    // The title and preview URL are stored in ShareApps statics before shareText
                    // and the popup run, so the channel the user picks can read them.
                    ShareApps.setThemeTitleUrl(resultInfo.themeItem.title);
                    ShareApps.setThemePreviewUrl(original_url);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FriendSharePopup popup = new FriendSharePopup();
                            // shareText runs before the popup appears, so the text is already
                            // stored when the user picks a channel.
                            ShareApps.shareText(builder.toString(), ShareApps.SHARE_THEME);
                            popup.showPopup(GIFDetailActivity.this, getString(R.string.friend_shared_theme), new IEventListener() {
                                @Override
                                public void onIEvent(int eventKey, GiftItem gift) {
                                    // Each popup key calls a ShareApps helper, except FACEBOOK,
                                    // which opens FacebookShareFragment inside
                                    // DefaultFragmentActivity. An unknown key does nothing.
                                    switch (eventKey) {
                                        case FriendSharePopup.KAKAOTALK:
                                            ShareApps.shareKakaoTalk(GIFDetailActivity.this);
                                            break;
                                        case FriendSharePopup.FACEBOOK:
                                            Intent intent = new Intent(GIFDetailActivity.this, DefaultFragmentActivity.class);
                                            intent.putExtra("clsName", FacebookShareFragment.class.getName());
                                            startActivity(intent);
                                            break;
                                        case FriendSharePopup.SMS:
                                            ShareApps.shareTwitter(GIFDetailActivity.this);
                                            break;
                                        case FriendSharePopup.KAKAOSTORY:
                                            ShareApps.shareKakaoStory(GIFDetailActivity.this);
                                            break;
                                        case FriendSharePopup.MESSAGE:
                                            ShareApps.shareMessage(GIFDetailActivity.this);
                                            break;
                                        case FriendSharePopup.ETC:
                                            ShareApps.shareBand(GIFDetailActivity.this);
                                            break;
                                        case FriendSharePopup.CLIPBOARD:
                                            ShareApps.copyClipboard(GIFDetailActivity.this);
                                            break;
                                    }
                                }
                            }
                            );
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    private void themeLike() {
        // 분석코드 (네비 탭 좋아요 (만들기_메인 콘텐츠, 검색결과 콘텐츠, 연관 콘텐츠)
        if (Analytics_new.LABEL_TYPE.equals("0")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "좋아요 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_" + Analytics_new.LABEL_COLLECTION_TYPE + "_" + Analytics_new.LABEL_COLLECTION_NAME);
        } else if (Analytics_new.LABEL_TYPE.equals("1")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "좋아요 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_검색");
        } else if (Analytics_new.LABEL_TYPE.equals("2")) {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "좋아요 클릭", "연관 콘텐츠");
        } else {
            Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "좋아요 클릭", Analytics_new.LABEL_BOTTOM_TAB + "_" + Analytics_new.LABEL_TOP_TAB);
        }

        // Without a logged-in user the login selector opens and no request is sent.
        if (AccountManager.getUserId(this) == null) {
            new AccountManager().showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
        } else {
            // The heart's selected state, set from like_ck in initThemeLikeCount, decides whether
            // a cancel or a like request is sent.
            if (mLikeButton.isSelected()) {
                //좋아요 취소
                onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, mThemeItems, mServerType, AccountManager.getUserId(this));
            } else {
                //좋아요
                onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, mThemeItems, mServerType, AccountManager.getUserId(this));
            }
        }

    }

    public void onJJIMRequestLoader(int id, ThemeItem item, String server, String userIdx) {
        Bundle args = new Bundle();
        args.putSerializable("THEME_ITEM", item);
        args.putString("SERVER_TYPE", server);
        args.putString("USER_IDX", userIdx);
        // The loader is destroyed in onLoadFinished, so every finished toggle allows a new one.
        // While one is still running, another tap reuses it rather than sending a second request.
        getSupportLoaderManager().initLoader(id, args, this);
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    public void postRepliesSetting(int commentId, String content) {
        // Reply actions need a login. Once logged in, commentId and content are ignored, and the
        // full comment screen opens for this theme.
        if (AccountManager.getUserId(this) == null) {
            new AccountManager().showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        Intent intent = new Intent(mContext, CommentDetailActivity.class);
        intent.putExtra("serverType", mServerType);
        intent.putExtra("themeId", mThemeItems.id);
        startActivity(intent);
    }

    @Override
    public void liked(int commentId) {
        if (AccountManager.getUserId(this) == null) {
            new AccountManager().showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        // postLiked sends the request but does not refresh the list or change the adapter. The
        // comment list updates only on the next getCommentList, for example on onResume.
        postLiked(commentId);
    }

    private void postLiked(int commentId) {
        String loginToken = "";
        if (Pref.load(this, "login_account") != null)
            loginToken = String.valueOf(Pref.load(this, "login_account"));
        try {
            // The response is ignored. Only a transport failure produces a retry toast.
            CommentApiService.Companion.getRetrofit().postLiked(commentId, loginToken).enqueue(new Callback<Void>() {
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

    @Override
    public void unLiked(int commentId) {
        if (AccountManager.getUserId(this) == null) {
            new AccountManager().showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        postUnLiked(commentId);
    }

    private void postUnLiked(int commentId) {
        String loginToken = "";
        if (Pref.load(this, "login_account") != null)
            loginToken = String.valueOf(Pref.load(this, "login_account"));
        try {
            // Same as postLiked: the response is ignored and only a transport failure produces a
            // retry toast.
            CommentApiService.Companion.getRetrofit().postUnLiked(commentId, loginToken).enqueue(new Callback<Void>() {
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

    @Override
    public void deleteComment(int commentId) {
        // The token falls back to an empty string when none is stored. Unlike the other comment
        // actions, delete does not check for a login first.
        String loginToken = "";
        if (Pref.load(this, "login_account") != null)
            loginToken = String.valueOf(Pref.load(this, "login_account"));
        try {
            CommentApiService.Companion.getRetrofit().deleteComment(commentId, loginToken).enqueue(new Callback<PostResult>() {
                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    if (response.body() != null) {
                        PostResult postResult = response.body();
                        // Only code 2000 counts as a successful delete. It shows a toast and
                        // reloads the comments; any other code does nothing.
                        if (postResult.getCode() == 2000) {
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
            getCommentList();
        }
    }

    @Override
    public void likedList(int commentId) {
        if (AccountManager.getUserId(this) == null) {
            new AccountManager().showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }

        Intent intent = new Intent(mContext, CommentLikedListActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("themeId", mThemeItems.id);
        intent.putExtra("serverType", mServerType);
        startActivity(intent);
    }

    @Override
    public void report(int commentId, String reportType, String reportContent, String targetUserToken) {
        // Without a stored token the report is dropped silently, with no login prompt.
        if (Pref.load(this, "login_account") == null) return;
        String loginToken = String.valueOf(Pref.load(this, "login_account"));
        try {
            CommentReportRequest commentReportRequest = new CommentReportRequest(reportType, reportContent, loginToken);
            CommentApiService.Companion.getRetrofit().commentReport(commentId, commentReportRequest)
                    .enqueue(new Callback<PostResult>() {
                        @Override
                        public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                            if (response.body() != null) {
                                PostResult postResult = response.body();
                                if (postResult.getCode() == 2000) {
                                    Toast.makeText(mContext, "신고 처리 되었습니다.", Toast.LENGTH_SHORT).show();
                                    // A successful report also blocks the author of the reported
                                    // comment, through userBlock with their token.
                                    userBlock(targetUserToken);
                                } else {
                                    // For any code other than 2000, the server's message from the
                                    // response data is shown.
                                    Toast.makeText(mContext, postResult.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResult> call, Throwable t) {
                            Toast.makeText(mContext, "신고에 실패했습니다.", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            // Any exception thrown while building or queuing the request shows a generic retry
            // toast.
            Toast.makeText(mContext, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    private void userBlock(String targetUserToken) {
        try {
            // A new Retrofit client with a Gson converter is built on every call, separate from
            // CommentApiService.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://theme-maker.example").addConverterFactory(GsonConverterFactory.create()).build();
            final JsonObject json = new JsonObject();
            // The body carries the current account token, the target user's token and blockSection
            // "ALL".
            json.addProperty("userToken", AccountManager.getAccount(mContext));
            json.addProperty("targetUserToken", targetUserToken);
            json.addProperty("blockSection", "ALL");
            UserBlockApi userBlockApi = retrofit.create(UserBlockApi.class);
            userBlockApi.userBlock((json)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject res = response.body();
                    // A null body, such as from an unsuccessful HTTP response, ends the callback
                    // with no message.
                    if (res == null) return;
                    // Code 2000 confirms the block and reloads the comments. Any other code shows
                    // the server's "message" field.
                    if (res.get("code").getAsInt() == 2000) {
                        Toast.makeText(mContext, "차단했습니다. ", Toast.LENGTH_SHORT).show();
                        getCommentList();

                    } else {
                        Toast.makeText(mContext, res.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
