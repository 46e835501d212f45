/*
 * Shows a category's theme items in a grid beneath a flexible header, and sends taps and likes to
 * detail screens, an editor or a font-download flow. onCreate reads the server type, request type,
 * loader id and category from the arguments. onCreateView then builds the grid, restores the
 * scroll offset and starts the list loader, and onLoadFinished installs the adapter from the first
 * list result. Likes run further loaders through the same loader callbacks. Font downloads pass
 * through popups, a browser fragment, onFragmentResult and installApk, with the downloaded package
 * info kept in a field so that the delayed handlers and onActivityResult can check whether the
 * package is now installed.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.adapter.ThemeRecyclerAdapter;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.popup.BottomPopup;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.popup.CustomPopup.OnCustomPopupListener;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.FontHelper;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.wallpaper.wallpapermaker.WallPaperMakerMake;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.VipHelper;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CategoryDetailThemeFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

	public static final int REQUEST_INSTALL_THEME = 105;;
	private static final int RESULT_DOWNLOAD_FROM_WEBPAGE = 110;
	/**
	 * Package info of the last downloaded APK. installApk and onFragmentResult set it, and
	 * mApplyTheme reads it and clears it once the package is found installed.
	 */
	private PackageInfo mDownloadedThemePackageInfo;

	private int mID;
	private String mReqType;
	private String mServerType;
	private Bundle mBundle;
	/**
	 * Stays null until the first list result arrives, and once set it makes onLoadFinished ignore
	 * every later result.
	 */
	private ThemeItem[] mThemeitems;
	private ObsRecyclerView mRecylerView;
	private IUpdateSpaceListener mListener;
	private CategoryItem mCategoryItem;

	/**
	 * Runs on the looper of the thread that builds the fragment. If the recorded package is now
	 * installed, it clears the record so the popup shows only once and offers to open the
	 * font-change screen; otherwise it just closes the bottom popup.
	 */
	private Handler mApplyTheme = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(mDownloadedThemePackageInfo!=null && VipHelper.isAppExist(getActivity(), mDownloadedThemePackageInfo.packageName)) {
				mDownloadedThemePackageInfo = null;
				CustomPopup.showPopup(getActivity(), CustomPopup.REQ_INSTALL_FONT_APK, getString(R.string.set), getString(R.string.complete_install_font_desc), getAdHeight(), new OnCustomPopupListener() {
					@Override
					public void onConfirm(int requestCode) {
						FontHelper.runFontChangeActivity(getActivity());
						BottomPopup.hidePopup();
					}

					@Override
					public void onCancel() {

					}
				});
			}
			else {
				BottomPopup.hidePopup();
			}
			return false;
		}
	});

	/**
	 * msg.obj must hold the downloaded APK path as a String, which is read here before the popup
	 * so the confirm callback can hand it to installApk.
	 */
	private Handler mInstallHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			final String path = (String)msg.obj;
			CustomPopup.showPopup(getActivity(), CustomPopup.REQ_DOWNLOAD_FONT, getString(R.string.set), getString(R.string.complete_font_apk_download), getAdHeight(), new OnCustomPopupListener() {
				@Override
				public void onCancel() {
					BottomPopup.hidePopup();
				}

				@Override
				public void onConfirm(int requestCode) {
					installApk(path);
				}
			});
			return false;
		}
	});

	/**
	 * Shown after a .ttf download; confirming opens a fixed page in the browser and cancelling
	 * closes the popup.
	 */
	private Handler mTTFHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			CustomPopup.showPopup(getActivity(), CustomPopup.REQ_DOWNLOAD_FONT, getString(R.string.move_to_ttf_manual), getString(R.string.download_ttf_file_desc), getAdHeight(),  new OnCustomPopupListener() {
				@Override
				public void onCancel() {
					BottomPopup.hidePopup();
				}

				@Override
				public void onConfirm(int requestCode) {
					BrowserUtil.openBrowser(getActivity(), "http://goo.gl/RV3VGV");
				}
			});
			return false;
		}
	});

	private final int resource = R.layout.fragment_recycler;
	private View view;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The arguments must carry these keys for the first load; without arguments the fields
		// keep their defaults, so the loader id is 0 and the type strings are null.
		mBundle = getArguments();
		
		if(mBundle != null) {
			mServerType = mBundle.getString("SERVER_TYPE");
			mReqType = mBundle.getString("REQ_TYPE");
			mID = mBundle.getInt("REQ_ID");
			mCategoryItem = (CategoryItem) mBundle.getSerializable("CATEGORY_ITEM");
		}
	}

	@Override
	public View onCreateView(LayoutInflater i, ViewGroup container, Bundle savedInstanceState) {
		view = i.inflate(resource, container, false);
		mRecylerView = (ObsRecyclerView) view.findViewById(R.id.scroll);

		MainFragmentManager mFragmentManager = new MainFragmentManager();
		// Column count depends only on the server type read in onCreate.
		int numberColumn = mFragmentManager.getNumberColumns(mServerType);

		GridLayoutManager gridManager = new GridLayoutManager(getActivity(), numberColumn);

		mRecylerView.setLayoutManager(gridManager);
		mRecylerView.setHasFixedSize(false);
		mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));

		Bundle args = getArguments();
		if (args != null && args.containsKey("ARG_SCROLL_Y")) {
			final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
			// Runs after layout, because scrolling before the grid has measured its children would
			// have no effect. A negative offset on item 0 moves the list up by scrollY pixels; for
			// example, 120 places the first row 120 px above the top.
			ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
				@Override
				public void run() {
					RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
					if(lm == null || !(lm instanceof GridLayoutManager)) return;

					final GridLayoutManager manager = (GridLayoutManager) lm;

					manager.scrollToPositionWithOffset(0, -scrollY);

				}
			});

			// Positions the header background at once for the restored offset, so it does not wait
			// for a scroll event.
			updateFlexibleSpace(scrollY, view);
		} else {
			updateFlexibleSpace(0, view);
		}

		mRecylerView.setScrollViewCallbacks(this);
		// Uses mID as the loader key, so onCreateLoader takes its default branch unless mID equals
		// one of the like request codes.
		onRequestLoader(false, mID, mReqType, mServerType, mCategoryItem);
		return view;
	}
	
	/**
	 * Does nothing when lastLine is true. initLoader reuses a live loader with the same key, which
	 * is why onLoadFinished destroys each loader once it delivers.
	 */
	public void onRequestLoader(boolean lastLine, int loaderKey, String reqType, String serverType, CategoryItem item) {
		if(lastLine) {
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putString("SERVER_TYPE", serverType);
		bundle.putString("REQ_TYPE", reqType);
		bundle.putSerializable("CATEGORY_ITEM", item);


		getLoaderManager().initLoader(loaderKey, bundle, this);

	}

	/**
	 * The key picks the like or unlike branch in onCreateLoader, and the bundle carries the item
	 * and user id that branch reads.
	 */
	public void onJJIMRequestLoader(int loaderKey, ThemeItem item , String serverType, String userId) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("THEME_ITEM", item);
		bundle.putString("SERVER_TYPE", serverType);
		bundle.putString("USER_IDX", userId);

		getLoaderManager().initLoader(loaderKey, bundle, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int loaderKey, Bundle bundle) {

		if(loaderKey == RequestType.REQ_THEME_JJIM) {
			return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM, (ThemeItem) bundle.getSerializable("THEME_ITEM"), bundle.getString("SERVER_TYPE"), bundle.getString("USER_IDX"));
		}
		else  if(loaderKey == RequestType.REQ_THEME_JJIM_CANCEL) {
			return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM_CANCEL, (ThemeItem) bundle.getSerializable("THEME_ITEM"), bundle.getString("SERVER_TYPE"), bundle.getString("USER_IDX"));
		}
		else {
			// Every other key is passed through as the request code, together with the request
			// type, server type and category taken from the bundle.
			return new CommonLoader(getActivity(), loaderKey, bundle.getString("REQ_TYPE"), (bundle.getString("SERVER_TYPE")), (CategoryItem) bundle.getSerializable("CATEGORY_ITEM"));
		}

	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if (data == null) {
			return;
		}
		
		int id = loader.getId();
		try {
			// Destroying the loader by id lets a later initLoader with the same key create a new
			// request rather than return the finished one.
			getLoaderManager().destroyLoader(loader.getId());
		}catch (Exception e) {
			//ignore
		}

		// Like and unlike results also arrive here after the list is set, so they only get their
		// loader destroyed and change nothing on screen.
		if(mThemeitems!=null) {
			return;
		}



		switch(id) {
		// Only these three loader ids are treated as a theme list result; data from any other id
		// is dropped without being used.
		case 1150:
		case 1151:
		case 1152:
			mThemeitems = (ThemeItem[]) data;

			List<Object> themeList = new ArrayList<Object>();
			for(ThemeItem item : mThemeitems){
				themeList.add(item);
			}

			ThemeRecyclerAdapter adapter = new ThemeRecyclerAdapter(getActivity(), mThemeitems, themeList, false);
			adapter.setISendThemeListener(new ISendThemeListener() {
				@Override
				public void onSendTheme(ThemeItem[] themelist, ThemeItem item, int clickPosition) {

					Intent intent;

					switch (item.serverType) {
						case "bg":
						case "ktp":
						case "bg_maker":
						case "ktp_bg":
						case "fb_cover":
							intent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
							intent.putExtra("THEME_ITEM" , item);
							intent.putExtra("SERVER_TYPE", item.serverType);
							break;
						case "nfont":
							// A font item whose stringExtra1 is longer than five characters goes
							// to the download popup instead of the detail screen.
							if (item.stringExtra1 != null && item.stringExtra1.length() > 5) {
								showFontDownloadPopup(item);
								return;
							}
							else {
								intent = new Intent(getActivity(), CommonDetailActivity_new.class);
								intent.putExtra("THEME_ITEM", item);
							}
							break;
						case "gif_wallpaper":
							intent = new Intent(getActivity(), GIFDetailActivity.class);
							intent.putExtra("THEME_ITEM", item);
							break;
						case "diy_wallpaper":
						case "diy_sticker":
							Bundle bundle = new Bundle();
							bundle.putSerializable("ThemeItem", item);
							bundle.putBoolean("edit_Free", true);
							bundle.putInt("type", 1);
							// The editor opens as a fragment inside this screen, so no activity is
							// started.
							moveFragment(WallPaperMakerMake.class, bundle);
							return;
						default:
							intent = new Intent(getActivity(), CommonDetailActivity_new.class);
							intent.putExtra("THEME_ITEM", item);
							break;
					}
					startActivity(intent);
				}

				@Override
				public void onLikeTheme(ThemeItem item) {
					// like_ck picks the direction: an item already liked sends the unlike request,
					// and any other item sends the like request.
					if(item.like_ck) {
						onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, item, mServerType, AccountManager.getUserId(getActivity()));
					}
					else {
						onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, item, mServerType, AccountManager.getUserId(getActivity()));
					}
				}
			});
			
			mRecylerView.setAdapter(adapter);
			break;
		default:

			break;

		}
		
	}

	private void showMoveToDodolPopup() {
		CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_TWO_BTN_POPUP, getString(R.string.move_to_dodol), getString(R.string.not_support_apply_font), getAdHeight(), new OnCustomPopupListener() {
			@Override
			public void onCancel() {
			}

			@Override
			public void onConfirm(int requestCode) {

				BrowserUtil.openBrowser(getActivity(), "market://details?id=com.campmobile.launcher");
			}
		});
	}

	private void showMoveToDownloadPopup(final ThemeItem item){
		CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_FONT, null, getString(R.string.ask_download_font_from_webview), getAdHeight(), new OnCustomPopupListener() {
			@Override
			public void onCancel() {
			}

			@Override
			public void onConfirm(int requestCode) {
				// The popup reports which action the user chose through requestCode, and any code
				// other than these two does nothing.
				if(requestCode==CustomPopup.RESULT_FONT_DOWNLOAD) {
					// With "ext" the URL opens in an outside browser, so no result comes back. Any
					// other value opens the in-app browser fragment, whose result onFragmentResult
					// handles under RESULT_DOWNLOAD_FROM_WEBPAGE.
					if("ext".equals(item.stringExtra2)){
						Toast.makeText(getActivity(), R.string.move_to_dodol_font_download_page, Toast.LENGTH_SHORT).show();
						BrowserUtil.openBrowser(getActivity(), item.stringExtra1);
					}
					else {
						Toast.makeText(getActivity(), R.string.move_to_download_page, Toast.LENGTH_SHORT).show();
						Bundle args = new Bundle();
						args.putString("URL", item.stringExtra1);
						args.putString("TITLE", getString(R.string.font));
						args.putBoolean("POSSIBLE_BACK", true);
						args.putInt("TYPE", 1);

						startFragmentForResult(CommonBrowserFragment.class, args,
								RESULT_DOWNLOAD_FROM_WEBPAGE);
					}

					// Runs for both download paths as soon as the user confirms, before any
					// download has finished.
					FileDownloader.updateDownloadCount(getActivity(), item);
				}
				else if(requestCode==CustomPopup.RESULT_FONT_ISSUE) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("ThemeItem", item);
					startFragment(ReportFontFragment.class, bundle);
				}
			}
		});
	}

	private void showFontDownloadPopup(final ThemeItem item) {
		// The download popup appears only when FontHelper allows a change for this item and the
		// SDK is below N. Every other case shows the showMoveToDodolPopup popup.
		if(FontHelper.isPossibleFontChnage(getActivity(), item.stringExtra2)) {

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				showMoveToDodolPopup();
			}
			else {
				showMoveToDownloadPopup(item);
			}
		}
		else {
			showMoveToDodolPopup();
		}
	}

	private  void installApk(String filePath) {
		File apk = new File(filePath);
		Intent intentInstall = new Intent(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri apkUri = FileProvider.getUriForFile(getActivity(), "com.ogq.phonethemeshop.provider", apk);
			intentInstall.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			intentInstall.setData(apkUri);
			intentInstall.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
			intentInstall.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The package info is recorded before the installer starts, so that mApplyTheme can
			// later check whether the package is installed.
			mDownloadedThemePackageInfo = getActivity().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
		} else {
			intentInstall.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			mDownloadedThemePackageInfo = getActivity().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
		}
		// Started from the parent fragment's activity under REQUEST_INSTALL_THEME.
		getParentFragment().getActivity().startActivityForResult(intentInstall,REQUEST_INSTALL_THEME);
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
		super.onFragmentResult(requestCode, resultCode, bundle);

		if(requestCode == RESULT_DOWNLOAD_FROM_WEBPAGE) {
			// A null bundle or a false DOWNLOAD_CONTENT closes the popup. A missing path or a file
			// that does not exist leaves it open and does nothing.
			if(bundle!=null && bundle.getBoolean("DOWNLOAD_CONTENT")) {
				String downloadedFile = bundle.getString("LAST_DOWNLOAD");
				if(downloadedFile!=null) {

					File file = new File(downloadedFile);
					if(file.exists()) {
						// The check is a substring test on the whole path, so ".ttf" is tested
						// before ".apk", and a path that contains neither is ignored.
						if(downloadedFile.contains(".ttf")) {
							mTTFHandler.sendEmptyMessageDelayed(0, 50);
						}
						else if(downloadedFile.contains(".apk")) {
							mDownloadedThemePackageInfo = getActivity().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
							// An APK whose package is already installed skips the install prompt
							// and goes straight to the apply step.
							if (mDownloadedThemePackageInfo != null && VipHelper.isAppExist(getActivity(), mDownloadedThemePackageInfo.packageName)) {
								mApplyTheme.sendEmptyMessageDelayed(0, 50);
							}
							else {
								Message msg = new Message();
								msg.obj = downloadedFile;
								mInstallHandler.sendMessageDelayed(msg, 50);
							}
						}
					}
				}
			}
			else {
				BottomPopup.hidePopup();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==REQUEST_INSTALL_THEME) {
			// Any result code under the install request triggers the check, because mApplyTheme
			// itself decides by looking up whether the recorded package is installed.
			mApplyTheme.sendEmptyMessageDelayed(0, 50);
		}
		else {
			BottomPopup.hidePopup();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
		this.mListener = listener;
	}
	
	@Override
	public void updateFlexibleSpace(int scrollY) {
		getScrollable().scrollVerticallyTo(scrollY);
		updateFlexibleSpace(scrollY,  getView());
	}

	@Override
	protected void updateFlexibleSpace(int scrollY, View view) {
		// The header background sits at the flexible-space height minus the scroll, never below
		// zero. With a height of 200 px, a scroll of 50 gives 150 and a scroll of 300 gives 0.
		int adjustedScrollY = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
		ViewHelper.setTranslationY(view.findViewById(R.id.list_background), Math.max(0, -scrollY + adjustedScrollY));

		// The listener, if one is set, gets the same offset so it can move its own header views.
		if(mListener != null)
			mListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
	}

	/**
	 * The remaining scroll callbacks are left empty here; this fragment reacts to scrolling only
	 * through updateFlexibleSpace.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
	}

	@Override
	public void onScrollChanged(int scrollY, boolean b, boolean b2, int type) {
	}

	@Override
	public void onDiffYFromTopPosition(float arg0) {

	}

	@Override
	public void adjustScroll(int scrollY) {

	}
	
	@Override
	public void onActionDown(int scrollY) {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

}
