/*
 * Hosts the app's main screen: a bottom navigation bar whose five tabs swap fragments into one
 * container, plus start-up work such as an in-app update check, a once-a-day promotional banner, a
 * first-run tooltip and an interstitial ad. Fragments are added through changeFragment or
 * addStackFragment, which push a unique tag onto mFragTagStack and set mCurrentFragment.
 * onBackPressed pops that stack, and removeFragment clears it together with the fragment back
 * stack. Deep links from intent extras, Firebase dynamic links and banner taps all become a Uri
 * handed to PTSSchemeParser, either at once against the current fragment or through a handler 200
 * ms later. Activity results are routed by request code and by the type of mCurrentFragment.
 */
package com.telredex.app.pts.main;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.BannerApi;
import com.telredex.app.pts.main.dialog.MainBannerDialog;
import com.telredex.app.pts.main.fragment.CollectionsFragment;
import com.telredex.app.pts.main.fragment.CommonThemeMainFragment;
import com.telredex.app.pts.main.fragment.MypageFragment;
import com.telredex.app.pts.main.fragment.ThemeSearchFragment;
import com.telredex.app.pts.main.fragment_new.CommonThemeMainFragment_new;
import com.telredex.app.pts.main.fragment_new.Home_fragment;
import com.telredex.app.pts.main.fragment_new.InfoFragment;
import com.telredex.app.pts.main.fragment_new.Make_fragment;
import com.telredex.app.pts.main.fragment_new.Play_fragment;
import com.telredex.app.pts.main.fragment_new.SearchResultFragment;
import com.telredex.app.pts.main.reward.RewardEventZoneMainFragment;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.talktalktalk.TalkFragment;
import com.telredex.app.pts.talktalktalk.TalkWriteFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.Banners;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;
import com.mobon.sdk.InterstitialDialog;
import com.mobon.sdk.Key;
import com.mobon.sdk.callback.iMobonInterstitialAdCallback;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhoneThemeShopMainActivity_new extends BaseActivity
{
	/**
	 * Created in AppUpdate; the install listener registered there calls completeUpdate on it once
	 * the download has finished.
	 */
	AppUpdateManager appUpdateManager;

	private boolean isIntro = false;

	BottomNavigationView bottom;

	private Toast toast;

	private VipPacket.VIP_TOTAL_AD_ITEM mVipItem; // 고객 그룹별 광고 아이템
	private boolean mbLoadedVipItem = false; // 고객 그룹별 광고 아이템 로딩 여부

	/**
	 * The deep-link target waiting to be run; mUriParserHandler reads it when its delayed message
	 * fires, so whichever value was set last is the one parsed.
	 */
	Uri mPtsUri = null;

	/**
	 * Replaced in onCreate by a Glide transform set of center-crop plus 16 px rounded corners.
	 */
	private RequestOptions requestOptions = new RequestOptions();

	/**
	 * Request code for the flexible update flow started in AppUpdate.
	 */
	public final int REQUEST_CODE_UPDATE = 999;
	/**
	 * The fragment on top of the container; navigation, back handling, deep-link parsing and
	 * result routing all key off this reference. The add methods set it, and onBackPressed resets
	 * it to the fragment whose tag is then on top of mFragTagStack.
	 */
	public BaseFragment mCurrentFragment;


	/**
	 * Built in onCreate with a Gson converter; GetBannerHome creates its BannerApi from it, so it
	 * must exist before that call.
	 */
	public Retrofit mRetrofit;
	public Gson mGson;

	/**
	 * Static, so the list is shared by every instance of this activity and lives as long as the
	 * process.
	 */
	public static List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

	public static final int REQUEST_REWARD_LOCK = 105;

	public PhoneThemeShopMainActivity_new(){

	}
	/**
	 * Asks Play for update info and starts the flexible flow only when an update is available and
	 * that type is allowed; the listener below then follows the download and install.
	 */
	public void AppUpdate(){


		appUpdateManager = AppUpdateManagerFactory.create(this);

		appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> {
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
				try {
					appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, this, REQUEST_CODE_UPDATE);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			}
		});

		// On DOWNLOADED a popup lets the user confirm, and completeUpdate then installs the update
		// and restarts the app; on FAILED only a toast is shown.
		appUpdateManager.registerListener(state -> {
			if(state.installStatus() == InstallStatus.DOWNLOADED) {

				CustomPopup.showBasicPopup(PhoneThemeShopMainActivity_new.this, 7, new CustomPopup.OnCustomPopupListener() {
					@Override
					public void onConfirm(int index) {
						appUpdateManager.completeUpdate();
					}

					@Override
					public void onCancel() {

					}
				});

			} else if (state.installStatus() == 3) {
				// Update progress
				Toast.makeText(PhoneThemeShopMainActivity_new.this, "다운로드 중..", Toast.LENGTH_SHORT).show();
			} else if (state.installStatus() == InstallStatus.FAILED) {
				Toast.makeText(PhoneThemeShopMainActivity_new.this, "업데이트에 실패했습니다", Toast.LENGTH_SHORT).show();
			}
		});

		appUpdateManager.unregisterListener(state -> {
		});

	}

	public String getDeviceManufacturer() {
		return Build.MANUFACTURER;
	}


	/**
	 * setIntent makes getIntent return this new intent, which both Check_Action and
	 * CheckFirebaseDynamicLinks read; without it a relaunch would re-run the link of the first
	 * intent.
	 */
	@Override
	protected void onNewIntent(Intent intent){//중복 실행시 처리
		super.onNewIntent(intent);
		setIntent(intent);
		Check_Action();
		CheckFirebaseDynamicLinks();
	}


	/**
	 * Builds a full-screen interstitial and loads it; the dialog is shown only when the load
	 * callback reports success, and a failed load just prints the message.
	 */
	void MobonAd_interstitial(){
		// 사용할 MobonInterstitial 객체 생성
		InterstitialDialog interstitialDialog = new InterstitialDialog(this)
				.setType(Key.INTERSTITIAL_TYPE.FULL) // 타입 지정
				.setUnitId("YOUR_MOBON_UNIT_ID") // 퍼블리셔 unitid 입력
				.build();

		interstitialDialog.setAdListener(new iMobonInterstitialAdCallback() { // AD LoadedListener 설정
			@Override
			public void onLoadedAdInfo(boolean isSuccess, String msg) {
				if (isSuccess) { // 광고 로드 성공 시
					interstitialDialog.show(); // 준비된 광고 팝업으로 띄우기
				} else { // 광고 로드 실패 시
					System.out.println("onLoadedAdInfo fail"+msg);
				}
			}

			@Override
			public void onOpened() {
			}

			@Override
			public void onClickEvent(Key.INTERSTITIAL_KEYCODE keyCode) {
				switch(keyCode) {
					case ADCLICK: // 광고 클릭 시
						System.out.println("Interstitial Ad Click");
						// 광고 클릭 후, interstitialDialog.close();를 호출시켜 광고 종료
						if(interstitialDialog != null) {
							interstitialDialog.close();
						}
						break;
					case CLOSE: // 광고 종료 시
						break;
				}
			}

			@Override
			public void onClosed() {
			}
		});

		interstitialDialog.loadAd(); // 광고 데이터 로딩 후 onLoadedAdInfo 콜백 호출
	}

	@Override
	protected void onStart(){
		super.onStart();


		Analytics.send(getBaseContext(), "pts_start", "");
	}

	@Override
	protected void onStop(){
		super.onStop();

	}

	@Override
	protected void onCreate(Bundle inBundle){
		// mRetrofit and mGson are built before GetBannerHome uses them, and the first Home
		// fragment is added before Check_Action looks at mCurrentFragment.
		super.onCreate(inBundle);

		setContentView(R.layout.activity_phonethemeshop_main_layout_new);

		//앱 업데이트 처리//

		AppUpdate();

		///////글라이드 둥근 모서리 처리////////
		requestOptions = requestOptions.transforms(new CenterCrop(),new RoundedCorners(16));

		mRetrofit = new Retrofit.Builder()
				.baseUrl("https://app.server.example:201")
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		mGson = new Gson();

		bottom = (BottomNavigationView) findViewById(R.id.bottom_navigation);
		bottom.setItemIconTintList(null); //라벨 등 색 변경 방지

		// Tapping the tab whose fragment is already current does nothing. Any other tab clears
		// every fragment through removeFragment and adds a fresh instance, so each switch starts
		// with a new fragment and a one-entry tag stack. Returning true keeps the tapped item
		// shown as selected.
		bottom.setOnNavigationItemSelectedListener(item -> {
			switch (item.getItemId()){
				case R.id.home:
					if (mCurrentFragment instanceof Home_fragment){
						break;
					}
					removeFragment();
					changeFragment(Home_fragment.class,null);
					break;
				case R.id.play:
					if (mCurrentFragment instanceof Play_fragment){
						break;
					}
					removeFragment();
					changeFragment(Play_fragment.class,null);
					break;
				case R.id.make:
					if (mCurrentFragment instanceof Make_fragment){
						break;
					}
					removeFragment();
					changeFragment(Make_fragment.class,null);
					break;
				case R.id.talk:
					if (mCurrentFragment instanceof TalkFragment){
						break;
					}
					removeFragment();
					changeFragment(TalkFragment.class,null);
					break;
				case R.id.info:
					if (mCurrentFragment instanceof InfoFragment){
						break;
					}
					removeFragment();
					changeFragment(InfoFragment.class,null);
					break;
			}


			return true;
		});


		// The market-referrer flag is reported to analytics once, with the stored referrer data,
		// and then cleared so later launches skip it.
		if ((boolean)Pref.load( this, "pref_bool_first_run_from_market_reffer")) {
			Pref.save( this, "pref_bool_first_run_from_market_reffer", false);
			Analytics.send( this, "run_market_from_reffer_url", (String)Pref.load( this, "pref_str_reffer_data"));
		}

		// 공지 푸시 타이밍 기록
		Pref.save( getApplicationContext(), "pref_long_notification_time", System.currentTimeMillis());
		startService(new Intent(this, com.telredex.app.pts.receiver.NotificationCheckService.class));

		// A null bundle means a fresh start; on recreation the fragment manager restores its own
		// fragments, so Home is only added here the first time.
		if (inBundle == null){
			changeFragment(Home_fragment.class,null);
		}

		CheckFirebaseDynamicLinks();
		GetBannerHome();

		checkFirstRun();

		// changeFragment only schedules its commit, so on a fresh start Home is not attached yet
		// when Check_Action runs, and any link goes through the delayed handler.
		Check_Action();
		MobonAd_interstitial();


	}


	/**
	 * Runs mPtsUri against the current fragment if there is one, otherwise against the activity
	 * itself. Delayed empty messages feed it, so the parse happens after the fragment has had time
	 * to attach.
	 */
	private Handler mUriParserHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			if(mCurrentFragment != null)
				PTSSchemeParser.parseAndRun(mCurrentFragment, mPtsUri);
			else
				PTSSchemeParser.parseAndRunFromActivity(PhoneThemeShopMainActivity_new.this, mPtsUri);
			return false;
		}
	});

	private void CheckFirebaseDynamicLinks() {

		// The listeners are registered with this activity, so they are dropped if the activity
		// stops before the result arrives.
		FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
			@Override
			public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
				if(pendingDynamicLinkData != null){
					String deepLink = null;
					Uri deepLinkUri = pendingDynamicLinkData.getLink(); // 딥링크
					// The dynamic link carries the real target in its "link" query parameter; that
					// inner URI is stored in mPtsUri and parsed 200 ms later through
					// mUriParserHandler.
					deepLink = deepLinkUri.getQueryParameter("link");
					Uri uri = Uri.parse(deepLink);
					if(uri != null) {
						mPtsUri = uri;
						mUriParserHandler.sendEmptyMessageDelayed(0, 200);
					}
					Log.d("test", deepLink);
				}
			}
		}).addOnFailureListener(this, (e) -> {
		});
	}

	/**
	 * A missing "isMaketab" key reads as true, so the tooltip over the make tab shows on the first
	 * call; writing false right after makes every later call skip it.
	 */
	public void checkFirstRun() {
		SharedPreferences pref = getSharedPreferences("Pref", MODE_PRIVATE);
		boolean isFirstRun = pref.getBoolean("isMaketab", true);

		if (isFirstRun) {
			new SimpleTooltip.Builder(this)
					.anchorView(findViewById(R.id.make))
					.text("내 취향대로 카카오톡 테마를 만들어보아요!")
					.gravity(Gravity.TOP)
					.animated(true)
					.transparentOverlay(true)
					.build()
					.show();

			pref.edit().putBoolean("isMaketab", false).apply();
		}
	} // 애플리케이션 최초 실행시 만들기 탭 툴팁 표시

	/**
	 * Fetches start-screen banners and shows one picked at random in MainBannerDialog, unless the
	 * user chose to hide it for today earlier on the same calendar day.
	 */
	private void GetBannerHome() {

		//하루 한번만 배너 보여주는 로직//
		long now = System.currentTimeMillis();
		Date date = new Date(now);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String nowDate = sdf.format(date);

		// pref_oneday is written only by the day-close button, as a yyyy-MM-dd string. An equal
		// string means the banner was already dismissed today; on any other day the strings differ
		// and the request goes out again.
		String ready_date = Pref.load(getBaseContext(),"pref_oneday").toString();

		if(ready_date.equals(nowDate)){
			return;
		}

		// If the package lookup fails, the request is still sent, with an empty version.
		String version = "";

		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();

		}

		mRetrofit.create(BannerApi.class).getBanner("AOS",version, "START").enqueue(new Callback<JsonObject>() {

			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

				// A null body ends here without a dialog.
				JsonObject jsonObject = response.body();

				if (jsonObject == null){
					return;
				}

				JsonObject data = jsonObject.getAsJsonObject("data");

				final Banners banners = mGson.fromJson(data, Banners.class);
				if (banners.banners.size() == 0){
					return;
				}

				final Random rand = new Random();
				// nextInt(size) returns 0 to size-1, so with three banners the index is 0, 1 or 2;
				// the click handler reuses the same index for the link.
				int i = rand.nextInt(banners.banners.size());

				String banner_url = banners.banners.get(i).imgUrl;



				MainBannerDialog mainBannerDialog = new MainBannerDialog(PhoneThemeShopMainActivity_new.this);

				mainBannerDialog.show();

				// Width is 90% of the screen and height is width/0.875. On a 1080 px wide screen
				// that gives 972 by 1110 px, since 972/0.875 = 1110.86 and the cast truncates.
				int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
				int desireHeight = (int) (maxWidth/ (0.875));

				LinearLayout.LayoutParams  lp= new LinearLayout.LayoutParams(maxWidth,desireHeight);

				mainBannerDialog.banner_img.setLayoutParams(lp);

				Glide.with(getApplicationContext()).load(banner_url).centerCrop().into(mainBannerDialog.banner_img);

				mainBannerDialog.banner_img.setOnClickListener(v -> {
					mainBannerDialog.dismiss();

					// The link is first tried as an in-app scheme against the current fragment;
					// only if the parser returns false is it opened in a browser.
					if(!PTSSchemeParser.parseAndRun(mCurrentFragment, Uri.parse(banners.banners.get(i).linkUrl))){
						BrowserUtil.openBrowser(mCurrentFragment.getActivity(), banners.banners.get(i).linkUrl);
					}
				});

				mainBannerDialog.close_btn.setOnClickListener(v -> {
					mainBannerDialog.dismiss();
				});

				// Records today's date in pref_oneday, so GetBannerHome returns early for the rest
				// of the day.
				mainBannerDialog.day_close_btn.setOnClickListener(v -> {

					long now = System.currentTimeMillis();
					Date date = new Date(now);
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					String nowDate = sdf.format(date);


					Pref.save(getBaseContext(), "pref_oneday", nowDate);


					mainBannerDialog.dismiss();
				});






			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.d("error", String.valueOf(t.getMessage()));
			}
		});
	}

	/**
	 * Turns launch extras into mPtsUri. A parcelable "uri" wins over the "action" string, and one
	 * specific action string is rewritten to the notification-list URI.
	 */
	private void Check_Action()//딥링크 처리 메서드입니다~~//
	{
		Intent i = getIntent();

		Uri deeplink_uri = i.getParcelableExtra("uri");

		String action = i.getStringExtra("action");

		// Cleared first, so a URI left over from an earlier intent is not run again when this one
		// carries neither extra.
		mPtsUri = null;
		if(deeplink_uri != null){
			mPtsUri = deeplink_uri;
		}else if(action != null){
			if(action.equals("ptsapp://event?eventType=tab&screen=notifications")){
				mPtsUri = Uri.parse("pts://notification?list");
			}else{
				mPtsUri = Uri.parse(action);
			}
		}

		// getActivity is checked because a fragment whose add has not been committed yet is not
		// attached; in that case the parse waits 200 ms in mUriParserHandler.
		if(mPtsUri != null) {
			if (mCurrentFragment != null && mCurrentFragment.getActivity() != null)
				PTSSchemeParser.parseAndRun(mCurrentFragment, mPtsUri);
			else // 첫 실행: 홈 프래그먼트가 붙은 뒤에 처리
				mUriParserHandler.sendEmptyMessageDelayed(0, 200);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result){
		// Results are fanned out by request code and by mCurrentFragment's type, and several
		// branches can fire for the same result. Whenever a fragment is current, it also gets the
		// raw result, and a current TalkFragment also refreshes.
		super.onActivityResult(requestCode, resultCode, result);

		if(requestCode == AccountManager.RESULT_LOGIN_FINISH){
			// Selecting the info tab runs the navigation listener, which swaps in a fresh
			// InfoFragment unless one is already current.
			bottom.setSelectedItemId(R.id.info);
		}

		if (requestCode == MypageFragment.REQUEST_MYPAGE_LOGIN) {
			if (mCurrentFragment instanceof MypageFragment) {
				((MypageFragment) mCurrentFragment).onFragmentResult(requestCode, resultCode, null);
			}
		}

		// InfoFragment gets every result, whatever the request code, but without the result
		// intent.
		if (mCurrentFragment instanceof InfoFragment) {
			((InfoFragment) mCurrentFragment).onFragmentResult(requestCode, resultCode, null);
		}

		if (requestCode == RewardEventZoneMainFragment.REQUEST_REWARD_EVENT) {
			if (mCurrentFragment instanceof RewardEventZoneMainFragment){
				((RewardEventZoneMainFragment) mCurrentFragment).onFragmentResult(requestCode, resultCode, null);
			}
		}

		if ((requestCode==TalkWriteFragment.TAKE_CAMERA || requestCode==TalkWriteFragment.TAKE_GALLERY) ||requestCode==TalkWriteFragment.CROP) {
			if (mCurrentFragment instanceof TalkWriteFragment) {
				((TalkWriteFragment) mCurrentFragment).onFragmentResult(requestCode, resultCode, result);
			}
		}

		if(mCurrentFragment != null) {
			// These checks compare exact class names, so unlike instanceof they do not match
			// subclasses; on a match, the pager's current page fragment receives the result.
			if (CommonThemeMainFragment.class.getName().equals(mCurrentFragment.getClass().getName())) {
				BaseFragment pager_fragment = (BaseFragment) ((CommonThemeMainFragment)mCurrentFragment).getCurrentPagerAdapter();

				if (pager_fragment != null) {
					pager_fragment.onActivityResult(requestCode, resultCode, result);
				}
			}
		}

		if(mCurrentFragment != null) {
			if (CommonThemeMainFragment_new.class.getName().equals(mCurrentFragment.getClass().getName())) {
				BaseFragment pager_fragment = (BaseFragment) ((CommonThemeMainFragment_new)mCurrentFragment).getCurrentPagerAdapter();

				if (pager_fragment != null) {
					pager_fragment.onActivityResult(requestCode, resultCode, result);
				}
			}
		}

		if(mCurrentFragment != null) {
			if (SearchResultFragment.class.getName().equals(mCurrentFragment.getClass().getName())) {
				BaseFragment pager_fragment = (BaseFragment) ((SearchResultFragment)mCurrentFragment).getCurrentPagerAdapter();

				if (pager_fragment != null) {
					pager_fragment.onActivityResult(requestCode, resultCode, result);
				}
			}
		}

		if(mCurrentFragment != null) {
			if (ThemeSearchFragment.class.getName().equals(mCurrentFragment.getClass().getName())) {
				BaseFragment pager_fragment = (BaseFragment) ((ThemeSearchFragment)mCurrentFragment).getCurrentPagerAdapter();
				if (pager_fragment != null) {
					pager_fragment.onActivityResult(requestCode, resultCode, result);
				}
			}
			// This sits inside the null check but outside the ThemeSearchFragment test, so
			// whatever fragment is current gets the raw result as well.
			mCurrentFragment.onActivityResult(requestCode, resultCode, result);
		}

		if(mCurrentFragment != null){
			// Any result, whatever its request code, makes a current TalkFragment reload.
			if(mCurrentFragment instanceof TalkFragment){

				TalkFragment talkFragment = (TalkFragment) mCurrentFragment;
				talkFragment.isMainRefresh = true;
				talkFragment.onRefresh();
			}
		}

	}

	/**
	 * Syncs the bottom bar with mCurrentFragment. The navigation listener ignores the tab whose
	 * fragment is already current, so this moves the highlight without replacing the fragment.
	 */
	public void set_bottom(){
		if (mCurrentFragment instanceof Home_fragment){
			bottom.setSelectedItemId(R.id.home);
		}else if(mCurrentFragment instanceof Play_fragment){
			bottom.setSelectedItemId(R.id.play);
		}else if(mCurrentFragment instanceof TalkFragment){
			bottom.setSelectedItemId(R.id.talk);
		}else if(mCurrentFragment instanceof InfoFragment){
			bottom.setSelectedItemId(R.id.info);
		}else if(mCurrentFragment instanceof Make_fragment){
			bottom.setSelectedItemId(R.id.make);
		}
	}

	/**
	 * Marks the item as not loaded and requests the ad list from VipHelper. The handler callback
	 * stores the packet and sets mbLoadedVipItem, so a finished load can be told from a pending
	 * one.
	 */
	private void loadVipItem(){
		mbLoadedVipItem = false;
		VipHelper.requestAdList(this, 0, new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message inMsg) {
				mVipItem = (VipPacket.VIP_TOTAL_AD_ITEM)inMsg.obj;
				mbLoadedVipItem = true;
				return false;
			}
		}));
	}

	@Override
	public void onWindowFocusChanged( boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);

	}

	@Override
	protected void onRestart(){
		super.onRestart();

	}

	@Override
	protected void onResume(){
		// Refreshes user info when my page is current, before the base resume runs; any exception
		// is swallowed, so a failed refresh cannot block the resume.
		try {
			if (mCurrentFragment instanceof MypageFragment) {
				((MypageFragment) mCurrentFragment).requestUserInfo();
			}
		}catch (Exception ex){

		}


		super.onResume();

	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();

	}

	private long time= 0;
	private long	backKeyPressedTime = 0;

	@Override
	public void onBackPressed(){
		// Hides the soft keyboard first; when nothing has focus, getCurrentFocus returns null and
		// the resulting exception is swallowed.
		try {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}catch (Exception ex){

		}

		// A fragment that handles back itself returns true, and nothing else happens.
		if(mCurrentFragment != null && mCurrentFragment.handleOnBackPressed()){
			return;
		}

		try {
			if ( mFragTagStack.isEmpty() ){
				askForExit();
				return;
			}

			// The bundle is taken from the fragment about to leave, before mCurrentFragment is
			// reassigned below, so the pager result further down carries the leaving fragment's
			// data.
			Bundle bundle = null;

			if(mCurrentFragment.mSavedBundle != null){
				bundle = mCurrentFragment.mSavedBundle;
			}

			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();

			// Popping drops the leaving fragment's tag; the tag left on top, if any, names the
			// fragment to show next.
			BaseFragment fragmentToRemove =
					(BaseFragment)fragmentManager.findFragmentByTag(
							mFragTagStack.pop()
					);

			// This means only one fragment was on the stack. From Home the user is asked to exit.
			// From any other root the screen resets to a new Home and the home tab is selected,
			// which the listener then ignores because Home is current.
			if ( mFragTagStack.isEmpty() ){
				if ( Home_fragment.class.getName().equals(mCurrentFragment.getClass().getName()) ){
					askForExit();
				}
				else{
					removeFragment();
					changeFragment( Home_fragment.class, null );

					bottom.setSelectedItemId(R.id.home);

				}
				return;
			}

			mCurrentFragment =
					(BaseFragment)fragmentManager.findFragmentByTag(
							mFragTagStack.peek()
					);

			// The revealed fragment gets its own request code, the leaving fragment's mRequestCode
			// in the result-code slot, and the leaving fragment's saved bundle.
			if ( mCurrentFragment.mIsStartFragmentForResult ){
				mCurrentFragment.mIsStartFragmentForResult = false;
				mCurrentFragment.onFragmentResult(
						mCurrentFragment.mRequestCode,
						fragmentToRemove.mRequestCode,
						fragmentToRemove.mSavedBundle
				);
			}

			// For a CommonThemeMainFragment, the page fragment waiting for a result gets it, with
			// its own request code in both slots.
			if(CommonThemeMainFragment.class.getName().equals(mCurrentFragment.getClass().getName())){
				BaseFragment currentPagerAdapter = (BaseFragment) ((CommonThemeMainFragment)mCurrentFragment).getCurrentPagerAdapter();
				if(currentPagerAdapter != null && currentPagerAdapter.mIsStartFragmentForResult){
					currentPagerAdapter.mIsStartFragmentForResult = false;
					currentPagerAdapter.onFragmentResult(
							currentPagerAdapter.mRequestCode,
							currentPagerAdapter.mRequestCode,
							bundle
					);
				}
			}

			// Removes the leaving fragment and shows again the one below it, which was hidden when
			// the leaving one was added, all in one commit.
			ft.remove(fragmentToRemove);

			ft.show(mCurrentFragment);

			ft.setTransition(FragmentTransaction.TRANSIT_NONE);

			ft.commit();

		}catch( Exception e ){
		}
	}


	//메인 종료
	private void askForExit(){
		// Two-button popup; only confirm finishes the activity, and cancel leaves it open.
		CustomPopup.showPopup(
				PhoneThemeShopMainActivity_new.this
				, CustomPopup.REQUEST_TWO_BTN_POPUP
				, getString(R.string.common_btn_finish)
				, getString(R.string.common_desc_finish)
				, getAdHeight()
				, new CustomPopup.OnCustomPopupListener() {
					@Override
					public void onConfirm(int index) {
						finish();
					}
					@Override
					public void onCancel() {

					}
				}
		);
	}

	/**
	 * Tags of the fragments added since the last removeFragment, oldest at the bottom; the top tag
	 * names the current fragment, and onBackPressed pops it.
	 */
	private Stack<String> mFragTagStack = new Stack<String>();
	/**
	 * Static counter appended to the class name, so every tag is unique within the process: the
	 * first Home tag ends in 0 and a following Play tag in 1.
	 */
	private static int numberForUniqueTag = 0;

	/**
	 * Pops every entry of the fragment back stack at once, which undoes each add and hide recorded
	 * by changeFragment and addStackFragment. The tag stack is emptied in finally, even if the pop
	 * threw.
	 */
	public void removeFragment(){
		try {
			FragmentManager fragmentManager = getSupportFragmentManager();

			fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

		}
		catch( Exception e ){ e.printStackTrace(); }
		finally{
			if ( mFragTagStack != null ) mFragTagStack.removeAllElements();
		}
	}

	/**
	 * Delegates to the current fragment's own startFragment when one exists; with none yet, the
	 * new fragment becomes the root through changeFragment.
	 */
	public void startFragment(Class<?> fragmentClass, Bundle args ) {

		if (mCurrentFragment != null) {
			mCurrentFragment.startFragment(fragmentClass, args);
		}
		else {
			changeFragment(fragmentClass, args);
		}
	}


	/**
	 * Returns true when the parser handled the URI in the app; on false or on any exception, it
	 * opens the URI in a browser and returns false.
	 */
	public boolean moveToFragmentUri( String strUri ) {

		try {
			if (PTSSchemeParser.parseAndRun(mCurrentFragment, Uri.parse(strUri), true)) {
				return true;
			}
		}
		catch (Exception e) {

		}
		BrowserUtil.openBrowser(this, strUri);
		return false;
	}

	// 이전 프래그먼트는 hide 개념으로 처리됨
	public void changeFragment( Class<?> fragmentClass /*fragment*/, Bundle args /*arguments*/ ) {
		try {
			// Hides the current fragment, creates the class through its no-argument constructor,
			// and adds it under a fresh tag. The transaction goes on the back stack with a null
			// name, which is what lets removeFragment pop them all. commit runs later, so the new
			// fragment is not attached when this returns. If creation fails, the error is printed
			// and the tag stack is left as it was.
			String tag = fragmentClass.getName() + numberForUniqueTag++;
			FragmentManager fragmentManager = getSupportFragmentManager();

			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (mCurrentFragment != null) {
				ft.hide( mCurrentFragment );
			}

			mCurrentFragment = (BaseFragment) fragmentClass.newInstance();
			mCurrentFragment.setArguments( args );
			ft.add( R.id.main_container, mCurrentFragment, tag );

			ft.setTransition(FragmentTransaction.TRANSIT_NONE);

			ft.addToBackStack( null );
			ft.commit();

			if (mFragTagStack == null) {
				mFragTagStack = new Stack<String>();
			}

			mFragTagStack.push( tag );
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like changeFragment, except the current fragment is not hidden and the add fades in,
	 * so the new fragment is drawn over the old one in the same container.
	 */
	public void addStackFragment(Class<?> fragmentClass, Bundle args ) {
		try {
			String tag = fragmentClass.getName() + numberForUniqueTag++;

			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
			mCurrentFragment = (BaseFragment) fragmentClass.newInstance();
			mCurrentFragment.setArguments( args );
			ft.add( R.id.main_container, mCurrentFragment, tag );
			ft.setTransition( FragmentTransaction.TRANSIT_NONE );
			ft.addToBackStack(null);
			ft.commit();

			if (mFragTagStack == null) {
				mFragTagStack = new Stack<String>();
			}

			mFragTagStack.push(tag);
			Log.d("tag", "태그 푸쉬");
		}
		catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Clears all fragments at once, then 250 ms later opens CommonThemeMainFragment for the
	 * "sorimoa" and "pts_stamp" server types and CollectionsFragment for any other, passing the
	 * type as SERVER_TYPE.
	 */
	public void onMenuSelect(final String serverType) {

		Analytics.send(this, "home_menu_clicked", serverType);

		removeFragment();

		// A Handler built without a looper binds to the calling thread's looper, so the delayed
		// run happens on that thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Bundle args = new Bundle();
				args.putString("SERVER_TYPE", serverType);


				if ("sorimoa".equals(serverType) || "pts_stamp".equals(serverType)) {
					changeFragment(CommonThemeMainFragment.class, args);
				} else {
					changeFragment(CollectionsFragment.class, args);
				}
			}
		}, 250L);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu inMenu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem inMenuItem) {

		if (inMenuItem.getItemId() == android.R.id.home) {
			return super.onOptionsItemSelected(inMenuItem);
		}

		return super.onOptionsItemSelected(inMenuItem);
	}

	/**
	 * True only when the activity was launched with ACTION_GET_CONTENT, that is, when another app
	 * asked it to pick content.
	 */
	public boolean isGetContentIntent() {
		if (android.content.Intent.ACTION_GET_CONTENT.equals(getIntent().getAction())) {
			return true;
		}
		return false;
	}


}
