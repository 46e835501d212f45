/*
 * A two-tab store fragment, with a kuramee tab and a template tab, shown in a ViewPager with a
 * sliding tab strip. The tab constants serve as page indices and as loader ids. Each tab's list is
 * fetched once through LoaderManager, guarded by the isKuramee and isTemplete flags. Tapping a
 * thumbnail runs a detail loader whose result opens a sliding detail panel above a touch-blocking
 * cover. Downloading from the panel requires a login check for point items, done on a worker
 * thread. DownloadPopup then writes to a hidden temp file, and on completion the file is copied
 * under an encoded name into the directory chosen by viewType. viewType tracks the selected tab,
 * and a back press closes the panel before leaving.
 */
package com.telredex.app.pts.interwork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.BaseFrameLayout;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.ViewPagerMoreAdapter;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.popup.DownloadPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.packet.pts.Result.ThemeDetailInfo;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.util.ArrayList;

public class KTMShopView extends BaseFragment implements ViewPager.OnPageChangeListener, IThumbItemClickListener {

	/**
	 * These values are both ViewPager page indices and loader ids, so the order in which
	 * mLayoutViews is filled must match them.
	 */
	public static final int KTM_KURAMEE = 0;
	public static final int KTM_TEMPLETE = 1;
	/**
	 * Loader id used only for the detail request, never as a page index.
	 */
	public static final int KTM_ITEM_DETAIL_INFO = 2;

	private String rType, accountId;
	private Bundle m_Bundle;
	private String reqType;
	
	private KTMView ktmKuramme;
	private KTMView ktmTemplete;

	private ArrayList<BaseFrameLayout> mLayoutViews;
	private ViewPagerMoreAdapter mViewPagerAdapter;
	private ViewPager mViewPager;
	private SlidingTabLayout pagerSlidingTabStrip;
	private View mViewCover; 
	
	/**
	 * Holds whichever list arrived last, overwritten by each tab's load.
	 */
	private ThemeItem [] mThemeItems;
	/**
	 * Set true in onLoadFinished; requestLoader skips a tab whose flag is true, so each list is
	 * fetched at most once per fragment.
	 */
	private boolean isTemplete = false, isKuramee = false;
	
	private SlidingThemeDetailView mSlidingThemeDetailView;
	
	private View view;
	private Intent m_intent;
	
	/**
	 * The selected tab; read when a download completes to decide which directory receives the
	 * file.
	 */
	private int viewType;

	/**
	 * Static, so all instances share the paths; they are filled in onCreate before any view is
	 * built.
	 */
	private static String SDCARD_PATH;
	private static String KTM_KURAMEE_PATH;
	private static String KTM_TEMPLATE_PATH;
	
	/**
	 * True only while the detail panel is attached; handleOnBackPressed uses it to decide whether
	 * to consume the back press.
	 */
	private boolean isSlideShow = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_Bundle = getArguments();

		// mkdirs below creates the whole hidden directory tree and simply returns false if it
		// already exists.
		SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();
		KTM_KURAMEE_PATH = SDCARD_PATH + "/.KakaoThemeMakerPts/Kuramees/";
		KTM_TEMPLATE_PATH = SDCARD_PATH + "/.KakaoThemeMakerPts/Templates/";

		File dir = new File(KTM_KURAMEE_PATH);
		dir.mkdirs();
		dir = new File(KTM_TEMPLATE_PATH);
		dir.mkdirs();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_kakaotheme_make_store_layout,container, false);
		// With no arguments reqType stays null, which falls through to the default kuramee branch
		// in initLayoutViews.
		if (m_Bundle != null)
			reqType = m_Bundle.getString("rType");

		mViewCover = view.findViewById(R.id.view_cover);
		// An empty listener makes the cover consume taps, so the list beneath cannot be tapped
		// while the detail panel is shown.
		mViewCover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		mViewPager = (ViewPager)view.findViewById(R.id.ktm_viewpager);
		pagerSlidingTabStrip = (SlidingTabLayout) view.findViewById(R.id.title_tabs);
		
		initLayoutViews();

		return view;
	}

	public void initTitle() {
		TitleBar title = new TitleBar(getActivity());
		title.setTitleName(getString(R.string.ktm_shop));
		title.setTitleBarListener(new TitleBar.ITitleBarListener() {
			@Override
			public void onRightAction() {
			}
			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}
		});
		FrameLayout layout = (FrameLayout) view.findViewById(R.id.title_layout);
		layout.addView(title);
	}

	public void initLayoutViews() {
		initTitle();
		
		ktmKuramme = new KTMView(getActivity());
		ktmKuramme.setTitle(getString(R.string.ktm_kuramee));
		ktmTemplete = new KTMView(getActivity());
		ktmTemplete.setTitle(getString(R.string.ktm_templete));
		
		
		mLayoutViews = new ArrayList<BaseFrameLayout>();
		mLayoutViews.add(ktmKuramme);
		mLayoutViews.add(ktmTemplete);
		
		mViewPagerAdapter = new ViewPagerMoreAdapter(mLayoutViews);
		mViewPager.setAdapter(mViewPagerAdapter);
		// A limit of 2 keeps both pages alive, so switching tabs does not rebuild an already
		// loaded list.
		mViewPager.setOffscreenPageLimit(2);
		// Only "templete_store" opens the template tab; "kuramee_store", null or any other value
		// opens the kuramee tab and loads it.
		if("templete_store".equals(reqType)){
			mViewPager.setCurrentItem(KTM_TEMPLETE);
			viewType = KTM_TEMPLETE;
			requestLoader(isTemplete, KTM_TEMPLETE, null);
		}else if("kuramee_store".equals(reqType)){
			mViewPager.setCurrentItem(KTM_KURAMEE);
			viewType = KTM_KURAMEE;
			requestLoader(isKuramee, KTM_KURAMEE, null);
		}else{
			mViewPager.setCurrentItem(KTM_KURAMEE);
			viewType = KTM_KURAMEE;
			requestLoader(isKuramee, KTM_KURAMEE, null);
		}
		
		pagerSlidingTabStrip.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
		pagerSlidingTabStrip.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
		pagerSlidingTabStrip.setDistributeEvenly(true);
		pagerSlidingTabStrip.setViewPager(mViewPager);
		pagerSlidingTabStrip.setOnPageChangeListener(this);   //tab:indicator 를 그려주는 화면의 리스너를 같이 동기화 해준다.
	}
	
	/**
	 * Pass true to skip the request; the detail path passes false so that every thumbnail tap
	 * fetches again.
	 */
	public void requestLoader(boolean isLoaded, int id, Bundle bundle) {
		if(isLoaded)
			return;
		getLoaderManager().initLoader(id, bundle, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		// The progress dialog opened here is closed in onLoadFinished for every loader id.
		showProgressDialog();
		// The detail loader needs the "ThemeItem" entry that onThumbClicked puts in args; the list
		// loaders take no arguments.
		if(id == KTM_ITEM_DETAIL_INFO) return new KTMStoreLoader(getActivity(), id, (ThemeItem)args.getSerializable("ThemeItem"));
		else return new KTMStoreLoader(getActivity(), id);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		int id = loader.getId();
		switch(id){
			case KTM_KURAMEE:
				// The cast relies on the list loaders delivering a ThemeItem array for ids 0 and
				// 1.
				mThemeItems = (ThemeItem[])data;
				ktmKuramme.init(mThemeItems);
				ktmKuramme.setThumbItemClickListener(this);
				isKuramee = true;
				break;
				
			case KTM_TEMPLETE:
				mThemeItems = (ThemeItem[])data;
				ktmTemplete.init(mThemeItems);
				ktmTemplete.setThumbItemClickListener(this);
				isTemplete = true;
				break;
				
			case KTM_ITEM_DETAIL_INFO:
				ThemeDetailInfo themeItem = (ThemeDetailInfo)data;
				// A null detail result opens no panel, but the loader is still destroyed and the
				// progress dialog hidden.
				if(themeItem != null){
					ThemeItem item = themeItem.themeItem;
					showSlidingTheme(item);
				}
				break;
		}
		
		try {
			// Destroying the loader matters because initLoader reuses an existing loader with the
			// same id, and a reused one would hand back its old result instead of fetching the
			// next tapped item.
			getLoaderManager().destroyLoader(loader.getId());
		} catch (Exception e) {
		}
		
		hideProgressDialog();
	}
	
	@Override
	public void onThumbClicked(ThemeItem item, String type, int idx,
			ThemeItem[] itemList) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("ThemeItem", item);
		// Each tap creates a fresh detail loader, because the previous one was destroyed in
		// onLoadFinished.
		requestLoader(false, KTM_ITEM_DETAIL_INFO, bundle);
	}
	
	/**
	 * Truncates, e.g. 110 dp at density 2.0 gives 220 px and at density 1.5 gives 165.
	 */
	public int PxFromDp(float dp){
		float density = getResources().getDisplayMetrics().density;
		return (int)(dp * density);
	}
	

	public void showSlidingTheme(ThemeItem item){
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float width = dm.widthPixels;
		
		// For a 1080 px wide screen at density 3: 1080/2.2/3*5 ≈ 818.2, plus 330 px gives 1148.2,
		// stored as 1148.
		int height = (int)((width / 2.2f/ 3.0f)*5.0f + PxFromDp(110f));
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// A new panel is created on each call; the previous one has already been removed by
		// onDownload, onClose or back.
		mSlidingThemeDetailView = new SlidingThemeDetailView(getActivity());
		mSlidingThemeDetailView.setOnClickListener(new SlidingThemeDetailView.OnClickListener() {
			
			@Override
			public void onDownload(final ThemeItem item) {
				((RelativeLayout) view.findViewById(R.id.ktm_root)).removeView(mSlidingThemeDetailView);
				mViewCover.setVisibility(View.GONE);
				isSlideShow = false;
				
				if(item == null){return;}
				
				if(item.point != 0){   //포인트 아이템이면 로그인 요청.
					final Activity activity = getActivity();
					// The session check runs on a worker thread, and the result is applied on the
					// UI thread because the dialogs must be built there.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							SessionHolder.loginIfAutoChecked(activity);
							final boolean validLogin = SessionHolder.hasSession();
							
							activity.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									
									// The fragment may have been detached while the worker ran; in
									// that case nothing is shown.
									if(getActivity() == null){
										return;
									}
									if(!validLogin){   //로그인 요청.
										final Dialog dlg = new Dialog(getActivity(), R.style.dialog);
										dlg.setContentView(R.layout.popup_two_button_layout);
			
										TextView popupMessage = (TextView)dlg.findViewById(R.id.popup_msg);
										popupMessage.setText(R.string.ask_move_to_login); 
			
										TextView rightButton = (TextView)dlg.findViewById(R.id.right_btn);
										rightButton.setText(android.R.string.yes);
										rightButton.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {
												dlg.dismiss();
												
												AccountManager accountManager = new AccountManager();
												accountManager.showLoginSelector(getActivity(), 100);
											}
										});
			
										TextView leftButton = (TextView)dlg.findViewById(R.id.left_btn);
										leftButton.setText(android.R.string.no);
										leftButton.setOnClickListener(new View.OnClickListener() {
											
											@Override
											public void onClick(View arg0) {
												dlg.dismiss();
											}
										});
			
										dlg.show();
									}else{  //유료아이템이고 로그인중일때 
										// The count is updated just before the popup opens, in
										// both the logged-in and the free branch.
										FileDownloader.updateDownloadCount(getActivity(), item);
										showDownLoadPopup(item);
									}
									
								}
							});
							
						}
					}).start();
					

				}else{  //포인트 아이템이 아니면 로그인과 무관하게 통과
					FileDownloader.updateDownloadCount(getActivity(), item);
					showDownLoadPopup(item);
				}
			}

			@Override
			public void onClose() {
				// Unlike onDownload, onClose calls hide before removing the panel from the layout.
				mSlidingThemeDetailView.hide();
				isSlideShow = false;
				((RelativeLayout) view.findViewById(R.id.ktm_root)).removeView(mSlidingThemeDetailView);
				mViewCover.setVisibility(View.GONE);
			}
		});
		((RelativeLayout) view.findViewById(R.id.ktm_root)).addView(mSlidingThemeDetailView, params);
		mSlidingThemeDetailView.setHeight(height);
		mSlidingThemeDetailView.setType(SlidingThemeDetailView.TYPE_TEMPLATE);
		mSlidingThemeDetailView.setThemeItem(item);
		mSlidingThemeDetailView.init();
		mSlidingThemeDetailView.show();
		isSlideShow = true;
		mViewCover.setVisibility(View.VISIBLE);
	}
	

	public void showDownLoadPopup(final ThemeItem item) {
		// A hidden file in the storage root whose name is the MD5 of the current time, so each
		// call normally gets a new temp file.
		final File tempPath = new File(Environment.getExternalStorageDirectory(), "." + KTMUtils.getMD5Hash(System.currentTimeMillis() + "temp"));

		DownloadPopup downLoadPopup = new DownloadPopup();
        downLoadPopup.showPopup(getActivity(), 6, item, "ktm_shop", tempPath.getPath(), false, false, false, false, 0, new DownloadPopup.OnDownLoadPopupListener() {			
			@Override
			public void onDownloadPopupEvent(int eventType, String value) {
				// Event 0 is the completion path that moves the temp file into place; event 5 asks
				// whether to open the other screen.
				if(eventType == 0) {
					// Uses the tab selected when the event arrives, not the one selected when the
					// download started.
					if(viewType == KTM_KURAMEE){
						try{
							String type = "kuramee_" + item.fileName;
							String aid = AccountManager.getUserId(getActivity());
							// The final name is built from the user id, the type, the size of the
							// temp file and a key; the temp file is deleted only after the copy
							// succeeds.
							String out = KTMUtils.encodeKTMFileName(aid, type, tempPath.length(), "KURAMEE_FILE_KEY_PLACEHOLDER");
							KTMUtils.copy(tempPath, new File(KTM_KURAMEE_PATH + out));
							
							KTMUtils.delete(tempPath);
						}catch(Exception e){
							e.printStackTrace();
						}
					}else if(viewType == KTM_TEMPLETE){
						try{
							String type = "templete_" + item.fileName;
							String aid = AccountManager.getUserId(getActivity());
							String out = KTMUtils.encodeKTMFileName(aid, type, tempPath.length(), "TEMPLATE_FILE_KEY_PLACEHOLDER");
							KTMUtils.copy(tempPath, new File(KTM_TEMPLATE_PATH + out));
					        
							KTMUtils.delete(tempPath);
						}catch(Exception e){
							e.printStackTrace();
						}
					}

				} if(eventType == 5) {
					askMoveToIad();
				} 
			}
			
			@Override
			public void onRequestVip() {

			}
		});
	}

	private void askMoveToIad() {
		// Same two-button dialog as the payment screen's: yes tries to open IadMainActivity_new
		// and always dismisses; no only dismisses.
		final Dialog dlg = new Dialog(getActivity(), R.style.dialog);
		dlg.setContentView(R.layout.popup_two_button_layout);

		TextView popupMessage = (TextView) dlg.findViewById(R.id.popup_msg);
		popupMessage.setText(R.string.ask_to_move_iad);

		TextView rightButton = (TextView) dlg.findViewById(R.id.right_btn);
		rightButton.setText(android.R.string.yes);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					startActivity(new Intent(getActivity(),IadMainActivity_new.class));
				} catch (Exception e) {}
				dlg.dismiss();
			}
		});

		TextView leftButton = (TextView) dlg.findViewById(R.id.left_btn);
		leftButton.setText(android.R.string.no);
		leftButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dlg.dismiss();
			}
		});

		dlg.show();
	}
	
	@Override
	public void onMoveInnerFragment(String className) {
	}
	

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	
	@Override
	public void onPageSelected(int num) {// 스와이핑할 페이지를 조사하여 호출되는 콜백메소드
		// Only pages 0 and 1 exist; selecting one records it in viewType and loads its list on the
		// first visit only.
		switch(num){
		case KTM_KURAMEE:
			viewType = KTM_KURAMEE;
			requestLoader(isKuramee, KTM_KURAMEE, null);
			break;
		case KTM_TEMPLETE:
			viewType = KTM_TEMPLETE;
			requestLoader(isTemplete, KTM_TEMPLETE, null);
			break;
		}
	}
	
	@Override
	public Boolean handleOnBackPressed() {
		// Returns true to consume the back press only when the panel is open, closing it;
		// otherwise it returns false.
		if(mSlidingThemeDetailView != null && isSlideShow == true){
			mViewCover.setVisibility(View.GONE);
			mSlidingThemeDetailView.hide();
			isSlideShow = false;
			((RelativeLayout) view.findViewById(R.id.ktm_root)).removeView(mSlidingThemeDetailView);
			return true;
		}
		return false;
	}
}
