/*
 * Shows the detail screen for one wallpaper item and drives what the user can do with it: like,
 * share, report, download, buy, or open it in the background editor. The ThemeItem and server type
 * arrive as Intent extras, and loader 1200 then fetches the full detail. onLoadFinished stores
 * that result in mThemeDetailInfo, mResultThemeItem and mThemeItem and fills the image, profile,
 * like count, tags, colors and related-item strips. GetWallet copies the user's jelly balance and
 * membership grade into preferences, and the download and editor buttons read them to choose a
 * free download, an ad-gated download or a purchase. Comments load through a separate Retrofit
 * service on every resume, and the activity serves as the comment adapter's listener. Most button
 * handlers read mResultThemeItem or mThemeDetailInfo, which stay null until loader 1200 delivers,
 * so those actions need the detail to have arrived.
 */
package com.telredex.app.pts.main.wallpaper.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.asset_studio.ALog;
import com.telredex.app.backgroundbulider.BackgroundMainActivity;
import com.telredex.app.kakaobulider.view.ThemeColorSearchResultActivity;
import com.telredex.app.lsj.adapter.CommentAdapter;
import com.telredex.app.lsj.data.CommentApiService;
import com.telredex.app.lsj.data.models.CommentReportRequest;
import com.telredex.app.lsj.data.models.CommentResponse;
import com.telredex.app.lsj.data.models.PostResult;
import com.telredex.app.lsj.util.ICommentClickListener;
import com.telredex.app.lsj.util.UtilModuleKt;
import com.telredex.app.lsj.view.BackGroundDownloadActivity;
import com.telredex.app.lsj.view.CommentDetailActivity;
import com.telredex.app.lsj.view.CommentLikedListActivity;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.bitmap2video.AvcEncoderConfig;
import com.telredex.app.pts.bitmap2video.CreateRunnable;
import com.telredex.app.pts.httpmethod.PurchaseApi;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.httpmethod.WalletApi;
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
import com.telredex.app.pts.popup.BottomPopup;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.popup.PhoneCaseSelectBottomPopup;
import com.telredex.app.pts.popup.PhoneCaseSelectPopup;
import com.telredex.app.pts.res.R;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.CommonRequired;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.app.pts.wallpaper.wallpapermaker.WallPaperMakerMain;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.CaseItem;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.MakerProfile;
import com.telredex.packet.pts.PhoneItem;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeColorTag;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.ThemeTag;
import com.telredex.packet.pts.VipHelper;
import com.mobon.sdk.InterstitialDialog;
import com.mobon.sdk.Key;
import com.mobon.sdk.callback.iMobonInterstitialAdCallback;
import com.nex3z.flowlayout.FlowLayout;
import com.nineoldandroids.view.ViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements the scroll callbacks for the parallax main image, the loader callbacks for the detail
 * and like requests, and the comment-row callbacks; only onScrollChanged(int, boolean, boolean)
 * among the scroll callbacks has a body.
 */
public class WallPaperDetailActivity_new extends BaseActivity implements ObservableScrollViewCallbacks, View.OnClickListener, LoaderManager.LoaderCallbacks<Object>, ICommentClickListener {

	/**
	 * onActivityResult compares these against the returned resultCode, not the request code;
	 * PREVIEW has the same value as the request code 1000 used when opening the preview screen.
	 */
	public static final int PREVIEW = 1000;
	public static final int CROP = 1001;
	public static final int JJIM = 1002;
	public static final int SAVE = 999;

	private int position = 0;
	private Context mContext;
	/**
	 * Stays false until loader 1200 delivers, and onRequestLoader(boolean, ...) only starts a
	 * loader while it is false.
	 */
	private boolean isDetail = false;
	private boolean isJJIM = false;
	private boolean isJJIMCancel = false;
	private AsyncTask<?, ?, ?> mCurrentSentTask;
	private Animation fadeIn;
	private FrameLayout mBaseLayout;
	/**
	 * Always the themeItem from the detail result; purchase, share, download-count and analytics
	 * calls use it.
	 */
	private ThemeItem mResultThemeItem;
	private PhoneItem mPhoneItem = null;
	private CaseItem mCaseItem = null;
	/**
	 * Starts as the Intent's item and is replaced by the detail result's themeItem when that is
	 * non-null, so its image1Url is the one the main image, preview and editor use.
	 */
	private ThemeItem mThemeItem;
	/**
	 * Defaults to "bg" when the extras carry no SERVER_TYPE; sent with every comment, purchase and
	 * like request and used to pick analytics categories.
	 */
	private String mServerType;
	private MakerProfile mThemeDetailMakeProfile;
	private Result.ThemeDetailInfo mThemeDetailInfo;
	private PhoneCaseSelectBottomPopup mPhoneCaseBottomPopup = null;
	private String mPhoneCaseWallPaperFilePath = null;
	/**
	 * Not read by any code here.
	 */
	private boolean mbLoadGifImage = false;
	/**
	 * First set to a circle crop in onCreate, then replaced with a 16px rounded-corner crop in
	 * recommendAndTAGTheme before any related-item thumbnail loads.
	 */
	private RequestOptions requestOptions = new RequestOptions();
	/**
	 * Used only for the creator's profile photo, cropped to fill and then rounded with a 90px
	 * radius.
	 */
	private RequestOptions requestOptions_round = new RequestOptions();
	private TextView tvCommentTotalCount, tvCommentEmptyView, profileContent, profileHomePage, profileId, themeLikeCount, downLoadCount;
	private ImageView mMainImage, profileImage, mJJIMButton, imvCommentDetail, imvBtnMore;
	private Bundle mBundle;
	/**
	 * Height of the parallax image, taken from the layout or computed for fb_cover; nothing here
	 * reads it except the onScrollChanged branch, whose result goes unused.
	 */
	private int mParallaxImageHeight;
	private NestedScrollView mScrollView;
	private RecyclerView rvComments;
	private LinearLayout llCommentView, llBottomView, llRootView;
	/**
	 * One adapter instance is reused across every comment reload; getCommentList swaps its data
	 * and reattaches it.
	 */
	private CommentAdapter commentAdapter = new CommentAdapter();
	private ICommentClickListener iCommentClickListener;
	ImageView back_btn, back_home, make_c;
	ImageView share_btn;
	RelativeLayout top_layout;
	ConstraintLayout base_layout;
	private Button download_button;
	private File saveFile;

	LinearLayout price_layout;
	TextView price_jelly;

	/**
	 * Last bottom-sheet state recorded by the expanded and collapsed branches, compared with the
	 * new state to decide whether the top bar fade-in should restart.
	 */
	int save_state = 0;
	/**
	 * Set from the detail result: true when the item costs any jellies, which sends the download
	 * and editor buttons into the paid branch.
	 */
	Boolean is_jelly_theme = false;
	/**
	 * initMainImage appends the main image URL on each call; the list is handed to the video
	 * creator when sharing to the INSTAGRAM target.
	 */
	final ArrayList<String> imageList = new ArrayList<>();
	private int mShowPopupType = 0;

	/**
	 * Handles the two buttons of a bottom popup. The right button downloads and hides the popup
	 * when the required app is installed, or else sends the user to install the missing packages
	 * and leaves the popup open. The left button clears isCoveringAppRun and then downloads,
	 * except for a VIP theme outside the VIP service period, which only shows a toast. The popup
	 * is hidden in either case.
	 */
	private View.OnClickListener ChargePopupListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.right_btn) {
				Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "\ucee4\ubc84\ub9c1 \ud655\uc778", null);
				if (VipHelper.isAppCoveringExist(mContext)) {
					downloadTheme();
					BottomPopup.hidePopup();
				} else {
					coveringRequiredPkg();
				}
			} else if (v.getId() == R.id.left_btn) {
				Analytics_new.send(getApplicationContext(), Analytics_new.Get_Category(mServerType), "\ucee4\ubc84\ub9c1 \ub2eb\uae30", null);
				mThemeItem.isCoveringAppRun = false;
				// vipTheme is a Boolean, so the null check comes before unboxing; a null vipTheme
				// takes the plain download branch.
				if (mResultThemeItem.vipTheme != null && mResultThemeItem.vipTheme) {
					if (VipHelper.isVipServiceTime(getBaseContext())) {
						downloadTheme();
					} else {
						Toast.makeText(getApplicationContext(), R.string.only_vip_memberzone, Toast.LENGTH_SHORT).show();
					}
				} else {
					downloadTheme();
				}
				BottomPopup.hidePopup();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_detail_layout_new);

		mContext = this;
		iCommentClickListener = this;

		// The item and server type come only from the launch extras; without THEME_ITEM,
		// mThemeItem stays null and the detail loader and comment calls have no theme id to send.
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				mThemeItem = (ThemeItem) bundle.getSerializable("THEME_ITEM");
				mServerType = bundle.getString("SERVER_TYPE", "bg");
			}
		}

		// Refreshes pref_jelly and pref_grade early, because the download and editor buttons
		// branch on them; the call is asynchronous, so a tap before the reply uses the values
		// already stored.
		GetWallet();

		// Glide applies transforms in order, so each image is first cropped to fill the view and
		// then clipped to a circle or rounded shape.
		requestOptions = requestOptions.transforms(new CenterCrop(), new CircleCrop());
		requestOptions_round = requestOptions_round.transforms(new CenterCrop(), new RoundedCorners(90));

		download_button = findViewById(R.id.download_button);
		top_layout = findViewById(com.mobon.sdk.R.id.top_layout);
		// back_btn is looked up through the same resource class that the onClick switch uses for
		// its case, so the two ids match.
		back_btn = findViewById(com.ogq.phonethemeshop.R.id.back_btn);
		back_home = findViewById(R.id.back_home);
		share_btn =  findViewById(R.id.share_btn);
		make_c =  findViewById(R.id.make_c);
		base_layout = findViewById(R.id.base_layout);
		price_jelly = findViewById(R.id.price_jelly);
		price_layout = findViewById(R.id.price_layout);

		imvBtnMore = (ImageView) findViewById(R.id.btn_more);

		//Initialized view components
		mMainImage = (ImageView) findViewById(R.id.detail_main_image);

		// Facebook covers get a wide banner: the width matches the device and the height keeps a
		// 695:262 ratio, e.g. a 1080px-wide screen gives 1080 * 262 / 695 = 407px. The
		// make-wallpaper button is hidden, and no click listener is set on the image, so the
		// preview screen cannot be opened.
		if ("fb_cover".equals(mServerType)) {
			RelativeLayout.LayoutParams parallaxBgViewLayoutParams = (RelativeLayout.LayoutParams) mMainImage.getLayoutParams();
			parallaxBgViewLayoutParams.width = DisplayHelper.getDeviceWidth(getBaseContext());
			parallaxBgViewLayoutParams.height = parallaxBgViewLayoutParams.width * 262 / 695;
			mParallaxImageHeight = parallaxBgViewLayoutParams.height;
			mMainImage.setLayoutParams(parallaxBgViewLayoutParams);
			findViewById(R.id.btn_make_wallaper).setVisibility(View.GONE);
		} else {
			//Set Parallex Image Height Measure...
			RelativeLayout.LayoutParams parallaxImageHeightParams = (RelativeLayout.LayoutParams) mMainImage.getLayoutParams();
			// Other types keep the height set in the layout XML, and tapping the image opens the
			// full preview (see the detail_main_image case in onClick).
			mParallaxImageHeight = parallaxImageHeightParams.height;
			mMainImage.setOnClickListener(this);
		}

		profileImage = (ImageView) findViewById(R.id.profile_photo_image);
		profileId = (TextView) findViewById(R.id.profile_id_text);
		profileContent = (TextView) findViewById(R.id.profile_content_text);
		profileHomePage = (TextView) findViewById(R.id.profile_homepage_text);
		// Selected text views are what Android needs before a marquee text will scroll.
		profileContent.setSelected(true);
		profileHomePage.setSelected(true);
		themeLikeCount = (TextView) findViewById(R.id.like_count_text);
		downLoadCount = (TextView) findViewById(R.id.detail_download_count);

		mScrollView = (NestedScrollView) findViewById(R.id.detail_main_scroll);
		llCommentView = (LinearLayout) findViewById(R.id.ll_comment_view);
		llBottomView = (LinearLayout) findViewById(R.id.ll_bottom_view);
		tvCommentTotalCount = (TextView) findViewById(R.id.tv_comment_total_count);
		rvComments = (RecyclerView) findViewById(R.id.comment_recyclerview);
		imvCommentDetail = (ImageView) findViewById(R.id.imv_comment_detail);
		tvCommentEmptyView = (TextView) findViewById(R.id.tv_comment_empty_view);
		llRootView = (LinearLayout) findViewById(R.id.ll_root_view);

		findViewById(R.id.download_button).setOnClickListener(this);
		findViewById(R.id.heart_btn).setOnClickListener(this);
		findViewById(R.id.share_btn).setOnClickListener(this);
		mJJIMButton = (ImageView) findViewById(R.id.heart_btn);
		mJJIMButton.setOnClickListener(this);
		imvBtnMore.setOnClickListener(this);


		mBaseLayout = (FrameLayout) findViewById(R.id.detail_base_layout);

		// The detail panel is a bottom sheet over the main image; the callback restyles the top
		// bar to suit how much of the image is covered and keeps the sheet from staying hidden.
		BottomSheetBehavior behavior = BottomSheetBehavior.from(mBaseLayout);
		behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				// Expanded: the sheet covers the image, so the bar turns white with black icons.
				if (newState == BottomSheetBehavior.STATE_EXPANDED) {

					top_layout.setBackgroundColor(Color.parseColor("#ffffff"));
					back_btn.setImageResource(R.drawable.ic_back_black_24);
					back_home.setBackgroundResource(R.drawable.ic_home_black_24);
					make_c.setImageResource(R.drawable.ic_tool_black_24);
					imvBtnMore.setImageResource(R.drawable.ic_more_black_24);


					// The fade-in only starts when the recorded state differs, so repeated
					// expanded reports do not restart the animation; fillAfter keeps the bar at
					// its final alpha.
					if (save_state != newState) {
						Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
						animation.setFillAfter(true);
						top_layout.startAnimation(animation);
					}

					save_state = newState;

					// Posted so the 88dp peek height and relayout run after the current layout
					// pass rather than during the state change.
					bottomSheet.post(() -> {
						behavior.setPeekHeight(DisplayHelper.PxFromDp(mContext, 88));
						bottomSheet.requestLayout();
						bottomSheet.invalidate();
					});

				} else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					save_state = newState;
					// Collapsed: a fully transparent bar with white icons, so the icons stay
					// visible over the image.
					top_layout.setBackgroundColor(Color.parseColor("#00000000"));
					back_btn.setImageResource(R.drawable.ic_back_white_24);
					back_home.setBackgroundResource(R.drawable.ic_home_white_24);
					make_c.setImageResource(R.drawable.ic_tool_white_24);
					imvBtnMore.setImageResource(R.drawable.ic_more_white_24);


					if (save_state != newState) {
						Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
						animation.setFillAfter(true);
						top_layout.startAnimation(animation);
					}

					save_state = newState;
				} else if(newState == BottomSheetBehavior.STATE_HIDDEN) {
					// Hidden: the sheet is brought back as a 20dp strip by lowering the peek
					// height and forcing the collapsed state, so the user can always pull it up
					// again.
					bottomSheet.post(() -> {
						behavior.setPeekHeight(DisplayHelper.PxFromDp(mContext, 20));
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

		// isDetail is still false here, so this always starts loader 1200; the result arrives in
		// onLoadFinished, which fills the screen and calls hideLoading.
		onRequestLoader(isDetail, 1200, mThemeItem, mServerType);

		// Must run before hideLoading, which starts the fadeIn animation prepared here.
		loadingLayout();
		onCreateAnimation();

		share_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		back_home.setOnClickListener(this);
		make_c.setOnClickListener(this);

		initCommentView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Comments load on every resume, not in onCreate, so replies, likes or deletions made in
		// CommentDetailActivity appear when the user returns; the first load also happens here.
		getCommentList();
	}

	public void initCommentView() {
		// Tapping the comment area requires a login and otherwise opens the comment screen; the
		// detail arrow icon opens the same screen without that check.
		rvComments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		llCommentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AccountManager.getUserId(WallPaperDetailActivity_new.this) == null) {
					new AccountManager().showLoginSelector(WallPaperDetailActivity_new.this, AccountManager.RESULT_LOGIN_FINISH);
				} else {
					Intent intent = new Intent(mContext, CommentDetailActivity.class);
					intent.putExtra("serverType", mServerType);
					intent.putExtra("themeId", mThemeItem.id);
					startActivity(intent);
				}
			}
		});
		imvCommentDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, CommentDetailActivity.class);
				intent.putExtra("serverType", mServerType);
				intent.putExtra("themeId", mThemeItem.id);
				startActivity(intent);
			}
		});
	}

	/**
	 * Sends the stored login account as a string, or "" when none is saved, together with the
	 * theme id, the server type and a last argument of 0.
	 */
	public void getCommentList() {
		String loginAccount = "";

		if (Pref.load(this, "login_account") != null) {
			loginAccount = String.valueOf(Pref.load(WallPaperDetailActivity_new.this, "login_account"));
		}


		// The try catches only exceptions thrown while building or enqueuing the call, such as a
		// null mThemeItem; network errors arrive in onFailure.
		try {
			Call<CommentResponse> commentResponseResult = CommentApiService.Companion.getRetrofit().getComments(mThemeItem.id, mServerType, loginAccount, 0);
			commentResponseResult.enqueue(new Callback<CommentResponse>() {
				@Override
				public void onResponse(@NotNull Call<CommentResponse> call, @NotNull Response<CommentResponse> response) {
					// A null body, as Retrofit returns for a non-2xx response, leaves the comment
					// views unchanged.
					if (response.body() != null) {
						CommentResponse commentResponse = response.body();
						tvCommentTotalCount.setText(UtilModuleKt.numberFormat(commentResponse.getCommentData().getComments().getTotalCount()));

						// A null list and an empty list both show the empty-state text; otherwise
						// the adapter gets the new list and the listener, and is reattached to the
						// RecyclerView.
						if (commentResponse.getCommentData().getComments().getOutBoundSearchComment() != null) {
							if (commentResponse.getCommentData().getComments().getOutBoundSearchComment().size() < 1) {
								tvCommentEmptyView.setVisibility(View.VISIBLE);
								rvComments.setVisibility(View.GONE);
							} else {
								tvCommentEmptyView.setVisibility(View.GONE);
								rvComments.setVisibility(View.VISIBLE);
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
				public void onFailure(@NotNull Call<CommentResponse> call, Throwable e) {
					// Only transport failures reach here, and they produce a retry toast.
					Toast.makeText(mContext, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// onBackPressedAnimation runs after the default back handling has finished the activity.
		onBackPressedAnimation();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Records analytics, then requires a login before opening the crop screen with TYPE 1 and
	 * request code 502; a RESULT_MAKE_WALLPAPER result is forwarded to the maker screen in
	 * onActivityResult.
	 */
	private void makeTextWallPaper() {
		Analytics.send(WallPaperDetailActivity_new.this.getApplicationContext(), "wallpaper_make_from_Detail_view", "");
		Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), "\ubc30\uacbd\ud654\uba74", "\ubb38\uad6c \ubc30\uacbd \ub9cc\ub4e4\uae30", "\uc0c1\uc138 \ud654\uba74");


		if (AccountManager.getUserId(this) == null) {
			AccountManager accountManager = new AccountManager();
			accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
		} else {
			Intent intent = new Intent(WallPaperDetailActivity_new.this, WallPaperMakeCropActivity.class);
			intent.putExtra("THEME_ITEM", mResultThemeItem);
			intent.putExtra("TYPE", 1);
			WallPaperDetailActivity_new.this.startActivityForResult(intent, 502);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void loadingLayout() {
		fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
	}

	/**
	 * Called once the detail has loaded, so the content panel fades in rather than appearing with
	 * empty views; fadeIn must already be set by loadingLayout.
	 */
	public void hideLoading() {
		mBaseLayout.startAnimation(fadeIn);
		mBaseLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the image from mThemeItem, which onLoadFinished has already replaced with the detail
	 * item when present, but reads the download count from themeData. A null themeData throws
	 * inside the try and leaves the count unset. Each call adds one more URL to imageList.
	 */
	public void initMainImage(final ThemeItem themeData) {
		try {
			Glide.with(this).load(mThemeItem.image1Url).into(mMainImage);
			imageList.add(mThemeItem.image1Url);
			downLoadCount.setText(String.valueOf(themeData.downloadCount));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initProfile(final MakerProfile profile) {
		if (profile != null) {
			// A URL of five characters or fewer is treated as missing, e.g. a 4-character value
			// such as "none" falls back to the default avatar.
			if (profile.imageUrl != null && profile.imageUrl.length() > 5) {
				Glide.with(mContext).load(profile.imageUrl).apply(requestOptions_round).into(profileImage);
			} else {
				profileImage.setImageResource(R.drawable.img_profile_default_avatar);
			}
			// Tapping the avatar passes the item's maker id and server type to BlockUserCheckMove
			// with the "CREATOR" section; the check on mResultThemeItem skips the call if the
			// detail never loaded.
			profileImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if (mResultThemeItem != null) {
						BlockUserCheckMove(WallPaperDetailActivity_new.this, mResultThemeItem.makerId, "", mResultThemeItem.serverType, "CREATOR");
					}
				}
			});

			// A homepage starting with "http" becomes a clickable HTML link, since
			// LinkMovementMethod is what makes the anchor respond to taps; any other value is
			// shown as plain text. Both are colored blue.
			if (profile.homepage != null) {
				if (profile.homepage.startsWith("http")) {
					profileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
					profileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"" + profile.homepage + "\">" + profile.homepage + "</a></font>"));
				} else {
					profileHomePage.setText(profile.homepage);
				}
				profileHomePage.setTextColor(Color.parseColor("#4299ff"));
			} else if (mResultThemeItem.whence != null) {
				if (mResultThemeItem.whence.startsWith("http")) {
					if (profile.homepage != null) {
						profileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
						profileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"" + profile.homepage + "\">" + profile.homepage + "</a></font>"));
					}
				} else {
					profileHomePage.setText("");
				}
			}

			profileId.setText(profile.name);
			profileContent.setText(profile.introduce);
		} else {
			profileImage.setImageResource(R.drawable.img_profile_default_avatar);
			profileId.setText(getString(com.mobon.sdk.R.string.app_name));
			profileContent.setText(getString(R.string.share_ment));
			profileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
			profileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"http://www.wallpaper-home.example\">http://www.wallpaper-home.example</a></font>"));
		}
	}

	private void themeLike() {

		// The analytics label depends on where the user came from: LABEL_TYPE "0" adds the
		// collection type and name, "1" marks search, "2" marks related content (set when a
		// related item is opened), and any other value uses the bottom and top tab names.
		if(Analytics_new.LABEL_TYPE.equals("0")) {
			Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uc88b\uc544\uc694 \ud074\ub9ad",Analytics_new.LABEL_BOTTOM_TAB+"_"+ Analytics_new.LABEL_COLLECTION_TYPE+"_"+Analytics_new.LABEL_COLLECTION_NAME );
		} else if (Analytics_new.LABEL_TYPE.equals("1")) {
			Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uc88b\uc544\uc694 \ud074\ub9ad",Analytics_new.LABEL_BOTTOM_TAB+"_\uac80\uc0c9");
		} else if (Analytics_new.LABEL_TYPE.equals("2")) {
			Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uc88b\uc544\uc694 \ud074\ub9ad","\uc5f0\uad00 \ucee8\ud150\uce20" );
		} else {
			Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uc88b\uc544\uc694 \ud074\ub9ad",Analytics_new.LABEL_BOTTOM_TAB+"_"+Analytics_new.LABEL_TOP_TAB);
		}

		if (AccountManager.getUserId(this) == null) {
			AccountManager accountManager = new AccountManager();
			accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);

		} else {

			// The heart's selected state, set by initThemeLikeCount, decides whether this tap
			// cancels or adds the like.
			if (mJJIMButton.isSelected() == true) {

				// Result 106 carries the item with its new like_ck value back to the caller, so
				// the list that opened this screen can update without reloading.
				mThemeItem.like_ck = false;
				Intent intent = new Intent();
				intent.putExtra("THEME_ITEM", mThemeItem);
				setResult(106, intent);

				// The loader id selects the cancel or add request; onLoadFinished destroys each
				// loader after delivery, so the next tap with the same id starts a fresh request
				// instead of getting the cached result.
				onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, mResultThemeItem, mServerType, AccountManager.getUserId(this));

			} else {

				mThemeItem.like_ck = true;
				Intent intent = new Intent();
				intent.putExtra("THEME_ITEM", mThemeItem);
				setResult(106, intent);

				onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, mResultThemeItem, mServerType, AccountManager.getUserId(this));
			}
		}
	}

	/**
	 * Shows "0" when the server sent no like_count and mirrors like_ck onto the heart's selected
	 * state; nothing happens before the detail has loaded.
	 */
	public void initThemeLikeCount() {
		if (mThemeDetailInfo != null) {
			String likeCount = "0";
			if (mThemeDetailInfo.like_count != null) {
				likeCount = mThemeDetailInfo.like_count;
			}

			themeLikeCount.setText(likeCount);

			if (mThemeDetailInfo.like_ck == true) {
				mJJIMButton.setSelected(true);
			} else {
				mJJIMButton.setSelected(false);
			}
		}
	}

	public void recommendAndTAGTheme(Result.ThemeDetailInfo data) {
		final ThemeItem[] recommendThemeItems = data.recommandItem;
		final ThemeItem[] themeOfTheCreator = data.themesOfTheCreator;
		final ThemeTag[] tags = data.tag;
		final ThemeColorTag[] themeColorTags = data.themeColorTags;

		//Set TAG
		final FlowLayout tagLayoutContainer = (FlowLayout) findViewById(R.id.wallpaper_tag_layout);

		// Tag views are rebuilt from scratch; a tag whose name is null, empty or a single space is
		// created but never added, so it takes no space.
		if (tags != null && tags.length > 0) {
			findViewById(R.id.wallpaper_tag_txt).setVisibility(View.VISIBLE);

			tagLayoutContainer.removeAllViews();

			for (ThemeTag tag : tags) {
				ThemeUploadTag tagItem = new ThemeUploadTag(mContext);
				tagItem.setTextTag(tag.tag_name);
				tagItem.setTag(tag);

				if (tag.tag_name != null && tag.tag_name.length() > 0 && tag.tag_name.equals(" ") == false) {
					tagLayoutContainer.addView(tagItem);

					// The tag is read back from the view's tag and passed as KEYWORD to the
					// search-result fragment hosted in DefaultFragmentActivity.
					tagItem.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ThemeTag tag = (ThemeTag) v.getTag();
							Bundle bundle = new Bundle();
							bundle.putString("KEYWORD", tag.tag_name);
							Intent intent = new Intent(WallPaperDetailActivity_new.this.mContext, DefaultFragmentActivity.class);
							intent.putExtra("clsName", SearchResultFragment.class.getName());
							intent.putExtra("bundle", bundle);
							WallPaperDetailActivity_new.this.startActivity(intent);
						}
					});
				}
			}
		} else {
			findViewById(R.id.wallpaper_tag_txt).setVisibility(View.GONE);
			tagLayoutContainer.setVisibility(View.GONE);
		}

		//Theme Colors
		final FlowLayout colorLayoutContainer = (FlowLayout) findViewById(R.id.wallpaper_color_layout);

		if (themeColorTags != null && themeColorTags.length > 0) {
			findViewById(R.id.wallpaper_color_txt).setVisibility(View.VISIBLE);
			colorLayoutContainer.setVisibility(View.VISIBLE);

			colorLayoutContainer.removeAllViews();

			for (final ThemeColorTag colorTag : themeColorTags) {
				View colorItemView = LayoutInflater.from(this).inflate(R.layout.view_color_layout, null);
				final CircleImageView color = colorItemView.findViewById(R.id.color);
				color.setTag(colorTag);
				// Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"; any other hexColor throws
				// here, and this loop has no try around it.
				color.setBackgroundColor(Color.parseColor(colorTag.hexColor));
				colorLayoutContainer.addView(colorItemView);

				// Opens the color search screen with the whole ThemeColorTag as the COLOR extra.
				color.setOnClickListener(v -> {
					ThemeColorTag tag = (ThemeColorTag) color.getTag();
					Intent intent = new Intent(this, ThemeColorSearchResultActivity.class);
					intent.putExtra("COLOR", tag);
					startActivity(intent);
				});
			}
		} else {
			findViewById(R.id.wallpaper_color_txt).setVisibility(View.GONE);
			colorLayoutContainer.setVisibility(View.GONE);
		}

		//Set recommend contents
		final CustomHorizontalScrollView recommendImageLayout = (CustomHorizontalScrollView) findViewById(R.id.recommend_image_list);
		// Removing old children first keeps the related-item strip from growing when the detail is
		// delivered again.
		recommendImageLayout.setStopFling(true);

		if (recommendThemeItems != null && recommendThemeItems.length > 0) {
			findViewById(R.id.recommend_image_txt).setVisibility(View.VISIBLE);
			recommendImageLayout.setVisibility(View.VISIBLE);

			LinearLayout container = (LinearLayout) findViewById(R.id.recommend_image_layout);
			container.removeAllViews();

			// Replaces the circle transform set in onCreate, so every related thumbnail gets 16px
			// rounded corners.
			requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));

			for (final ThemeItem recommend : recommendThemeItems) {
				View mainView = LayoutInflater.from(mContext).inflate(R.layout.item_theme_portrait, null);
				ImageView imageView = (ImageView) mainView.findViewById(R.id.item_image);


				addRecycleView(imageView);
				container.addView(mainView);

				imageView.setTag(recommend);
				// Opening a related item starts a new instance of this activity with the same
				// server type and sets LABEL_TYPE to "2", so like and share events from that
				// screen report related content.
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Analytics_new.LABEL_TYPE = "2";
						Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uc5f0\uad00 \ucee8\ud150\uce20 \ud074\ub9ad",null );

						ThemeItem imageItem = (ThemeItem) v.getTag();
						Intent intent = new Intent(mContext, WallPaperDetailActivity_new.class);
						intent.putExtra("THEME_ITEM", imageItem);
						intent.putExtra("SERVER_TYPE", mServerType);
						startActivity(intent);


					}
				});

				try {
					String recommendImageUrl;
					// For these four server types the full image1Url is shown; every other type
					// uses thumbUrl. A null serverType throws inside the try, and that thumbnail
					// keeps no image.
					if (recommend.serverType.equals("iconpack") || recommend.serverType.equals("pts_iconstyle") || recommend.serverType.equals("ktp") || recommend.serverType.equals("pts_stamp")) {
						recommendImageUrl = recommend.image1Url;
					} else {
						recommendImageUrl = recommend.thumbUrl;
					}
					String url = FilenameUtils.getFullPath(recommendImageUrl) + URLEncoder.encode(FilenameUtils.getName(recommendImageUrl), "utf-8").replace("+", "%20");
					Glide.with(mContext)
							.load(url)
							.apply(requestOptions)
							.placeholder(R.drawable.contents_empty)
							.into(imageView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			findViewById(R.id.recommend_image_txt).setVisibility(View.GONE);
			recommendImageLayout.setVisibility(View.GONE);
		}

		//Set themes of the creator
		final CustomHorizontalScrollView creatorImageLayout = (CustomHorizontalScrollView) findViewById(R.id.creator_image_list);
		creatorImageLayout.setStopFling(true);

		// Same build as the related strip, filled from the creator's other items, with the same
		// thumbnail URL rules and click behavior.
		if (themeOfTheCreator != null && themeOfTheCreator.length > 0) {
			findViewById(R.id.creator_image_title).setVisibility(View.VISIBLE);
			creatorImageLayout.setVisibility(View.VISIBLE);

			LinearLayout container = (LinearLayout) findViewById(R.id.creator_image_layout);
			container.removeAllViews();

			requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));

			for (final ThemeItem creator : themeOfTheCreator) {
				View mainView = LayoutInflater.from(mContext).inflate(R.layout.item_theme_portrait, null);
				ImageView imageView = (ImageView) mainView.findViewById(R.id.item_image);

				addRecycleView(imageView);
				container.addView(mainView);

				imageView.setTag(creator);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Analytics_new.LABEL_TYPE = "2";
						Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uc5f0\uad00 \ucee8\ud150\uce20 \ud074\ub9ad",null );

						ThemeItem imageItem = (ThemeItem) v.getTag();
						Intent intent = new Intent(mContext, WallPaperDetailActivity_new.class);
						intent.putExtra("THEME_ITEM", imageItem);
						intent.putExtra("SERVER_TYPE", mServerType);
						startActivity(intent);

					}
				});

				try {
					String creatorImageUrl;
					if (creator.serverType.equals("iconpack") || creator.serverType.equals("pts_iconstyle") || creator.serverType.equals("ktp") || creator.serverType.equals("pts_stamp")) {
						creatorImageUrl = creator.image1Url;
					} else {
						creatorImageUrl = creator.thumbUrl;
					}

					String url = FilenameUtils.getFullPath(creatorImageUrl) + URLEncoder.encode(FilenameUtils.getName(creatorImageUrl), "utf-8").replace("+", "%20");
					Glide.with(mContext)
							.load(url)
							.apply(requestOptions)
							.placeholder(R.drawable.contents_empty)
							.into(imageView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			findViewById(R.id.creator_image_title).setVisibility(View.GONE);
			creatorImageLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts a loader with no argument bundle, which suits the ids onCreateLoader builds without
	 * data (611 and REQ_CASE_LIST).
	 */
	public void onRequestLoader(int actionType) {
		getSupportLoaderManager().initLoader(actionType, null, this);
	}

	/**
	 * Does nothing once the detail has loaded. The bundle is passed along, but onCreateLoader
	 * builds the 1200 loader from the fields instead of these args.
	 */
	public void onRequestLoader(boolean isDetail, int actionType, ThemeItem themeItem, String serverType) {
		if (!isDetail) {
			Bundle args = new Bundle();
			args.putSerializable("THEME_ITEM", themeItem);
			args.putString("SERVER_TYPE", serverType);
			getSupportLoaderManager().initLoader(actionType, args, this);
		}
	}

	/**
	 * These three keys are read back in onCreateLoader for the like and like-cancel loaders.
	 */
	public void onJJIMRequestLoader(int actionType, ThemeItem themeItem, String serverType, String idx) {
		Bundle args = new Bundle();
		args.putSerializable("THEME_ITEM", themeItem);
		args.putString("SERVER_TYPE", serverType);
		args.putString("USER_IDX", idx);
		getSupportLoaderManager().initLoader(actionType, args, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int loaderId, Bundle data) {
		// Loader 1200 reads the fields rather than the bundle, the like ids need the bundle built
		// by onJJIMRequestLoader, and any unknown id returns null.
		switch (loaderId) {
			case 1200:
				return new CommonLoader(this, 1200, mThemeItem, mServerType);
			case 611:
			case RequestType.REQ_CASE_LIST:
				return new CommonLoader(this, loaderId);
			case RequestType.REQ_TALK_STICKER_GROUP:
			case RequestType.REQ_TALK_STICKER_LIST:
				return new CommonLoader(this, loaderId, data);
			case RequestType.REQ_THEME_JJIM:
			case RequestType.REQ_THEME_JJIM_CANCEL:
				return new CommonLoader(this, loaderId, (ThemeItem) data.getSerializable("THEME_ITEM"), data.getString("SERVER_TYPE"), data.getString("USER_IDX"));
		}
		return null;
	}

	@Override
	public void onLoadFinished(@NonNull Loader<Object> loader, Object data) {
		// A null result hides the whole detail panel and the progress dialog, leaving the user on
		// an empty screen.
		if (data == null) {
			mBaseLayout.setVisibility(View.GONE);
			hideProgressDialog();
			return;
		}

		int loaderId = loader.getId();
		ALog.i("loaderID: " + loaderId);
		// The loader is destroyed under both managers right after delivery, so a later initLoader
		// with the same id creates a new request; any exception from either call is ignored.
		try {
			getLoaderManager().destroyLoader(loader.getId());
			getSupportLoaderManager().destroyLoader(loader.getId());
		} catch (Exception e) {
		}

		switch (loaderId) {
			// Phone and case lists open the selection popup as type 0 or type 1.
			case 611:
				PhoneItem[] phoneList = (PhoneItem[]) data;
				showPhoneCaseSelectPopup(0, phoneList);
				break;
			case RequestType.REQ_CASE_LIST:
				CaseItem[] caseList = (CaseItem[]) data;
				showPhoneCaseSelectPopup(1, caseList);
				break;
			case 1200:
				Result.ThemeDetailInfo result = (Result.ThemeDetailInfo) data;
				mThemeDetailInfo = result;
				mThemeDetailMakeProfile = result.profile;
				mResultThemeItem = result.themeItem;

				ALog.i("result: " + result.themeColorTags);

				// mThemeItem is swapped for the server's item before initMainImage, which reads
				// mThemeItem's image URL.
				if (mThemeDetailInfo.themeItem != null) {
					mThemeItem = mThemeDetailInfo.themeItem;
				}

				// Free items hide the price row; paid items show the jelly price and set
				// is_jelly_theme, which sends the buttons into the paid branch.
				if(mResultThemeItem.jellies == 0) {
					is_jelly_theme = false;
					price_layout.setVisibility(View.GONE);
				} else {
					is_jelly_theme = true;
					price_jelly.setText(String.valueOf(mResultThemeItem.jellies));
				}

				initMainImage(result.themeItem);
				initProfile(result.profile);
				initThemeLikeCount();
				recommendAndTAGTheme(result);

				hideLoading();
				// From here on onRequestLoader(boolean, ...) will not start the detail loader
				// again.
				isDetail = true;

				FirebaseAnalyticsTracker.Select_Content(this, mResultThemeItem.id + "", mResultThemeItem.title, mResultThemeItem.serverType, mResultThemeItem.jellies + "");

				break;
			case RequestType.REQ_THEME_JJIM_CANCEL:
			case RequestType.REQ_THEME_JJIM:
				final String result_JJIM = (String) data;
				// The server returns the string "0" for success; any other string leaves the count
				// and heart unchanged. The toast appears only when adding a like.
				if (result_JJIM != null && result_JJIM.equals("0")) {
					if (loaderId == RequestType.REQ_THEME_JJIM) {
						CustomToast.show(this, 3);
					}

					// The count moves with the stored like_ck rather than the request id, e.g.
					// "12" with like_ck false becomes 13 and like_ck true. A non-numeric
					// like_count makes Integer.valueOf throw.
					int likeCount = mThemeDetailInfo.like_count != null ? Integer.valueOf(mThemeDetailInfo.like_count) : 0;
					if (mThemeDetailInfo.like_ck) {
						mThemeDetailInfo.like_ck = false;
						likeCount -= 1;
					} else {
						mThemeDetailInfo.like_ck = true;
						likeCount += 1;

						FirebaseAnalyticsTracker.ADD_TO_WISHLIST(this, mResultThemeItem.id + "", mResultThemeItem.title, mResultThemeItem.serverType, mResultThemeItem.jellies + "");
					}

					mThemeDetailInfo.like_count = String.valueOf(likeCount);
					initThemeLikeCount();
				}
				break;
		}

		hideProgressDialog();
	}

	@Override
	public void onLoaderReset(@NonNull Loader<Object> loader) {

	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.download_button:

				// Paid items download directly if already bought or if the grade is PLUS or FREE.
				// Otherwise the jelly price is compared with the stored balance: a price of 30
				// against a balance of 20 opens the not-enough-jellies popup, whose ad option
				// downloads after the ad closes. A balance of 30 or more opens the purchase popup,
				// with an ad option or a purchase. Free items always download, whichever grade is
				// stored.
				if(is_jelly_theme) {
					//유료 컨텐츠
					if (mThemeDetailInfo.isPurchased) {
						downloadTheme();
						return;
					}
					if (Pref.load(this, "pref_grade").equals("PLUS") || Pref.load(this, "pref_grade").equals("FREE")) {
						downloadTheme();
						return;
					} else {
						// pref_jelly is cast to Integer, so GetWallet must have stored it at least
						// once before this comparison.
						if (mResultThemeItem.jellies > (Integer) Pref.load(this, "pref_jelly")) {
							CustomPopup.showPurchasePopup_noJelly(this, 200, 1, new CustomPopup.OnPurchasePopupNoJellyListener() {
								@Override
								public void onAd() {
									showProgressDialog();

									MobonAd_interstitial();
								}

								@Override
								public void Go_ChargeShop() {
									Toast.makeText(WallPaperDetailActivity_new.this, "준비중입니다", Toast.LENGTH_SHORT).show();
								}
							});
						} else {
							CustomPopup.showPurchasePopup(this, mResultThemeItem.jellies, 0, new CustomPopup.OnPurchasePopupListener() {
								@Override
								public void onAd() {
									WallPaperDetailActivity_new.this.showProgressDialog();
									MobonAd_interstitial();
								}

								@Override
								public void onPurchase(int buyCount) {
									Purchase_theme(buyCount);
								}
							});
						}
					}
				} else {
					//무료 컨텐츠

					if (Pref.load(this, "pref_grade").equals("PLUS") || Pref.load(this, "pref_grade").equals("FREE")) {
						downloadTheme();
						return;
					} else {
						downloadTheme();
						return;
					}

				}
				break;

			case R.id.btn_more:

				// The more menu needs a login; its report item sends the account, the item id and
				// its server type with the "COMMON" section to contentReportPopup. Returning false
				// leaves the menu to close by its default handling.
				if (AccountManager.getUserId(mContext)== null) {
					AccountManager accountManager = new AccountManager();
					accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);

				} else {
					PopupMenu pm = new PopupMenu(this, v);
					getMenuInflater().inflate(R.menu.content_menu, pm.getMenu());
					pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {

							switch (item.getItemId()) {

								case R.id.contentReport:


									if (Pref.load(mContext, "login_account") != null) {
										contentReportPopup(Pref.load(mContext, "login_account").toString(), mResultThemeItem.id, mResultThemeItem.serverType, "COMMON");
									}

									break;
							}
							return false;
						}
					});
					pm.show();
				}
				break;

			case R.id.heart_btn:

				themeLike();

				break;
			case R.id.share_btn:
				Analytics.send(WallPaperDetailActivity_new.this.getApplicationContext(), "share_theme_btn_clicked", mServerType);

				themeShare();
				break;

			case com.ogq.phonethemeshop.R.id.back_btn:
				finish();
				break;
			case R.id.back_home:
				actFinish();
			break;
			case R.id.make_c:

				if (AccountManager.getUserId(this) == null) {

					AccountManager accountManager = new AccountManager();
					accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);

				} else {

					// Same gate as the download button, but for editing. Bought items and PLUS or
					// FREE grades still go to downloadTheme. The charge-shop option opens the shop
					// with request code 2001, and a purchase goes through Purchase_theme_c. Free
					// items open the background editor with the image URL.
					if(is_jelly_theme) {
						//유료 컨텐츠
						if (mThemeDetailInfo.isPurchased) {
							downloadTheme();
							return;
						}
						if (Pref.load(this, "pref_grade").equals("PLUS") || Pref.load(this, "pref_grade").equals("FREE")) {
							downloadTheme();
							return;
						} else {
							if (mResultThemeItem.jellies > (Integer) Pref.load(this, "pref_jelly")) {
								CustomPopup.showPurchasePopup_noJelly(this, 200, 1, new CustomPopup.OnPurchasePopupNoJellyListener() {
									@Override
									public void onAd() {
										showProgressDialog();
									}

									@Override
									public void Go_ChargeShop() {
										Intent intent2 = new Intent(WallPaperDetailActivity_new.this, IadMainActivity_new.class);
										startActivityForResult(intent2, 2001);
									}
								});
							} else {
								CustomPopup.showPurchasePopup(this, mResultThemeItem.jellies, 0, new CustomPopup.OnPurchasePopupListener() {
									@Override
									public void onAd() {
										WallPaperDetailActivity_new.this.showProgressDialog();

									}

									@Override
									public void onPurchase(int buyCount) {
										Purchase_theme_c(buyCount);
									}
								});
							}
						}
					} else {
						//무료 컨텐츠
						if (Pref.load(this, "pref_grade").equals("PLUS") || Pref.load(this, "pref_grade").equals("FREE")) {
							Intent intent4 = new Intent(this, BackgroundMainActivity.class);
							intent4.putExtra("IMG_URL", mThemeItem.image1Url);
							startActivity(intent4);
							return;
						} else {
							Intent intent4 = new Intent(this, BackgroundMainActivity.class);
							intent4.putExtra("IMG_URL", mThemeItem.image1Url);
							startActivity(intent4);
							return;
						}

					}

				}

			break;

			case R.id.detail_main_image:
				try {
					Intent intent = new Intent(WallPaperDetailActivity_new.this, WallPaperDetailPreViewActivity.class);
					intent.putExtra("ThemeItem", mThemeItem);
					intent.putExtra("PROFILE", mThemeDetailMakeProfile);

					// The preview gets the same encoded URL form used for thumbnails;
					// pref_class_bg_imagelist is cleared first. Request code 1000 matches PREVIEW,
					// which onActivityResult checks as a result code.
					String mKeyImageUrl = FilenameUtils.getFullPath(mThemeItem.image1Url)
							+ URLEncoder.encode(FilenameUtils.getName(mThemeItem.image1Url), "utf-8").replace("+", "%20");
					intent.putExtra("KEY_URL_IMAGE", mKeyImageUrl);
					Pref.save(this, "pref_class_bg_imagelist", null);
					startActivityForResult(intent, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}


	/**
	 * Builds a full-screen interstitial ad and shows it once loaded; closing it triggers
	 * downloadTheme, so the download waits for the ad. A failed load only prints the error
	 * message.
	 */
	void MobonAd_interstitial() {

		final InterstitialDialog interstitialDialog = new InterstitialDialog(this)
				.setType(Key.INTERSTITIAL_TYPE.FULL)
				.setUnitId("YOUR_MOBON_UNIT_ID")
				.build();

		interstitialDialog.setAdListener(new iMobonInterstitialAdCallback() {
			@Override
			public void onLoadedAdInfo(boolean loaded, String errorMsg) {
				if(loaded) {
					interstitialDialog.show();
				} else {
					System.out.println("onLoadedAdInfo fail" + errorMsg);
				}
			}

			@Override
			public void onOpened() {

			}

			@Override
			public void onClosed() {
				downloadTheme();
			}

			@Override
			public void onClickEvent(Key.INTERSTITIAL_KEYCODE flag) {
				// A tap on the ad closes the dialog, while the close key is left to the SDK.
				if (flag == Key.INTERSTITIAL_KEYCODE.CLOSE) {
					// Close clicks are not handled here.
				} else if(flag == Key.INTERSTITIAL_KEYCODE.ADCLICK) {
					System.out.println("Interstitial Ad Click");

					if (interstitialDialog != null) {
						interstitialDialog.close();
					}
				}
			}
		});

		interstitialDialog.loadAd();
	}


	/**
	 * Needs a stored login account and otherwise does nothing. A new Retrofit client is built on
	 * each call, with the scalars converter registered before Gson. The JSON body holds the
	 * account token, "AOS", the server type and the theme id.
	 */
	public void Purchase_theme(int buyCount) {
		String account = (String) Pref.load(this, "login_account");
		if (account != null) {

			String serverUrl = "https://api.wallpaper-store.example:8443";
			Retrofit retrofit = new Retrofit.Builder().baseUrl(serverUrl).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
			Gson mGson = new Gson();

			HashMap<String, Object> categoryListDataHashMap = new HashMap<>();
			categoryListDataHashMap.put("userToken", account);
			categoryListDataHashMap.put("osType", "AOS");
			categoryListDataHashMap.put("type", mServerType);
			categoryListDataHashMap.put("themeId", mResultThemeItem.id);

			JSONObject sendJson = new JSONObject(categoryListDataHashMap);
			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sendJson.toString());
			PurchaseApi request = retrofit.create(PurchaseApi.class);
			request.Theme_purchase(body).enqueue(new Callback<JsonObject>() {
				@Override
				public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					JsonObject result = response.body();
					// A missing body still goes on to downloadTheme and returns early, skipping
					// the wallet refresh and the dialog dismissal below.
					if (result == null) {
						downloadTheme();
						return;
					}

					int code = result.getAsJsonPrimitive("code").getAsInt();

					// Code 2000 means bought. Setting isPurchased lets the next tap on download or
					// editor skip the purchase popup for the rest of this screen's life.
					if (code == 2000) {
						downloadTheme();

						mThemeDetailInfo.isPurchased = true;
						Toast.makeText(WallPaperDetailActivity_new.this, getString(R.string.purchase_done), Toast.LENGTH_SHORT).show();
						FirebaseAnalyticsTracker.Purchase_Content(WallPaperDetailActivity_new.this, mResultThemeItem.id + "", mResultThemeItem.title, mResultThemeItem.serverType, mResultThemeItem.jellies + "");
					} else {
						Toast.makeText(WallPaperDetailActivity_new.this,  getString(R.string.charged_toast_fail) + code, Toast.LENGTH_SHORT).show();

					}
					// The wallet is refetched after any answer with a body, so pref_jelly reflects
					// the charge before the next price check.
					GetWallet();
					hideProgressDialog();
				}

				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					Log.d("error", String.valueOf(t.getMessage()));

				}
			});
		}
	}

	/**
	 * Sends the same purchase request as Purchase_theme; only the missing-body case differs,
	 * opening the background editor instead of downloading.
	 */
	public void Purchase_theme_c(int buyCount) {
		String account = (String) Pref.load(this, "login_account");
		if (account != null) {

			String serverUrl = "https://api.wallpaper-store.example:8443";
			Retrofit retrofit = new Retrofit.Builder().baseUrl(serverUrl).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
			Gson mGson = new Gson();

			HashMap<String, Object> categoryListDataHashMap = new HashMap<>();
			categoryListDataHashMap.put("userToken", account);
			categoryListDataHashMap.put("osType", "AOS");
			categoryListDataHashMap.put("type", mServerType);
			categoryListDataHashMap.put("themeId", mResultThemeItem.id);

			JSONObject sendJson = new JSONObject(categoryListDataHashMap);
			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sendJson.toString());
			PurchaseApi request = retrofit.create(PurchaseApi.class);
			request.Theme_purchase(body).enqueue(new Callback<JsonObject>() {
				@Override
				public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					JsonObject result = response.body();
					if (result == null) {
						Intent intent4 = new Intent(WallPaperDetailActivity_new.this, BackgroundMainActivity.class);
						intent4.putExtra("IMG_URL", mThemeItem.image1Url);
						startActivity(intent4);
						return;
					}

					int code = result.getAsJsonPrimitive("code").getAsInt();

					if (code == 2000) {
						downloadTheme();

						mThemeDetailInfo.isPurchased = true;
						Toast.makeText(WallPaperDetailActivity_new.this, getString(R.string.purchase_done), Toast.LENGTH_SHORT).show();
						FirebaseAnalyticsTracker.Purchase_Content(WallPaperDetailActivity_new.this, mResultThemeItem.id + "", mResultThemeItem.title, mResultThemeItem.serverType, mResultThemeItem.jellies + "");
					} else {
						Toast.makeText(WallPaperDetailActivity_new.this,  getString(R.string.charged_toast_fail) + code, Toast.LENGTH_SHORT).show();

					}
					GetWallet();
					hideProgressDialog();
				}

				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					Log.d("error", String.valueOf(t.getMessage()));

				}
			});
		}
	}

	/**
	 * Fetches the wallet for the stored account and copies the jelly count, grade, role,
	 * experience flag and auto-renew flag into preferences; the button handlers read pref_jelly
	 * and pref_grade. Without an account nothing is requested, and a null body leaves the stored
	 * values alone.
	 */
	public void GetWallet() {

		String refUrl = "https://api.wallpaper-store.example:8443";
		Retrofit retrofit = new Retrofit.Builder().baseUrl(refUrl).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
		Gson mGson = new Gson();

		String account = (String) Pref.load(this, "login_account");
		if (account != null) {

			WalletApi walletApi = retrofit.create(WalletApi.class);
			Call<JsonObject> call = walletApi.getWallet(account);
			call.enqueue(new Callback<JsonObject>() {
				@Override
				public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					JsonObject result = response.body();
					if (result == null) {
						return;
					}

					JsonObject mJsonObject = result.getAsJsonObject("data");

					Packet.IosRegist myWallet  = new Packet.IosRegist();
					myWallet = mGson.fromJson(mJsonObject, Packet.IosRegist.class);

					Pref.save(WallPaperDetailActivity_new.this, "pref_jelly", myWallet.wallet.jellies);
					Pref.save(WallPaperDetailActivity_new.this, "pref_grade", myWallet.wallet.membership.grade);
					Pref.save(WallPaperDetailActivity_new.this, "pref_role", myWallet.wallet.membership.role);
					Pref.save(WallPaperDetailActivity_new.this, "pref_experienced", myWallet.wallet.membership.experienced);
					Pref.save(WallPaperDetailActivity_new.this, "pref_autorenwing", myWallet.wallet.membership.autoRenewing);
				}

				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					Log.d("error", String.valueOf(t.getMessage()));

				}
			});
		}
	}




	/**
	 * Logs the share event with the same LABEL_TYPE rules as themeLike, then builds the share text
	 * on a background thread, because the short-link request below returns its response
	 * synchronously.
	 */
	private void themeShare() {
		FirebaseAnalyticsTracker.SHARE(this, mResultThemeItem.id + "", mResultThemeItem.title, mResultThemeItem.serverType);
		if(Analytics_new.LABEL_TYPE.equals("0")) {
			Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uacf5\uc720 \ud074\ub9ad",Analytics_new.LABEL_BOTTOM_TAB+"_"+ Analytics_new.LABEL_COLLECTION_TYPE+"_"+Analytics_new.LABEL_COLLECTION_NAME );
		} else if (Analytics_new.LABEL_TYPE.equals("1")) {
			Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uacf5\uc720 \ud074\ub9ad",Analytics_new.LABEL_BOTTOM_TAB+"_\uac80\uc0c9");
		} else if (Analytics_new.LABEL_TYPE.equals("2")) {
			Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uacf5\uc720 \ud074\ub9ad","\uc5f0\uad00 \ucee8\ud150\uce20" );
		} else {
			Analytics_new.send(WallPaperDetailActivity_new.this.getApplicationContext(), Analytics_new.Get_Category(mServerType),"\uacf5\uc720 \ud074\ub9ad",Analytics_new.LABEL_BOTTOM_TAB+"_"+Analytics_new.LABEL_TOP_TAB);
		}

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final StringBuilder shareBuilder = new StringBuilder();
					shareBuilder.append(getString(R.string.share_theme_detail, mResultThemeItem.title));

					String previewUrl = String.format("http://api.wallpaper-store.example:602/share_event/share_url?idx=%d&server_type=%s", mResultThemeItem.id, mResultThemeItem.serverType);
					ALog.i("previewUrl : " + previewUrl);

					// The device language code is added as the nation parameter, so the short link
					// can point to localized content.
					previewUrl += "&nation=" + getResources().getConfiguration().locale.getLanguage();
					ALog.i("previewUrl : " + previewUrl);

					String responseText;
					JSONObject json;

					// The response must be JSON with the short URL under "data"; any exception is
					// caught at the end and no share popup appears.
					responseText = ServerList.getRequestUrl(previewUrl);
					json = new JSONObject(responseText);

					final String shortUrl = json.getString("data");

					shareBuilder.append(shortUrl);

					// ShareApps keeps the title and short URL in static state, so they must be set
					// before any share target in the popup reads them.
					ShareApps.setThemeTitleUrl(mResultThemeItem.title);
					ShareApps.setThemePreviewUrl(shortUrl);

					// The popup must be created on the UI thread, while this code runs on the
					// worker thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							FriendSharePopup popup = new FriendSharePopup();
							ShareApps.shareText(shareBuilder.toString(), ShareApps.SHARE_THEME);
							popup.showPopup(WallPaperDetailActivity_new.this, getString(R.string.friend_shared_theme), new IEventListener() {
								@Override
								public void onIEvent(int eventCode, GiftItem giftItem) {
									switch (eventCode) {
										case FriendSharePopup.MESSAGE:
											ShareApps.shareMessage(WallPaperDetailActivity_new.this);
											break;

										case FriendSharePopup.FACEBOOK:
											Intent intent = new Intent(WallPaperDetailActivity_new.this, DefaultFragmentActivity.class);
											intent.putExtra("clsName", FacebookShareFragment.class.getName());
											WallPaperDetailActivity_new.this.startActivity(intent);
											break;

										case FriendSharePopup.KAKAOTALK:
											ShareApps.shareKakaoTalk(WallPaperDetailActivity_new.this);
											break;

										case FriendSharePopup.KAKAOSTORY:
											ShareApps.shareKakaoStory(WallPaperDetailActivity_new.this);
											break;

										case FriendSharePopup.SMS:
											ShareApps.shareTwitter(WallPaperDetailActivity_new.this);
											break;

										case FriendSharePopup.ETC:
											ShareApps.shareBand(WallPaperDetailActivity_new.this);
											break;

										case FriendSharePopup.CLIPBOARD:
											ShareApps.copyClipboard(WallPaperDetailActivity_new.this);

											break;

										// Builds a video from the collected image URLs and the
										// short link on the shared AsyncTask thread pool instead
										// of the UI thread.
										case FriendSharePopup.INSTAGRAM:
											AvcEncoderConfig config = new AvcEncoderConfig();
											AsyncTask.THREAD_POOL_EXECUTOR.execute(new CreateRunnable(
													WallPaperDetailActivity_new.this, config, imageList, shortUrl, mServerType));
											break;

										default:
											break;
									}
								}
							});
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	/**
	 * Opens the store page for each package in the covering_pack list that is not installed; a
	 * missing list entry returns at once. Every path returns true.
	 */
	private boolean coveringRequiredPkg() {
		String[] requiredPkg = CommonRequired.requiredPkgMap.get("covering_pack");
		if (requiredPkg == null) return true;

		for (String pkg : requiredPkg) {
			if (!VipHelper.isAppExist(getBaseContext(), pkg)) {
				showRequiredAppCheckDialog(pkg, pkg, true);
			}
		}
		return true;
	}

	/**
	 * Opens the market page for appName, or for the ptskeyboard type with showGoAppStore set, a
	 * referral page instead; pkgName is not read.
	 */
	public void showRequiredAppCheckDialog(String pkgName, String appName, final boolean showGoAppStore) {
		String marketUrl = "market://details?id=" + appName;

		if (!showGoAppStore) {
			BrowserUtil.openBrowser(this, marketUrl);
		} else {
			if("ptskeyboard".equals(mServerType)) {
				BrowserUtil.openBrowser(this, "https://ref.ad-brix.com/v1/referrallink?ak=YOUR_ADBRIX_APP_KEY&ck=YOUR_ADBRIX_CAMPAIGN_KEY");
			} else {
				BrowserUtil.openBrowser(this, marketUrl);
			}
		}
	}

	/**
	 * The ktp type saves the image straight into the gallery; every other type records a download
	 * through FileDownloader and hands the detail info and image URL to the download screen, with
	 * a flag naming this screen as the caller.
	 */
	private void downloadTheme() {
		ALog.i("mServerType: " + mServerType);
		if ("ktp".equals(mServerType)) {
			startDownloadKTP();
		} else {
			ALog.i("mResultThemeItem: " + new Gson().toJson(mResultThemeItem));
			FileDownloader.updateDownloadCount(this, mResultThemeItem);

			Intent intent = new Intent(WallPaperDetailActivity_new.this, BackGroundDownloadActivity.class);
			intent.putExtra("themeDetailInfo", mThemeDetailInfo);
			intent.putExtra("imageUrl", mThemeItem.image1Url);

			intent.putExtra("flag", "wallpaper_detail_activity_new");
			WallPaperDetailActivity_new.this.startActivity(intent);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// Moving the image by half the scroll distance gives the parallax effect, e.g. a scroll of
		// 300px shifts it down 150px so it scrolls at half speed; ktp images stay fixed.
		if (scrollY > 0) {
			int baseColor = getResources().getColor(R.color.White);
			float alpha = Math.min(1, (float) scrollY / mParallaxImageHeight);
		}

		if (!"ktp".equals(mServerType)) {
			ViewHelper.setTranslationY(mMainImage, scrollY / 2);
		}
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int previousScrollY) {

	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i1, int i2, int i3) {

	}

	@Override
	public void onActionDown(int action) {

	}

	@Override
	public void onDiffYFromTopPosition(float height) {

	}

	@Override
	public void adjustScroll(int top) {
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		// The switch is on resultCode. PREVIEW opens the crop screen, RESULT_MAKE_WALLPAPER
		// forwards the crop screen's extras to the maker, and JJIM runs the like toggle after a
		// login check.
		switch (resultCode) {
			case PREVIEW:
				Intent intent = new Intent(WallPaperDetailActivity_new.this, WallPaperCropActivity.class);
				intent.putExtra("THEME_ITEM", mThemeItem);
				WallPaperDetailActivity_new.this.startActivity(intent);
				break;
			case WallPaperMakeCropActivity.RESULT_MAKE_WALLPAPER:


				Intent makerIntent = new Intent(WallPaperDetailActivity_new.this, WallPaperMakerMain.class);
				makerIntent.putExtras(data);
				WallPaperDetailActivity_new.this.startActivity(makerIntent);

				break;
			case JJIM:
				if (AccountManager.getUserId(this) == null) {
					AccountManager accountManager = new AccountManager();
					accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
				} else {
					themeLike();
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Records the download, then loads the full image as a bitmap and saves it. The indefinite
	 * "saving" snackbar shown at load start is replaced by the success snackbar, since a newly
	 * shown snackbar dismisses the current one.
	 */
	private void startDownloadKTP() {
		FileDownloader.updateDownloadCount(this, mResultThemeItem);
		Glide.with(this).asBitmap().load(mThemeItem.image1Url).into(new CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				saveKTPImage(resource);
				Snackbar.make(llRootView, R.string.save_success_message, Snackbar.LENGTH_SHORT).show();
			}

			@Override
			public void onLoadStarted(@Nullable Drawable placeholder) {
				super.onLoadStarted(placeholder);
				Snackbar.make(llRootView, R.string.save_ing_message, Snackbar.LENGTH_INDEFINITE).show();
			}

			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) {
			}
		});
	}

	private void saveKTPImage(Bitmap bm) {
		// A millisecond timestamp keeps names apart between saves, e.g. "1700000000000.png".
		String fileName = System.currentTimeMillis() + ".png";
		ContentResolver resolver = getContentResolver();
		Uri uri;

		// From Android Q on, the primary external volume is named explicitly, and IS_PENDING hides
		// the entry from other apps until the bytes are written.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
		} else {
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		}

		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			values.put(MediaStore.Images.Media.IS_PENDING, 1);
		}

		Uri item = resolver.insert(uri, values);
		// A failed insert returns quietly, though the caller still shows the success snackbar.
		if (item == null) {
			return;
		}

		try {
			OutputStream stream = resolver.openOutputStream(item);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.close();

			// Clearing IS_PENDING after the stream closes makes the finished image visible in the
			// gallery.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				values.clear();
				values.put(MediaStore.Images.Media.IS_PENDING, 0);
				resolver.update(item, values, null, null);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 0 shows the phone list and type 1 the case list; any other type shows nothing. The
	 * listener records each choice and copies its name into the bottom popup when that popup
	 * exists.
	 */
	private void showPhoneCaseSelectPopup(int type, Object[] dataArray) {
		PhoneCaseSelectPopup.PhoneCaseListener mPhoneCaseListener = new PhoneCaseSelectPopup.PhoneCaseListener() {
			@Override
			public void onPhoneInfomation(PhoneItem phoneItem) {
				mPhoneItem = phoneItem;
				if (mPhoneCaseBottomPopup != null && mPhoneItem != null) {
					mPhoneCaseBottomPopup.setPhoneTypeName(mPhoneItem.model_nm);
				}
			}

			@Override
			public void onCaseInfomation(CaseItem caseItem) {
				mCaseItem = caseItem;
				if (mPhoneCaseBottomPopup != null && mCaseItem != null) {
					mPhoneCaseBottomPopup.setCaseName(mCaseItem.case_nm);
				}
			}

			@Override
			public void onDismiss() {
			}

			@Override
			public void selectNumber(int number) {
			}
		};

		if (type == 0) {
			PhoneCaseSelectPopup.showPopup(WallPaperDetailActivity_new.this, type, (PhoneItem[]) dataArray, false, mPhoneCaseListener);
		} else if (type == 1) {
			PhoneCaseSelectPopup.showPopup(WallPaperDetailActivity_new.this, type, (CaseItem[]) dataArray, false, mPhoneCaseListener);
		}
	}

	/**
	 * Requires a login, then opens the full comment screen for this theme; the comment id and
	 * position are not passed along.
	 */
	@Override
	public void postRepliesSetting(int commentId, String position) {

		if (AccountManager.getUserId(this) == null) {
			AccountManager accountManager = new AccountManager();
			accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
		} else {
			//Intent 대댓글페이지
			Intent intent = new Intent(mContext, CommentDetailActivity.class);
			intent.putExtra("serverType", mServerType);
			intent.putExtra("themeId", mThemeItem.id);
			startActivity(intent);
		}
	}

	@Override
	public void liked(int commentId) {
		if (AccountManager.getUserId(this) == null) {
			AccountManager accountManager = new AccountManager();
			accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
		} else {
			postLiked(commentId);
		}
	}

	/**
	 * The outcome is ignored and the list is not reloaded; only a transport failure shows a toast.
	 */
	private void postLiked(int commentId) {
		String loginAccount = "";

		if (Pref.load(this, "login_account") != null) {
			loginAccount = String.valueOf(Pref.load(WallPaperDetailActivity_new.this, "login_account"));
		}


		try {
			Call<Void> postLiked = CommentApiService.Companion.getRetrofit().postLiked(commentId, loginAccount);
			postLiked.enqueue(new Callback<Void>() {
				@Override
				public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
				}

				@Override
				public void onFailure(@NotNull Call<Void> call, Throwable e) {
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
			AccountManager accountManager = new AccountManager();
			accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
		} else {
			postUnLiked(commentId);
		}
	}

	/**
	 * Checks the login again before sending the unlike with the stored account; as with likes, the
	 * response is ignored.
	 */
	private void postUnLiked(int commentId) {
		if (AccountManager.getUserId(this) == null) {
			AccountManager accountManager = new AccountManager();
			accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
		} else {
			String loginAccount = "";
			if (Pref.load(this, "login_account") != null) {
				loginAccount = String.valueOf(Pref.load(this, "login_account"));
			}

			try {
				Call<Void> postUnLiked = CommentApiService.Companion.getRetrofit().postUnLiked(commentId, loginAccount);
				postUnLiked.enqueue(new Callback<Void>() {
					@Override
					public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
					}

					@Override
					public void onFailure(@NotNull Call<Void> call, Throwable e) {
						Toast.makeText(mContext, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * On a 2000 code a toast appears and the comments reload; the finally block also reloads them
	 * right after enqueuing, before the delete has finished.
	 */
	@Override
	public void deleteComment(int commentId) {
		String loginAccount = "";
		if (Pref.load(this, "login_account") != null) {
			loginAccount = String.valueOf(Pref.load(this, "login_account"));
		}

		try {
			Call<PostResult> deletePostResult = CommentApiService.Companion.getRetrofit().deleteComment(commentId, loginAccount);
			deletePostResult.enqueue(new Callback<PostResult>() {
				@Override
				public void onResponse(@NotNull Call<PostResult> call, @NotNull Response<PostResult> response) {
					if (response.body() != null) {
						PostResult postResult = response.body();

						if (postResult.getCode() == 2000) {
							Toast.makeText(mContext, "삭제되었습니다.", Toast.LENGTH_SHORT).show();
							getCommentList();
						}
					}
				}

				@Override
				public void onFailure(@NotNull Call<PostResult> call, Throwable e) {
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
	 * Requires a login, then opens the list of users who liked the given comment, passing the
	 * theme id and server type.
	 */
	@Override
	public void likedList(int commentId) {
		if (AccountManager.getUserId(this) == null) {
			AccountManager accountManager = new AccountManager();
			accountManager.showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
		} else {
			//Goto 좋아요한 사람들 목록페이지
			Intent intent = new Intent(mContext, CommentLikedListActivity.class);
			intent.putExtra("commentId", commentId);
			intent.putExtra("themeId", mThemeItem.id);
			intent.putExtra("serverType", mServerType);
			startActivity(intent);
		}
	}

	/**
	 * Returns silently when no account is stored. A 2000 reply is followed by blocking the
	 * reported user; any other code shows the server's own message.
	 */
	@Override
	public void report(int commentId, String content, String comment, String targetUserToken) {

		if(Pref.load(mContext, "login_account") == null) {
			return;
		}

		String userToken = "";
		userToken = String.valueOf(Pref.load(mContext, "login_account"));

		try {
			CommentReportRequest postData = new CommentReportRequest(content, comment, userToken);
			Call<PostResult> commentReport = CommentApiService.Companion.getRetrofit().commentReport(commentId, postData);
			commentReport.enqueue(new Callback<PostResult>() {
				@Override
				public void onResponse(@NotNull Call<PostResult> call, @NotNull Response<PostResult> response) {
					if (response.body() != null) {
						PostResult postResult = response.body();
						if (postResult.getCode() == 2000) {
							Toast.makeText(mContext, "신고 처리 되었습니다.", Toast.LENGTH_SHORT).show();
							userBlock(targetUserToken);
						} else {
							Toast.makeText(mContext, postResult.getData().getMessage(), Toast.LENGTH_SHORT).show();
						}
					}
				}

				@Override
				public void onFailure(@NotNull Call<PostResult> call, Throwable e) {
					Toast.makeText(mContext, "신고에 실패했습니다.", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			Toast.makeText(mContext, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Uses a different base URL from the purchase calls, with only the Gson converter. The block
	 * request carries the current account, the target token and "ALL" as its section.
	 */
	private void userBlock(String userToken) {
		try {
			String refUrl = "https://thememaker.wallpaper-store.example";
			Retrofit retrofit = new Retrofit.Builder().baseUrl(refUrl).addConverterFactory(GsonConverterFactory.create()).build();
			JsonObject block = new JsonObject();
			block.addProperty("userToken", AccountManager.getAccount(mContext));
			block.addProperty("targetUserToken", userToken);
			block.addProperty("blockSection", "ALL");

			UserBlockApi userBlockApi = retrofit.create(UserBlockApi.class);
			Call<JsonObject> blockCall = userBlockApi.userBlock(block);
			blockCall.enqueue(new Callback<JsonObject>() {
				@Override
				public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					JsonObject result = response.body();
					if (result == null) {
						return;
					}

					int code = result.get("code").getAsInt();
					// On success the comments are reloaded; any other code shows the server's
					// message field.
					if (code == 2000) {
						Toast.makeText(mContext, "차단했습니다. ", Toast.LENGTH_SHORT).show();
						getCommentList();
					} else {
						Toast.makeText(mContext, result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
