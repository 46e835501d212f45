/*
 * Drives the my-page settings screen. It inflates the layout, routes every row to one shared click
 * dispatcher, and fills the profile header from stored login preferences through init. init runs
 * at view creation, on each resume, and whenever mSettingsHandler receives a refresh message.
 * Edits, logins, cover changes and photo picks open child fragments or activities for a result;
 * onActivityResult and onFragmentResult post messages to mSettingsHandler so the header is
 * rebuilt. Cache and downloaded-APK sizes are measured and deleted off the main thread, and
 * scrolling fades in the title bar with a parallax shift of the header image.
 */
package com.telredex.app.pts.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.agreement.AgreementBrowserActivity;
import com.telredex.app.pts.interwork.KTMUtils;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.GetClosePtsActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.interfaces.IClickListener;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.popup.BottomPopup;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.popup.DialogTwoWay;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.user.AccountInfoFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.EditNickNameFragment;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.user.ProfileCropActivity;
import com.telredex.app.pts.user.RecommandUserFragment;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.SnsResponse;
import com.telredex.packet.pts.VipHelper;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.util.Locale;

/**
 * Acts as the scroll callback target and as the single click listener for the profile views and
 * settings rows. Only onScrollChanged(int, boolean, boolean) does any work; the other scroll
 * callbacks are empty.
 */
public class SettingsFragment extends BaseFragment implements ObservableScrollViewCallbacks,View.OnClickListener {

	/**
	 * showKakaoMakePopup uses these component and package names to launch the external apps. The
	 * package names also build the store details link shown when an app is not installed.
	 */
	private static final String KTM_CLASS_NAME = "kr.mave.kakaothememaker.pts.KTMSplashActivity";
	private static final String KTM_PACKAGE_NAME = "kr.mave.kakaothememaker.pts";
	private static final String THEMEBOT_CLASS_NAME = "com.telredex.app.themebot.MainActivity";
	private static final String THEMEBOT_PACKAGE_NAME = "com.telredex.app.themebot";

	/**
	 * Layout inflated by onCreateView.
	 */
	private final int resource = R.layout.fragment_mypage_layout;
	private final int resource_global = R.layout.fragment_mypage_layout_global;

	/**
	 * Request codes for child fragments and activities. REQUEST_UI_REFRESH and
	 * REQUEST_ACCOUNT_REFRESH double as message codes that make mSettingsHandler rerun init.
	 */
	public static final int REQUEST_ACCOUNT_REFRESH = 103;
	public static final int REQUEST_UI_REFRESH = 104;
	public static final int REQUEST_RECOMMAND_REFRESH = 105;

	private TextView mVersionInfoText;

	/**
	 * Request codes for the camera capture and gallery pick started by selectImage. The same
	 * values are reused as message codes when onActivityResult forwards the result to
	 * mSettingsHandler.
	 */
	public static final int RESULT_IMAGE_FROM_CAMERA = 101;
	public static final int RESULT_IMAGE_FROM_GALLERY = 102;


	private TextView mCacheStateText;
	private TextView mApkStateText;

	private TextView mMyID;
	private TextView mContent;
	private TextView mHomePage;

	private ObservableScrollView mScrollView;
	private TitleBar mTitlebar;
	private View mMyPageThumnail;
	private ImageView mMyImage;

	private ImageView mIvBrowserAD;
	private TextView mTvBrowserAdInfo;
	private Activity mainActivity;

	private TextView mAccountStatusText;

	private ImageView mVipImg;

	private ImageView mWallpaperSizeCheckbox;

	private LinearLayout mProfileCover;
	

	private RoundedImageView mRoundMyImage;
	private ImageView mCamera;

	private AccountManager manager;

	/**
	 * Screen width in pixels and half of it, set once in onCreate. init sizes the profile cover to
	 * this width by height box.
	 */
	private float mWidth;
	private float mHeight;

	private DisplayMetrics dm;

	/**
	 * Scroll distance in pixels over which the title bar background goes from transparent to
	 * opaque. It is read from a dimension resource in onCreateView.
	 */
	private int mParallaxImageHeight;
	private FrameLayout mTitleLayout;

	private View mImageView;
	private RelativeLayout mEventBox;

	private boolean mIsAnimationSlowDown = false;
	private boolean mIsBaseOnTouchLocation = true;
	private View view;

	/**
	 * Click counter and pending-reset flag for the version text. mClickCheckHandler clears both
	 * two seconds after the first click of a burst.
	 */
	private int mClickCount=0;
	private boolean mbSentHandler = false;

	private RelativeLayout mThemeStorage;

	private MypageFragment mMypageFragment;
	private Handler mMypageHandler;
	/**
	 * Rebuilds the header on every resume, so changes saved by other screens show without
	 * recreating the view. On first display this follows the init call at the end of onCreateView.
	 */
	@Override
	public void onResume() {
		super.onResume();
		init();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Caches the activity and display metrics. The cover height is half the width, so a
		// 1080-pixel-wide screen gives a 1080 by 540 cover.
		mainActivity = getActivity();
		dm = getActivity().getResources().getDisplayMetrics();
		mWidth = dm.widthPixels;
		mHeight = mWidth / 2;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		// The root is kept in the view field because the duck toggle, initChargeLockUI and
		// refreshCodeHandler look up child views through it later.
		view = inflater.inflate(resource, container, false);

		mTitlebar = new TitleBar(getActivity());
		
		// Hides sections of this layout that this screen does not use.
		view.findViewById(com.mobon.sdk.R.id.top_layout).setVisibility(View.GONE);
		view.findViewById(R.id.jjim_bg_layout).setVisibility(View.GONE);


		mTitlebar.setTitleName(getString(R.string.my_page));
		mTitlebar.showLine();
		mTitlebar.showNoticeBtn();
		// The right action opens the notice page in CommonBrowserFragment with back navigation
		// allowed. The left action behaves like the back key.
		mTitlebar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			@Override
			public void onRightAction() {
				Bundle args = new Bundle();
				args.putString("URL", "http://app.service.example/pts_etc/notice.view?kind=newnotice");
				args.putString("TITLE", getString(R.string.notice));
				args.putBoolean("POSSIBLE_BACK", true);
				startFragment(CommonBrowserFragment.class, args);
			}

			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}
		});
		mTitleLayout = (FrameLayout)view.findViewById(R.id.title_layout);
		mTitleLayout.addView(mTitlebar);

		mImageView = view.findViewById(R.id.settings_image);

		// The scroll view reports its position to onScrollChanged, which needs mTitleLayout,
		// mImageView and mParallaxImageHeight. These are therefore set up here, before any
		// scrolling can happen.
		mScrollView = (ObservableScrollView) view.findViewById(R.id.settings_scroll);
		mScrollView.setScrollViewCallbacks(this);
		mParallaxImageHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.parallax_image_height);

		mCacheStateText = (TextView)view.findViewById(R.id.txt_cache_size);
		// Both size refreshes start worker threads that post the formatted text back to the UI
		// thread. The labels keep their layout text until that work ends.
		reFreshCacheSize();

		mApkStateText = (TextView)view.findViewById(R.id.txt_apk_size);
		refreshApkSize();

		mWallpaperSizeCheckbox = (ImageView)view.findViewById(R.id.switch_resize_wallpaper);
		// The wallpaper switch starts from the stored preference. Clicks on its row flip the
		// selected state and save it again.
		mWallpaperSizeCheckbox.setSelected((Boolean)Pref.load(getActivity(), "pref_set_dimension_hint"));

		mVersionInfoText = (TextView)view.findViewById(R.id.txt_version);
		versionInfo();

		mProfileCover = (LinearLayout) view.findViewById(R.id.settings_profile_layout);
		mProfileCover.setOnClickListener(this);
		mVipImg = (ImageView)view.findViewById(R.id.profile_vip_image);
		mRoundMyImage = (RoundedImageView)view.findViewById(R.id.img_profile);
		mRoundMyImage.setOnClickListener(this);
		// Badge over the avatar; init changes its image or visibility according to the login type.
		mCamera = (ImageView)view.findViewById(R.id.login_from);

		mMyID = (TextView)view.findViewById(R.id.profile_myID);
		mMyID.setOnClickListener(this);
		mContent = (TextView)view.findViewById(R.id.profile_myContent);
		mContent.setOnClickListener(this);
		mHomePage = (TextView)view.findViewById(R.id.profile_myHomePage);
		mHomePage.setOnClickListener(this);

		mAccountStatusText = (TextView)view.findViewById(R.id.account_status_text);
		view.findViewById(R.id.layout_settings_account).setOnClickListener(this);
		view.findViewById(R.id.layout_settings_cache).setOnClickListener(this);
		view.findViewById(R.id.settings_apk_delete_layout).setOnClickListener(this);
		view.findViewById(R.id.settings_wallpaper_size_layout).setOnClickListener(this);
		view.findViewById(R.id.settings_shared_friend_layout).setOnClickListener(this);
		view.findViewById(R.id.settings_use_spec_layout).setOnClickListener(this);
		view.findViewById(R.id.settings_intimate_pts_layout).setOnClickListener(this);
		view.findViewById(R.id.layout_settings_cs).setOnClickListener(this);
		view.findViewById(R.id.settings_send_email_layout).setOnClickListener(this);
		view.findViewById(R.id.layout_settings_terms).setOnClickListener(this);
		view.findViewById(R.id.layout_settings_privacy).setOnClickListener(this);
		view.findViewById(R.id.settings_browser_popup_ad_layout).setOnClickListener(this);

		// The duck row toggles its preference in onClick. The test zone label is shown, and the
		// charge lock row is hidden while its divider line stays visible.
		view.findViewById(R.id.layout_use_duck).setOnClickListener(this);
			((TextView)view.findViewById(R.id.txt_test_zone)).setVisibility(View.VISIBLE);

		view.findViewById(R.id.img_charge_lock_line).setVisibility(View.VISIBLE);
		view.findViewById(R.id.layout_use_charge_lock).setVisibility(View.GONE);

		// The duck switch image reflects the stored flag; onClick later toggles the same
		// preference and swaps this image to match.
		boolean bUseDuck = (Boolean)Pref.load(getActivity(), "pref_use_duck_event");
		ImageView imgDuck = (ImageView)view.findViewById(R.id.img_duck);
		if(bUseDuck)
			imgDuck.setImageResource(R.drawable.btn_background_size_on);
		else
			imgDuck.setImageResource(R.drawable.btn_background_size_off);

		// With a stored referral key the key itself is shown, otherwise a prompt to get one. The
		// recommendation entry and its line are visible in both cases.
		String key = (String)Pref.load(getActivity(), "pref_str_new_user_key");
		if(key != null) {
			TextView txtView = (TextView) view.findViewById(R.id.txt_my_key_state);
			txtView.setText(key);
			view.findViewById(R.id.recommand_friend).setVisibility(View.VISIBLE);
			view.findViewById(R.id.line_recommand_user).setVisibility(View.VISIBLE);
		} else {
			TextView txtView = (TextView) view.findViewById(R.id.txt_my_key_state);
			txtView.setText(R.string.get_user_key_code);
			view.findViewById(R.id.recommand_friend).setVisibility(View.VISIBLE);
			view.findViewById(R.id.line_recommand_user).setVisibility(View.VISIBLE);
		}
		view.findViewById(R.id.recommand_friend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics_new.send(getContext(), "My", "\uc124\uc815 \ud654\uba74 \ub0b4 \uc561\uc158", "\ucd94\ucc9c\uc778 \uc785\ub825 \ubc84\ud2bc");
				// Opened for a result, so onFragmentResult can reload the key text afterwards.
				startFragmentForResult(RecommandUserFragment.class, null, REQUEST_RECOMMAND_REFRESH);
			}
		});
		view.findViewById(R.id.user_key_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics_new.send(getContext(), "My", "\uc124\uc815 \ud654\uba74 \ub0b4 \uc561\uc158", "\ub0b4 \ucd94\ucc9c\ucf54\ub4dc");
				// The key is read again at click time because it may have been created since the
				// view was built. With a key, the share text is the description, a blank line and
				// the key line. Without one, RecommandUserFragment opens with get_code set.
				String key = (String)Pref.load(getActivity(), "pref_str_new_user_key");
				StringBuilder builder = new StringBuilder();
				builder.append(getActivity().getString(R.string.share_pts_desc) + "\r\n\r\n");
				if(key != null) {
					builder.append("\ucd94\ucc9c\uc778 \ucf54\ub4dc : " + key);
					String shareContent = builder.toString();
					shareMessage(getActivity().getString(R.string.popup_title_recommand_user), shareContent);
				} else {
					Bundle args = new Bundle();
					args.putBoolean("get_code", true);
					startFragmentForResult(RecommandUserFragment.class, args, REQUEST_RECOMMAND_REFRESH);
				}
			}
		});

		mIvBrowserAD = (ImageView) view.findViewById(R.id.browser_popup_ad_checkbox);
		mTvBrowserAdInfo = (TextView) view.findViewById(R.id.browser_popup_ad_detail_text);

		// Fills the header now, so the first frame shows the login state before onResume runs init
		// again.
		init();
		return view;
	}

	/**
	 * Rebuilds the profile header from preferences and AccountManager. It runs from onCreateView,
	 * onResume and mSettingsHandler, and each run overwrites the header views from the current
	 * stored state.
	 */
	public void init() {

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
		mProfileCover.setLayoutParams(lp);

		// A missing login_type means logged out. The three known login types set the status label
		// and the camera badge; any other value leaves both as they were.
		String login_type = (String)Pref.load(getActivity(), "login_type");
		if(login_type == null) {
			// 로그인 정보가 없을 때
			mAccountStatusText.setText(R.string.try_login_pts);
		} else if(login_type.equals(AccountManager.TYPE_LOGIN_PTS)) {
			// 자체 계정 로그인
			mAccountStatusText.setText(R.string.logined_pts);
			mCamera.setImageResource(R.drawable.img_mypage_camera);
		} else if(login_type.equals(AccountManager.TYPE_LOGIN_FACEBOOK)) {
			// 페이스북 로그인
			mAccountStatusText.setText(R.string.logined_facebook);
			mCamera.setImageResource(R.drawable.img_mypage_profile);
			mCamera.setImageResource(R.drawable.img_mypage_fb);
		} else if(login_type.equals(AccountManager.TYPE_LOGIN_GOOGLE)) {
			// 구글 로그인
			mAccountStatusText.setText("");
			mCamera.setVisibility(View.INVISIBLE);
		}

		// The VIP badge is shown only while VipHelper reports VIP service time, and is removed
		// from layout otherwise.
		if(VipHelper.isVipServiceTime(getActivity())) {
			mVipImg.setVisibility(View.VISIBLE);
		} else {
			mVipImg.setVisibility(View.GONE);
		}

		//로그인이 필요하지 않는 사람이면  보여주는 정보
		if(login_type == null) {
			// In the logged-out state the id and homepage lines are hidden, and the introduction
			// line becomes a login prompt.
			mMyID.setVisibility(View.GONE);

			String createLoginScreenMessage = getString(R.string.phonethemeshop_no_login1);

			SpannableString styledText = null;

			// Only a default language of "ko" takes the styled path, which places a link span over
			// the message and a white color span over the first nine characters. Other languages
			// show the plain message.
			if("ko".equals(Locale.getDefault().getLanguage())){
				String content = "";
				styledText = new SpannableString(content); // TextView display
				int start = content.indexOf(createLoginScreenMessage);
				int end = start + createLoginScreenMessage.length();

				styledText.setSpan(new URLSpan("http://ad.provider.example/txt/terms.txt"), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				mContent.setText(styledText);
			} else{
				String content = "" + createLoginScreenMessage;
				mContent.setText(content);
			}

			// Replaces the shared click listener so tapping the prompt opens the login selector.
			// The logged-in branch sets this fragment back as the listener.
			mContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new AccountManager().showLoginSelector(getActivity(), 101);
				}
			});

			mHomePage.setVisibility(View.GONE);
			// The logged-out state uses the default avatar and cover, with no avatar frame
			// background.
			mRoundMyImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_basic));
			mProfileCover.setBackgroundResource(R.drawable.mypage_bg_01);
			mRoundMyImage.setBackgroundResource(0);
		}
		//로그인을 해야하는 사람이면 정보 등록에 필요한 정보
		else {
			mMyID.setVisibility(View.VISIBLE);
			mHomePage.setVisibility(View.VISIBLE);
			mContent.setOnClickListener(this);
			String imgUrl = AccountManager.imagePath(getActivity());
			String id = AccountManager.getId(getActivity());
			String content = AccountManager.getIntroduce(getActivity());
			String homepage = AccountManager.getHomepage(getActivity());
			String coverUrl = AccountManager.coverImagePath(getActivity());
			// A stored cover URL is fetched in an AsyncTask. If the fetch throws, null is returned
			// and the cover background is cleared. An empty or missing URL uses the default cover
			// resource instead.
			if(coverUrl != null && !coverUrl.equals("")) {
				new AsyncTask<Void, Void, Drawable>(){
					@Override
					protected Drawable doInBackground(Void... params) {
						try{
							Bitmap img = ImageManager3.getInstance(getActivity()).getBitmap(coverUrl);
							return new BitmapDrawable(getResources(), img);
						}
						catch(Exception e){
							e.printStackTrace();
							return null;
						}
					}

					@Override
					protected void onPostExecute(Drawable drw) {
						super.onPostExecute(drw);
						mProfileCover.setBackgroundDrawable(drw);
					}
				}.execute((Void)null);
			} else {
				mProfileCover.setBackgroundResource(R.drawable.mypage_bg_01);
			}
			mMyID.setText(id);

			// URLs shorter than five characters count as absent and show the default avatar.
			// Otherwise ImageManager3 loads the image into the round view.
			if(imgUrl == null || imgUrl.length() < 5 || imgUrl.equals("")) {
				mRoundMyImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_basic));
			} else {
				ImageManager3.getInstance(getActivity()).displayImage(imgUrl, mRoundMyImage);
			}

			// The frame background is set only for logged-in users; the logged-out branch clears
			// it.
			mRoundMyImage.setBackgroundResource(R.drawable.profile_image_board);

			// An empty introduction shows an input prompt in its place.
			if(content == null || content == "" || content.equals("")) {
				String str = getString(R.string.want_input_introduce);
				mContent.setText(str);
			} else {
				mContent.setText(content);
			}

			// The homepage line is underlined through HTML in both cases. Without a saved homepage
			// it shows a register prompt.
			if(homepage == null || homepage == "" || homepage.equals("")) {
				mHomePage.setText(Html.fromHtml("<u>" + getActivity().getString(R.string.use_homepage_and_blog_register) + "</u>"));
			} else {
				mHomePage.setText(homepage);
				mHomePage.setText(Html.fromHtml("<u>" + homepage +"</u>"));
			}
		}
	}

	/**
	 * Prepares ShareApps before showing the popup. The title text is the message with the
	 * description prefix removed, so a message of description, blank line and key line leaves only
	 * the key line, and one without a key leaves an empty string. Each popup event constant then
	 * maps to one ShareApps call, or to FacebookShareFragment for FACEBOOK.
	 */
	private void shareMessage(String title, String message) {
		Analytics_new.send(getContext(), "My", "\uc124\uc815 \ud654\uba74 \ub0b4 \uc561\uc158", "\uce5c\uad6c \ucd94\ucc9c");
		FriendSharePopup popup = new FriendSharePopup();
		String reMessage = message.replace(getActivity().getString(R.string.share_pts_desc) + "\r\n\r\n", "");
		ShareApps.setThemeTitleUrl(reMessage);
		ShareApps.setThemePreviewUrl(getString(R.string.app_download_link));
		ShareApps.shareText(message, ShareApps.SHARE_APP);
		popup.showPopup((BaseActivity)getActivity(), title, new IEventListener(){
			@Override
			public void onIEvent(int nEventType, GiftItem item) {
				switch(nEventType){
					case FriendSharePopup.FACEBOOK:
						startFragment(FacebookShareFragment.class, null);
						break;
					case FriendSharePopup.KAKAOTALK:
						ShareApps.shareKakaoTalk(getActivity());
						break;
					case FriendSharePopup.MESSAGE:
						ShareApps.shareMessage(getActivity());
						break;
					case FriendSharePopup.SMS:
						ShareApps.shareTwitter(getActivity());
						break;
					case FriendSharePopup.KAKAOSTORY:
						ShareApps.shareKakaoStory(getActivity());
						break;
					case FriendSharePopup.ETC:
						ShareApps.shareBand(getActivity());
						break;
					case FriendSharePopup.CLIPBOARD:
						ShareApps.copyClipboard(getActivity());
						break;
					
					default:
						break;
				}
			}
		});
	}

	/**
	 * Starts the user-info loader through onRequestLoader only when a user id is stored. The
	 * result arrives in onLoadFinished.
	 */
	public void getUserInfo(){
		String userID = AccountManager.getUserId(getActivity());
		if(userID == null)
			return;

		onRequestLoader(RequestType.REQ_USER_INFO);
	}

	@Override
	public void onClick(View v) {
		// Single dispatcher for the views registered in onCreateView and init. The three profile
		// text fields map to edit codes 500, 501 and 502, which profileEdit handles.
		switch (v.getId()) {
		case R.id.profile_myID:
			profileEdit(500);
			break;
		case R.id.profile_myContent:
			profileEdit(501);
			break;
		case R.id.profile_myHomePage:
			profileEdit(502);
			break;
		case R.id.settings_profile_layout:
			// Without a login, the cover change screen is not opened from this click.
			if(AccountManager.checkLogin(getActivity()) == null){
				return;
			}
			startFragmentForResult(ProfileCoverChange.class, null, ProfileCoverChange.PROFILE_COVER);
			break;
		case R.id.img_profile:
			profilePicture();
			break;
		case R.id.layout_settings_cache:
			deleteCache();
			break;
		case R.id.settings_apk_delete_layout:
			deleteApk();
			break;
		case R.id.settings_wallpaper_size_layout:
			// The switch is flipped first and then saved, so the stored preference equals the new
			// switch state.
			mWallpaperSizeCheckbox.setSelected(!mWallpaperSizeCheckbox.isSelected());
			Pref.save(getActivity(), "pref_set_dimension_hint", mWallpaperSizeCheckbox.isSelected());
			break;
		case R.id.layout_settings_account:
			Analytics_new.send(getContext(), "My", "\uc124\uc815 \ud654\uba74 \ub0b4 \uc561\uc158", "\uacc4\uc815");
			// Logged-out users get the login selector and logged-in users get AccountInfoFragment.
			// Both use REQUEST_ACCOUNT_REFRESH, and a fragment result with that code rebuilds the
			// header in onFragmentResult.
			String login_type = (String)Pref.load(getActivity(), "login_type");
			if(login_type == null) {
				manager = new AccountManager();
				manager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
			} else {
				startFragmentForResult(AccountInfoFragment.class, null, REQUEST_ACCOUNT_REFRESH);
			}
			break;
		case R.id.settings_shared_friend_layout:
			// Builds the same share text as the key row but shares even without a key. In that
			// case only the description and the blank line are sent.
			String key = (String)Pref.load(getActivity(), "pref_str_new_user_key");
			StringBuilder builder = new StringBuilder();
			builder.append(getActivity().getString(R.string.share_pts_desc) + "\r\n\r\n");
			if(key != null) {
				builder.append("\ucd94\ucc9c\uc778 \ucf54\ub4dc : " + key);
			}
			String shareContent = builder.toString();
			shareMessage(getActivity().getString(R.string.popup_title_recommand_user), shareContent);
			break;
		case R.id.settings_use_spec_layout:
			Bundle args = new Bundle();
			args.putString("URL", "https://ad.provider.example/txt/terms.txt");
			args.putString("TITLE", getString(R.string.use_spec));
			startFragment(CommonBrowserFragment.class, args);
			break;
		case R.id.settings_intimate_pts_layout: {
			startActivity(new Intent(getActivity(),GetClosePtsActivity.class));
		}
		break;
		case R.id.layout_settings_cs:
			Bundle bundle = new Bundle();
			bundle.putString("URL", "http://app.service.example/pts_etc/notice.view?kind=faq");
			bundle.putString("TITLE", getString(R.string.faq));
			bundle.putBoolean("POSSIBLE_BACK", true);
			startFragment(CommonBrowserFragment.class, bundle);
			break;
		case R.id.layout_settings_privacy: {
			// Both agreement screens use AgreementBrowserActivity and differ only in the type
			// extra: 2 here and 1 for terms.
			Intent intent = new Intent(getContext(), AgreementBrowserActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
		}
		break;
		case R.id.layout_settings_terms: {
			Intent intent = new Intent(getContext(), AgreementBrowserActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
		}
		break;
		case R.id.settings_send_email_layout:
			// Opens a mail chooser with a subject and a body listing app version, SDK level and
			// device model. If the package lookup throws, the body stays empty because the version
			// line is appended first.
			Intent it2 = new Intent(Intent.ACTION_SENDTO,
					Uri.fromParts(
							"mailto", "contact@service.example", null));
			it2.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.opinion_subject_forgot_id));
			StringBuilder sb = new StringBuilder();
			try {
				sb.append("version : " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
				sb.append("\n");
				sb.append("os : " + Build.VERSION.SDK_INT);
				sb.append("\n");
				sb.append("device : " + Build.MODEL);

			} catch (Exception e) {
			}
			it2.putExtra(Intent.EXTRA_TEXT, sb.toString());
			startActivity(Intent.createChooser(it2, getResources().getText(R.string.question_opinion)));
			break;
		case R.id.layout_use_duck: {
			// Reads the flag fresh, saves its inverse and swaps the switch image to match.
			boolean bUseDuck = (Boolean)Pref.load(getActivity(), "pref_use_duck_event");
			ImageView imgDuck = (ImageView)view.findViewById(R.id.img_duck);
			if(bUseDuck) {
				Pref.save(getActivity(), "pref_use_duck_event", false);
				imgDuck.setImageResource(R.drawable.btn_background_size_off);
			} else {
				Pref.save(getActivity(), "pref_use_duck_event", true);
				imgDuck.setImageResource(R.drawable.btn_background_size_on);
			}
		}
		break;
		default:
			break;
		}
	}

	/**
	 * Sets the charge lock switch image from its stored flag. It looks up the image through the
	 * view field, so it can only run after onCreateView.
	 */
	private void initChargeLockUI() {
		boolean bUseChargeLocker = (Boolean)Pref.load(getActivity(), "pref_key_bool_use_charge_locker");
		ImageView imgChargeLock = (ImageView)view.findViewById(R.id.img_charge_lock);
		if(bUseChargeLocker) {
			imgChargeLock.setImageResource(R.drawable.btn_background_size_on);
		} else {
			imgChargeLock.setImageResource(R.drawable.btn_background_size_off);
		}
	}

	/**
	 * For each choice, an app that is not installed leads to a popup offering its store page; an
	 * installed one is launched directly. Confirming the popup opens the store link and hides
	 * BottomPopup.
	 */
	private void showKakaoMakePopup() {

		DialogTwoWay.showPopup(getActivity(), DialogTwoWay.KAKAO, new IClickListener(){

			@Override
			public void onIClick(int nEventType) {
				switch(nEventType){
				case DialogTwoWay.KAKAO_THEMEBOT:
					if(!VipHelper.isAppExist(getActivity(), THEMEBOT_PACKAGE_NAME)) {
						CustomPopup.showPopup(getActivity(), CustomPopup.REQ_REQUIRED_THEME, null,
								getString(R.string.ask_install_themebot), 0, new CustomPopup.OnCustomPopupListener() {
									@Override
									public void onConfirm(int nReqId) {
										BrowserUtil.openBrowser(getActivity(), "market://details?id=" + THEMEBOT_PACKAGE_NAME);
										BottomPopup.hidePopup();
									}

									@Override
									public void onCancel() {
									}
								});
					} else {
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.setClassName(THEMEBOT_PACKAGE_NAME, THEMEBOT_CLASS_NAME);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
					break;
				case DialogTwoWay.KAKAO_KTM:
					if(!VipHelper.isAppExist(getActivity(), KTM_PACKAGE_NAME)) {
						CustomPopup.showPopup(getActivity(), CustomPopup.REQ_REQUIRED_THEME, null,
								getString(R.string.ask_install_ktm), 0, new CustomPopup.OnCustomPopupListener() {
									@Override
									public void onConfirm(int nReqId) {
										BrowserUtil.openBrowser(getActivity(), "market://details?id=" + KTM_PACKAGE_NAME);
										BottomPopup.hidePopup();
									}

									@Override
									public void onCancel() {
									}
								});
					} else {
						// For the KTM_PACKAGE_NAME app, the blocking server call runs on its own
						// thread, and the launch happens from that thread too. The launch uses
						// new-task and clear-task flags and passes the Base64 user id.
						// KTM_PRO_CODE is added only when the reply is exactly "0".
						new Thread(new Runnable() {
							@Override
							public void run() {
								String payUser = ServerList.getServerPost("http://" + ServerList.SERVER_IP + ":702/pts_maker/ktm_premium?ktmProVersionCode="+AccountManager.getUserId(getActivity()));


									String puid = AccountManager.getUserId(getActivity());
									Intent intent = new Intent(Intent.ACTION_MAIN);
									intent.setClassName(KTM_PACKAGE_NAME, KTM_CLASS_NAME);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									intent.putExtra("PTS_ID", KTMUtils.getBase64(puid));
									if(payUser.equals("0")){
										intent.putExtra("KTM_PRO_CODE", KTMUtils.getBase64(puid));
										startActivity(intent);
									}else{
										startActivity(intent);
									}

							}

						}).start();

					}
					break;
				default:
					break;
				}
			}
		});
	}
	
	/**
	 * Codes 500, 501 and 502 all open EditNickNameFragment for REQUEST_ACCOUNT_REFRESH, passing
	 * the code as the type argument; any other code does nothing. Without a login the selector is
	 * shown instead.
	 */
	public void profileEdit(int type) {
		if(AccountManager.checkLogin(getActivity()) == null) {
			manager = new AccountManager();
			manager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
			return;
		}
		if(type == 500) {
			//아이디 수정
			Bundle bundle = new Bundle();
			bundle.putInt("type", type);
			startFragmentForResult(EditNickNameFragment.class, bundle, REQUEST_ACCOUNT_REFRESH);
		} else if(type == 501) {
			//소개글 수정
			Bundle bundle = new Bundle();
			bundle.putInt("type", type);
			startFragmentForResult(EditNickNameFragment.class, bundle, REQUEST_ACCOUNT_REFRESH);
		} else if(type == 502) {
			//홈페이지 수정
			Bundle bundle = new Bundle();
			bundle.putInt("type", type);
			startFragmentForResult(EditNickNameFragment.class, bundle, REQUEST_ACCOUNT_REFRESH);
		} 
	}
	
	/**
	 * Reapplies the title bar state for the current scroll position when state is saved.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		onScrollChanged(mScrollView.getCurrentScrollY(), false, false);
	}
	
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		if(mTitleLayout == null)
			return;
		if(scrollY <= 0){
			mTitleLayout.setVisibility(View.GONE);
		}else{
			mTitleLayout.setVisibility(View.VISIBLE);
			int bgColor = getResources().getColor(R.color.White); 
			float alpha = Math.min(1, (float) scrollY / mParallaxImageHeight);
			mTitleLayout.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, bgColor));
			ViewHelper.setTranslationY(mImageView, scrollY / 2);
		}
	}
	
	/**
	 * The remaining scroll callbacks are required by the interface and do nothing on this screen.
	 */
	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	}
	
	@Override
	public void onDownMotionEvent() {
	}
	
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging, int baseLine) {
	}
	@Override
	public void adjustScroll(int scrollHeight) {
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int pagePosition) {
	}
	@Override
	public void onActionDown(int pagePosition) {
	}
	@Override
	public void onDiffYFromTopPosition(float diffY) {
	}

	/**
	 * Requires a login, then lists camera, gallery and delete. The tapped index goes to
	 * selectImage, so this array order must match its 0, 1 and 2 branches.
	 */
	private void profilePicture(){
		if(AccountManager.checkLogin(getActivity()) == null){
			manager = new AccountManager();
			manager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
			return;
		}

		CharSequence[] items = { getString(R.string.edit_profile_from_camera), getString(R.string.edit_profile_from_gallery), getString(R.string.delete) };
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				selectImage(which);
			}
		});
		dialog.create().show();
	}

	private void selectImage(int nWhich) {
		if (nWhich == 0) {
			// Both picker requests return to onActivityResult, which forwards the data to
			// mSettingsHandler to open ProfileCropActivity.
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			startActivityForResult(intent, RESULT_IMAGE_FROM_CAMERA);
		} else if (nWhich == 1) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, RESULT_IMAGE_FROM_GALLERY);
		} else if(nWhich == 2){
			deleleProfile();
		}
	}

	/**
	 * Sends a del_img change request on a worker thread, using the stored login_idx as the id. On
	 * the UI thread, a result of "0" clears the stored image URL and any other result shows a
	 * network toast. A null result changes nothing, and a thrown exception is only printed.
	 */
	public void deleleProfile(){
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				Packet.REQUEST_CHANGE_USER_INFO req = new Packet.REQUEST_CHANGE_USER_INFO();
				req.id = String.valueOf(Pref.load(getActivity(), "login_idx"));
				req.user_type = "del_img";

				Packet res;
				try {
					res = SessionHolder.sendPacket("https://app.service.example:8443/connect", new Packet<Packet.REQUEST_CHANGE_USER_INFO>(req));
					final Packet.AccountInfo result = (Packet.AccountInfo) res.getData();
					// The preference write and the toast happen on the UI thread, hence the hop
					// back from the worker.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(result != null){
								if(result.result.equals("0")){
									Pref.save(getActivity(), "login_img_url", (String)null);
								}else{
									Toast.makeText(getActivity(), getString(R.string.network_unstable), Toast.LENGTH_SHORT).show();
								}
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		t.start();
	}


	/**
	 * Measures the image cache on a worker thread and formats it into the cache_size string as a
	 * byte count, such as "12345 bytes". Exceptions while posting or formatting are only printed,
	 * leaving the label unchanged.
	 */
	private void reFreshCacheSize() {
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				final long size = ImageManager3.getInstance(getActivity()).getImageCachesSize(getActivity());
				try{
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try{
								String strValue = String.format(getActivity().getString(R.string.cache_size), String.valueOf(size) + " bytes");
								mCacheStateText.setText(strValue);
							}
							catch(Exception e){
								e.printStackTrace();
							}
						}
					});}

				catch(Exception e){
					e.printStackTrace();
				}
			}
		};

		Thread t = new Thread(r);
		t.start();
	}

	/**
	 * Clears the disk caches and then the in-memory cache in the background behind a progress
	 * dialog. It then re-measures on the UI thread, so the label shows what remains.
	 */
	private void deleteCache() {
		Analytics_new.send(getContext(), "My", "\uc124\uc815 \ud654\uba74 \ub0b4 \uc561\uc158", "\uce90\uc2dc \uc0ad\uc81c");
		new AsyncTask<Void, Void, Void>(){
			ProgressDialog mDlg;
			@Override
			protected Void doInBackground(Void... params) {
				ImageManager3.getInstance(getActivity()).deleteCaches(getActivity());
				ImageManager3.getInstance(getActivity()).clearCache();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if(mDlg != null && mDlg.isShowing())
					mDlg.dismiss();

				long size = ImageManager3.getInstance(getActivity()).getImageCachesSize(getActivity());
				String strValue = String.format(getResources().getString(R.string.cache_size), String.valueOf(size) + " bytes");
				mCacheStateText.setText(strValue);
				
				Toast.makeText(getActivity(), R.string.cache_deleted, Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				mDlg = new ProgressDialog(getActivity());
				mDlg.setMessage(getResources().getString(R.string.deleting));
				// A failing show is only logged and the deletion still runs; onPostExecute
				// dismisses the dialog only if it is showing.
				try{
					mDlg.show();	
				}
				catch(Exception e){
					e.printStackTrace();
				}

			}
		}.execute((Void)null);
	}
	
	/**
	 * Sums the lengths of the entries directly inside the apk_download folder on external storage.
	 * Unmounted storage or a missing folder gives 0, and an exception stops the loop with the
	 * partial sum kept. Two files of 1000 and 2500 bytes give 3500.
	 */
	private long getApkSize(Context context) {
		long totalSize = 0;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File sdPath = Environment.getExternalStorageDirectory();
			File themeDir = new File(sdPath, "data/" + context.getPackageName() + "/apk_download");

			if(themeDir.exists()){
				try {
					File[] files = themeDir.listFiles();
					for(File f : files){
						totalSize += f.length();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return totalSize;
	}
	
	/**
	 * Same pattern as reFreshCacheSize, but measures with getApkSize and formats into the
	 * apks_size string.
	 */
	private void refreshApkSize() {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				final long size = getApkSize(getActivity());
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String strValue = String.format(getActivity().getResources().getString(R.string.apks_size), String.valueOf(size) + " bytes");
						mApkStateText.setText(strValue);
					}
				});
			}
		});
		t.start();
	}
	
	/**
	 * Deletes the entries directly inside the apk_download folder and the app cache directory,
	 * then re-measures only the APK folder for the label. File.delete does not remove a directory
	 * that still has contents, so nested folders with files remain.
	 */
	private void deleteApk() {
		Analytics_new.send(getContext(), "My", "\uc124\uc815 \ud654\uba74 \ub0b4 \uc561\uc158", "\uc784\uc2dc \ud14c\ub9c8 APK \uc0ad\uc81c");
		new AsyncTask<Void, Void, Void>(){
			ProgressDialog mDlg;
			@Override
			protected Void doInBackground(Void... params) {
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					File sdPath = Environment.getExternalStorageDirectory();
					File themeDir = new File(sdPath, "data/" + getActivity().getPackageName() + "/apk_download");

					if(themeDir.exists()){
						try {
							for(File f : themeDir.listFiles())
							{
								f.delete();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				File cacheDir = getActivity().getCacheDir();
				if(cacheDir.exists()) {
					try {
						File[] files = cacheDir.listFiles();
						for(File f : files){
							f.delete();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if(mDlg != null && mDlg.isShowing()) {
					mDlg.dismiss();
				}

				String strValue = String.format(getResources().getString(R.string.apks_size), String.valueOf(getApkSize(getActivity())) + " bytes");
				mApkStateText.setText(strValue);
				Toast.makeText(getActivity(), R.string.apks_deleted, Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				mDlg = new ProgressDialog(getActivity());
				mDlg.setMessage(getResources().getString(R.string.deleting));
				try{
					mDlg.show();
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
		}.execute((Void)null);
	}
	
	/**
	 * Parses both version names as floats and reports an update only when the stored server
	 * version is strictly greater, for example local "1.2" against server "1.3". A value that is
	 * not a plain number makes Float.valueOf throw, which reaches the caller.
	 */
	private boolean isPTSNewVersionExists() {
		String strServerVersion = (String)Pref.load(getActivity(), "app_version");
		String strLocalVersion = "1.0";
		try {
			strLocalVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (Exception e) {
			PTSSession.handleException(getActivity(), e);
		}

		if (Float.valueOf(strLocalVersion) < Float.valueOf(strServerVersion)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Shows the local version name followed by an update note or an up-to-date note. The red span
	 * ends at length plus one, so for "2.3" it covers the four characters "2.3 ". Any exception,
	 * including one from the version comparison, returns before the click listener is attached.
	 */
	public void versionInfo() {
		try
		{
			SpannableStringBuilder spb = new SpannableStringBuilder("");
			String strLocalVersion = "1.0";
			strLocalVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
			String strInfo = "";
			if(isPTSNewVersionExists()) {
				strInfo = getActivity().getResources().getText(R.string.new_version_exit).toString();
			} else {
				strInfo = getActivity().getResources().getText(R.string.last_update_version).toString();
			}

			SpannableStringBuilder ssb = new SpannableStringBuilder(strLocalVersion.concat(" ").concat(strInfo));
			ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.default_red_color));
			ssb.setSpan(fcs, 0, strLocalVersion.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spb.append(ssb);

			mVersionInfoText.setText(ssb);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return;
		}
		
		try
		{

			mVersionInfoText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The first click of a burst schedules a reset two seconds later. The count
					// runs from 1 to 4, and a fifth click within the burst wraps it back to 1.
					if(mbSentHandler == false){
						mbSentHandler = true;
						mClickCheckHandler.sendEmptyMessageDelayed(0, 2000);
					}
					
					if(mClickCount>3){
						mClickCount = 0;
					}
					mClickCount++;
				}
			});
		}
		catch(Exception e)
		{

		}
	}
	
	// resets the version text click counter after the delay
	private Handler mClickCheckHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Clearing the flag lets the next click schedule a new reset.
			mbSentHandler = false;
			mClickCount = 0;
			return false;
		}
	});
	
	/**
	 * initLoader reuses an existing loader for the same id rather than creating a new one.
	 */
	public void onRequestLoader(int id){
		getLoaderManager().initLoader(id, null, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		return new CommonLoader(getActivity(), RequestType.REQ_USER_INFO);
	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) { 
		// Null data is ignored and the loader is not destroyed. Otherwise the loader is destroyed
		// by id through the activity's loader manager, with failures ignored, before the result is
		// used.
		if(data == null)
			return;
		try{
			getActivity().getLoaderManager().destroyLoader(loader.getId());
		}
		catch(Exception e){

		}

		if(loader.getId() == RequestType.REQ_USER_INFO){
			final SnsResponse.ResponseMyPage res = (SnsResponse.ResponseMyPage)data;
			if(res != null)
			{
				// A result_set of "0" with a background URL saves the URL under cover_image and
				// loads the bitmap on a worker thread. A null bitmap leaves the current cover in
				// place.
				if(res.result_set.equals("0")){
					if(res.makerProfile.back_url != null) {
						try {
							Pref.save(getActivity(), "cover_image", res.makerProfile.back_url);
						} catch (Exception e) {
							e.printStackTrace();
						}

						Thread t = new Thread(new Runnable() {
							@Override
							public void run() {
								// getBitmap runs off the UI thread; the drawable is built and
								// applied on the UI thread.
								final Bitmap coverBitmap = ImageManager3.getInstance(getActivity()).getBitmap(res.makerProfile.back_url);
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if(coverBitmap != null) {
											final BitmapDrawable bmpbtn = new BitmapDrawable(getActivity().getResources(), coverBitmap);
											mProfileCover.setBackgroundDrawable(bmpbtn);
										}
									}
								});
							}
						});
						t.start();
					}
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A camera result triggers a header rebuild even when cancelled. A successful capture with
		// extras is also forwarded to open ProfileCropActivity. The crop screen reports back with
		// REQUEST_ACCOUNT_REFRESH, and RESULT_OK there rebuilds the header again.
		if(requestCode == RESULT_IMAGE_FROM_CAMERA){
			mSettingsHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
		}
		if (requestCode == RESULT_IMAGE_FROM_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
			Message msg = new Message();
			Bundle b = data.getExtras();
			if(b != null){
				msg.obj = b;
				msg.what = RESULT_IMAGE_FROM_CAMERA;
				mSettingsHandler.sendMessage(msg);
			}
		}

		if (requestCode == RESULT_IMAGE_FROM_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
			Message msg = new Message();
			// The content URI is resolved to a file path here, before the message reaches the
			// handler.
			msg.obj = BitmapHelper.getImageRealPathFromURI(getActivity(), data.getData());
			msg.what = RESULT_IMAGE_FROM_GALLERY;
			mSettingsHandler.sendMessage(msg);

		}
		if ((requestCode == REQUEST_ACCOUNT_REFRESH) && resultCode == Activity.RESULT_OK) {
			mSettingsHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		// Account and cover results rebuild the header whatever the result code. After any
		// fragment result the referral key label is refreshed 100 ms later, which covers
		// RecommandUserFragment returning with a new key.
		if((requestCode == REQUEST_ACCOUNT_REFRESH)) {
			mSettingsHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
		}
		
		if(requestCode == ProfileCoverChange.PROFILE_COVER){
			mSettingsHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
		}

		refreshCodeHandler.sendEmptyMessageDelayed(0,100);

		super.onFragmentResult(requestCode, resultCode, data);
	}

	/**
	 * Updates the key label only when a key is stored, so a missing key leaves the prompt text.
	 * The label is found through the view field, and any exception is swallowed.
	 */
	private Handler refreshCodeHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			try{
				String key = (String)Pref.load(getActivity(), "pref_str_new_user_key");
				if(key != null) {
					TextView txtView = (TextView) view.findViewById(R.id.txt_my_key_state);
					if(txtView != null) {
						txtView.setText(key);
					}
				}

			}
			catch(Exception e){
			}

			return false;
		}
	});

	/**
	 * Created without a Looper, so it binds to the looper of the thread that constructs the
	 * fragment. Camera and gallery messages start ProfileCropActivity with the extras bundle or
	 * the picture path for REQUEST_ACCOUNT_REFRESH; the two refresh codes rerun init. The checks
	 * are separate ifs, but each message code matches only one.
	 */
	private Handler mSettingsHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(final Message msg) {
			if(msg.what == RESULT_IMAGE_FROM_CAMERA){
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						startActivityForResult(new Intent(getActivity(), ProfileCropActivity.class).putExtra("bundle", (Bundle)msg.obj), REQUEST_ACCOUNT_REFRESH);
					}
				});
			}
			if(msg.what == RESULT_IMAGE_FROM_GALLERY){
				final String picturePath = (String)msg.obj;
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						startActivityForResult(new Intent(getActivity(), ProfileCropActivity.class).putExtra("picturePath", picturePath), REQUEST_ACCOUNT_REFRESH);
					}
				});
			}
			if(msg.what == REQUEST_UI_REFRESH || msg.what == REQUEST_ACCOUNT_REFRESH){
				init();
			}
			return false;
		}
	});

	public void setMypageHandler(Handler handler) {
		this.mMypageHandler=handler;
	}

	private void initBrowserADInfo() {
	}
}
