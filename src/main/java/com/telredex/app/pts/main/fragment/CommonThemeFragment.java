/*
 * Shows a grid of theme items fetched by a CommonLoader and routes a tapped item to the screen
 * that fits its server type. onCreate reads the server type, request type, column count and
 * category id from the arguments. onCreateView builds a header sized to the flexible space, adds
 * an upload or sort banner for some server and request types, and starts the loader with the
 * request type as its id. onLoadFinished binds the first result and ignores later ones unless a
 * sort toggle set mbPassThemeItemCheck. Font downloads come back through onFragmentResult and then
 * through delayed handlers, which share mDownloadedThemePackageInfo with installApk.
 */
package com.telredex.app.pts.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.interfaces.IClickEventListener;
import com.telredex.app.pts.main.interfaces.IClickListener;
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
import com.telredex.app.pts.popup.DialogTwoWay;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.FontHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.wallpaper.bgupload.BGUploadActivity;
import com.telredex.app.pts.wallpaper.wallpapermaker.WallPaperMakerMain;
import com.telredex.app.pts.wallpaper.wallpapermaker.WallPaperMakerMake;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.VipHelper;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.net.URLDecoder;

/**
 * The fragment passes itself to initLoader and setScrollViewCallbacks, so it serves as both the
 * loader callbacks and the scroll callbacks for the ObsRecyclerView the base class tracks.
 */
public class CommonThemeFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

    /**
     * onCreateView inflates this layout and looks up the scroll, fragment_root and list_background
     * ids inside it.
     */
    private final int resource = R.layout.fragment_recycler;
    /**
     * Used as the request code when starting the package installer, and checked again in
     * onActivityResult to run the post-install check.
     */
    public static final int REQUEST_INSTALL_THEME = 105;
    /**
     * Request code for the in-app browser used for font downloads; onFragmentResult acts only on
     * this code.
     */
    private static final int RESULT_DOWNLOAD_FROM_WEBPAGE = 110;

    private View view, mHeaderView;
    /**
     * Null until the first load is bound. After that, further load results are dropped unless
     * mbPassThemeItemCheck is set.
     */
    private ThemeItem[] mThemeItems;
    /**
     * Shared by the click handlers. onSendTheme assigns it on each route before the single
     * startActivity call at the end.
     */
    private Intent intent;
    private Bundle mBundle;
    private ObsRecyclerView mRecylerView;
    /**
     * mFlexibleSpaceHeight is the header height in pixels and grows when a banner row is added.
     * mCurrentScrollPosition holds the last scrollY passed to updateFlexibleSpace(int) and is
     * reapplied after each bind.
     */
    private int mFlexibleSpaceHeight, mNumColumns = 3, mCurrentScrollPosition = 0;

    private String mServerType;
    /**
     * mType serves as both the request type and the loader id, and the sort banner changes it.
     * mCategoryId stays -1 when the argument is missing and is read only for category requests.
     */
    private int mType, mCategoryId = -1;
    /**
     * Set by the sort banner just before a reload and reset by the next onLoadFinished, so that
     * result replaces the list already shown.
     */
    private boolean mbPassThemeItemCheck = false;
    /**
     * Package info parsed from the last downloaded APK. installApk and onFragmentResult write it;
     * mApplyTheme reads it and clears it once the package is installed.
     */
    private PackageInfo mDownloadedThemePackageInfo;
    private IClickEventListener iclickEventListener;
    private IUpdateSpaceListener mListener;
    /**
     * Package and activity names for explicit launches. The THEMEBOT pair is checked with
     * isAppExist before the upload view launches it.
     */
    private final static String KTM_PACKAGE_NAME = "kr.mave.kakaothememaker.pts";
    private final static String THEMEBOT_PACKAGE_NAME = "com.telredex.app.themebot";
    private final static String KTM_CLASS_NAME = "kr.mave.kakaothememaker.pts.KTMSplashActivity";
    private final static String THEMEBOT_CLASS_NAME = "com.telredex.app.themebot.MainActivity";

    public void setIClickEventListener(IClickEventListener iclickEventListener) {
        this.iclickEventListener = iclickEventListener;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so all setup goes
     * through the arguments bundle instead.
     */
    public CommonThemeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mServerType stays null, mType stays 0, the grid keeps 3 columns and
        // the category id stays -1.
        if (null != (mBundle = getArguments())) {
            mServerType = mBundle.getString("SERVER_TYPE");
            mType = mBundle.getInt("REQ_TYPE");
            // A missing COLUMNS key falls back to 3. For example, a bundle holding only
            // SERVER_TYPE and REQ_TYPE gives a 3-column grid.
            mNumColumns = mBundle.getInt("COLUMNS", 3);
            mCategoryId = mBundle.getInt("CATEGORYID", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        view = inflater.inflate(resource, container, false);

        mRecylerView = (ObsRecyclerView) view.findViewById(R.id.scroll);
        // Inflated without a parent, so its layout params are set explicitly further down once the
        // final height is known.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
        MainFragmentManager mFragmentManager = new MainFragmentManager();
        // Base header height in pixels for this server type. The branches below may add a banner
        // row on top of it.
        mFlexibleSpaceHeight = mFragmentManager.getHeaderViewSpaceSize(getActivity(), mServerType);

        // Each branch first sets the dummy view to the base height, so any upload or banner row
        // inside layout_upload sits below the shared header area.
        if ("kt30".equals(mServerType) && RequestType.REQ_RECENT_THEME == mType) {
            View dummyView = mHeaderView.findViewById(R.id.dummy_view);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) dummyView.getLayoutParams();
            linearLayoutParams.height = mFlexibleSpaceHeight;
            dummyView.setLayoutParams(linearLayoutParams);

            final View uploadView = LayoutInflater.from(getActivity()).inflate(R.layout.view_upload_kakaotalk, null);

            // Unlike the other branches, this one adds nothing to mFlexibleSpaceHeight and leaves
            // the row INVISIBLE, so the header keeps its base height.
            mHeaderView.findViewById(R.id.layout_upload).setVisibility(View.INVISIBLE);
            ((LinearLayout) mHeaderView.findViewById(R.id.layout_upload)).addView(uploadView);

            uploadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.send(getActivity(), "katalk_upload_clicked", "");

                    // When there is no user id, only the login chooser opens, with
                    // RESULT_LOGIN_FINISH as its request code; the upload does not continue in
                    // this click.
                    if (AccountManager.getUserId(getActivity()) == null) { //login
                        AccountManager mAccountManager = new AccountManager();
                        mAccountManager.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                    } else {
                        // If the package manager does not know the app, the popup offers its store
                        // page instead of launching it.
                        if (!isAppExist(THEMEBOT_PACKAGE_NAME)) {
                            CustomPopup.showPopup(getActivity(), CustomPopup.REQ_REQUIRED_THEME, null, getString(R.string.ask_install_themebot), 0, new CustomPopup.OnCustomPopupListener() {
                                public void onCancel() {
                                }

								@Override
								public void onConfirm(int type) {
	                                BrowserUtil.openBrowser(getActivity(), "market://details?id=" + THEMEBOT_PACKAGE_NAME);
	                                BottomPopup.hidePopup();
								}
                            });
                        } else {
                            intent = new Intent(Intent.ACTION_MAIN);
                            intent.setClassName(THEMEBOT_PACKAGE_NAME, THEMEBOT_CLASS_NAME);
                            // With CLEAR_TOP and SINGLE_TOP, an instance of the activity already
                            // running in the task is brought forward and gets the intent, instead
                            // of a new one being stacked.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                }
            });
        } else if ("bg".equals(mServerType) && (RequestType.REQ_RECENT_THEME == mType)) {
            View dummyView = mHeaderView.findViewById(R.id.dummy_view);
            LinearLayout.LayoutParams dummyViewlinearLayoutParams = (LinearLayout.LayoutParams) dummyView.getLayoutParams();
            dummyViewlinearLayoutParams.height = mFlexibleSpaceHeight;
            dummyView.setLayoutParams(dummyViewlinearLayoutParams);

            // Adds the upload row height, 58.33dp in pixels. At a density of 3.0 that is about
            // 175px, so a base height of 600 becomes roughly 775.
            mFlexibleSpaceHeight += DisplayHelper.PxFromDp(getActivity(), 58.33f);

            final View uploadView = LayoutInflater.from(getActivity()).inflate(R.layout.view_upload_wallpaper, null);

            mHeaderView.findViewById(R.id.layout_upload).setVisibility(View.VISIBLE);
            ((LinearLayout) mHeaderView.findViewById(R.id.layout_upload)).addView(uploadView);

            uploadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.send(getActivity(), "wallpaper_upload_clicked", "");

                    if (AccountManager.getUserId(getActivity()) == null) { //login
                        AccountManager mAccountManager = new AccountManager();
                        mAccountManager.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                    } else {
                        //새배경화면 다이얼로그를 보여줌.
                        DialogTwoWay.showPopup(getActivity(), DialogTwoWay.WALLPAPER, new IClickListener() {
							
							@Override
							public void onIClick(int event) {
								// The dialog reports which choice was tapped: upload opens
								// BGUploadActivity and make opens WallPaperMakerMain. Any other
								// event does nothing.
								switch (event) {
								case DialogTwoWay.WALLPAPER_UPLOAD:
									  // A local declared in one case label stays in scope for the
									  // whole switch, so the assignment in the next case also
									  // targets this local, not the fragment's intent field.
									  Intent intent = new Intent(getActivity(), BGUploadActivity.class);
				                        startActivity(intent);
									break;
									
								case DialogTwoWay.WALLPAPER_MAKE:
									
									Analytics_new.send(getContext(), "배경화면", "문구 배경 만들기", "버튼클릭");
									
									intent = new Intent(getActivity(), WallPaperMakerMain.class);
									startActivity(intent);
									
								
								}
							}
						});

                    }
                }
            });
        } else {
            // kt30 and dodol_launcher get the sort banner only for the two themebot request types.
            // Other types leave the header at its base layout.
            if ("kt30".equals(mServerType) || "dodol_launcher".equals(mServerType)) {
                if (RequestType.REQ_RECENT_THEMEBOT == mType || RequestType.REQ_POP_THEMEBOT == mType) {
                    View dummyView = mHeaderView.findViewById(R.id.dummy_view);
                    LinearLayout.LayoutParams dummyViewlinearLayoutParams = (LinearLayout.LayoutParams) dummyView.getLayoutParams();
                    dummyViewlinearLayoutParams.height = mFlexibleSpaceHeight;
                    dummyView.setLayoutParams(dummyViewlinearLayoutParams);
                    // Adds the 40dp banner row to the header height, in pixels.
                    mFlexibleSpaceHeight += DisplayHelper.PxFromDp(getActivity(), 40f);

                    final View alertBanner = LayoutInflater.from(getActivity()).inflate(R.layout.view_guide_banner, null);
                    mHeaderView.findViewById(R.id.layout_upload).setVisibility(View.VISIBLE);
                    ((LinearLayout) mHeaderView.findViewById(R.id.layout_upload)).addView(alertBanner);

                    final TextView tvThemeType = (TextView) alertBanner.findViewById(R.id.txt_pc_theme_type);

                    alertBanner.findViewById(R.id.layout_type_changed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before the reload so onLoadFinished replaces the current list
                            // instead of dropping the new result.
                            mbPassThemeItemCheck = true;

                            // mType is flipped first so the next tap toggles back. The other type
                            // is requested under its own loader id, and the label shows the order
                            // now in effect.
                            if (mType == RequestType.REQ_RECENT_THEMEBOT) {
                                mType = RequestType.REQ_POP_THEMEBOT;
                                onRequestLoader(false, RequestType.REQ_POP_THEMEBOT, mServerType);
                                tvThemeType.setText(R.string.order_by_popular);
                            } else if (mType == RequestType.REQ_POP_THEMEBOT) {
                                mType = RequestType.REQ_RECENT_THEMEBOT;
                                onRequestLoader(false, RequestType.REQ_RECENT_THEMEBOT, mServerType);
                                tvThemeType.setText(R.string.order_by_latest);
                            }
                        }
                    });
                }
            }

            else if (mServerType.equals("themebot")) {
                View dummyView = mHeaderView.findViewById(R.id.dummy_view);
                LinearLayout.LayoutParams dummyViewlinearLayoutParams = (LinearLayout.LayoutParams) dummyView.getLayoutParams();
                dummyViewlinearLayoutParams.height = mFlexibleSpaceHeight;
                dummyView.setLayoutParams(dummyViewlinearLayoutParams);

                mFlexibleSpaceHeight += DisplayHelper.PxFromDp(getActivity(), 40f);

                final View alertBanner = LayoutInflater.from(getActivity()).inflate(R.layout.view_guide_banner, null);

                mHeaderView.findViewById(R.id.layout_upload).setVisibility(View.VISIBLE);
                ((LinearLayout) mHeaderView.findViewById(R.id.layout_upload)).addView(alertBanner);

                final TextView tvThemeType = (TextView) alertBanner.findViewById(R.id.txt_pc_theme_type);

                alertBanner.findViewById(R.id.layout_type_changed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mbPassThemeItemCheck = true;

                        // Any other mType matches neither branch, so no reload starts even though
                        // the flag above has already been set.
                        if (mType == RequestType.REQ_KAKAO_THEMEBOT_RECENT) {
                            mType = RequestType.REQ_KAKAO_THEMEBOT_POP;
                            onRequestLoader(false, RequestType.REQ_KAKAO_THEMEBOT_POP, mServerType);
                            tvThemeType.setText(R.string.order_by_popular);
                        } else if (mType == RequestType.REQ_KAKAO_THEMEBOT_POP) {
                            mType = RequestType.REQ_KAKAO_THEMEBOT_RECENT;
                            onRequestLoader(false, RequestType.REQ_KAKAO_THEMEBOT_RECENT, mServerType);
                            tvThemeType.setText(R.string.order_by_latest);
                        }
                    }
                });
            }
        }

        if ("dodol_launcher".equals(mServerType) && (RequestType.REQ_ITEM_LIST_RECENT_VIP == mType || RequestType.REQ_ITEM_LIST_RECENT_KONG == mType)) {
            mFlexibleSpaceHeight = mFragmentManager.getHeaderViewSpaceSize(getActivity(), "dodol_launcher_pc");
        }

        // For VIP and KONG recent lists, the height is replaced by the dodol_launcher_pc size
        // whatever the server type, which discards any banner height added above.
        if (RequestType.REQ_ITEM_LIST_RECENT_VIP == mType || RequestType.REQ_ITEM_LIST_RECENT_KONG == mType) {
            mFlexibleSpaceHeight = mFragmentManager.getHeaderViewSpaceSize(getActivity(), "dodol_launcher_pc");
        }

        // Fixes the header to the final mFlexibleSpaceHeight. The params are GridLayoutManager
        // params because the header is handed to setCommonAdapter with the grid.
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight));

        // Item sizes are not fixed, so the RecyclerView re-measures as content changes.
        mRecylerView.setHasFixedSize(false);
        // Gives the scroll view fragment_root as the view group to use for touch interception.
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));

        final Bundle args = getArguments();
        // Restores a scroll passed in the arguments. The offset is scrollY modulo the header
        // height; for example, scrollY 700 with a height of 600 scrolls item 0 up by 100px.
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            // Deferred until after layout so the layout manager and its children exist when the
            // scroll is applied.
            ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
                @Override
                public void run() {
                    int offset = scrollY % mFlexibleSpaceHeight;
                    RecyclerView.LayoutManager layoutManager = mRecylerView.getLayoutManager();

                    if (layoutManager != null) {
                        if (layoutManager instanceof GridLayoutManager) {
                            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(0, -offset);
                        }
                    }
                }
            });
            // Moves the list background right away to match the restored scroll, before the
            // deferred scroll runs.
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }

        mRecylerView.setScrollViewCallbacks(this);
        // Starts the first load, with loader id mType. The result is handled in onLoadFinished.
        onRequestLoader(false, mType, mServerType);

        return view;
    }

    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        mListener = listener;
    }

    /**
     * Only records the position. The two-argument overload moves views, and onLoadFinished
     * reapplies this value.
     */
    @Override
    public void updateFlexibleSpace(int scrollY) {
        mCurrentScrollPosition = scrollY;
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        View mListBackgroundView;
        mListBackgroundView = view.findViewById(R.id.list_background);
        // The background starts at the header's bottom edge and rises as the list scrolls,
        // stopping at 0. With a height of 600, scrollY 250 gives 350 and scrollY 800 gives 0.
        ViewHelper.setTranslationY(mListBackgroundView, Math.max(0, -scrollY + mFlexibleSpaceHeight));
        // Passes the same scrollY and the recycler view to the listener, so its owner can move its
        // own header in step.
        if (mListener != null) {
            View mRecyler = view.findViewById(R.id.scroll);
            mListener.setOnIUpdateSpace(scrollY, mRecyler);
        }
    }

    @Override
    public void onDiffYFromTopPosition(float paramFloat) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean dragging, boolean scrollToUp, int diff) {

    }

    @Override
    public void adjustScroll(int scrollY) {
    }

    /**
     * When locale is true nothing is requested. Otherwise type becomes the loader id and
     * serverType travels in the loader arguments.
     */
    public void onRequestLoader(boolean locale, int type, String serverType) {
        if (locale) {
            return;
        } else {
            //UI loader Interface code
            Bundle bundle = new Bundle();
            bundle.putString("SERVER_TYPE", serverType);
            // LoaderManager.initLoader reuses an existing loader with the same id instead of
            // creating a new one, so a repeated id does not start a fresh request by itself.
            getLoaderManager().initLoader(type, bundle, this);
        }
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Every newly created loader shows the progress dialog; onLoadFinished hides it.
        showProgressDialog();
        // Category requests carry a CategoryItem holding mCategoryId, which is -1 when the
        // argument was missing. All other types send only the server type.
        if (RequestType.REQ_ITEM_LIST_CATEGORY == id) {
            CategoryItem item = new CategoryItem();
            item.id = mCategoryId;
            return new CommonLoader(getActivity(), id, null, args.getString("SERVER_TYPE"), item);
        } else {
            return new CommonLoader(getActivity(), id, args.getString("SERVER_TYPE"));
        }
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // Hidden before any other check, so the null path and the detached path also close the
        // dialog.
        hideProgressDialog();
        // Null data ends here. The loader is destroyed so a later initLoader with the same id
        // creates a fresh one.
        if (null == data) {
            if (isAdded()) getLoaderManager().destroyLoader(loader.getId());
            return;
        }

        // Once detached, there is no activity to build the adapter with.
        if (!isAdded()) {
            return;
        }

        try {
            int id = loader.getId();

            // Destroys the finished id on both of the activity's loader managers. An exception
            // from either call is ignored and binding continues.
            try {
                getActivity().getLoaderManager().destroyLoader(loader.getId());
                getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
            } catch (Exception e) {

            }

            // The first result always binds. Later results are dropped while a list exists, unless
            // a sort toggle set the flag, which is consumed here.
            if (mbPassThemeItemCheck) {
                mbPassThemeItemCheck = false;
            } else {
                if (mThemeItems != null) {
                    return;
                }
            }

            // All listed request types deliver a ThemeItem array. An id not listed binds nothing
            // but still reaches the scroll restore below.
            switch (id) {
                case RequestType.REQ_KAKAO_THEMEBOT_RECENT:
                case RequestType.REQ_KAKAO_THEMEBOT_POP:
                case RequestType.REQ_ONELINE:
                case RequestType.REQ_ONELINE_POP:
                case RequestType.REQ_RECENT_THEMEBOT:
                case RequestType.REQ_POP_THEMEBOT:
                case RequestType.REQ_ITEM_LIST_RECENT_VIP:
                case RequestType.REQ_ITEM_LIST_RECENT_KONG:
                case RequestType.REQ_ITEM_LIST_CATEGORY:
                case RequestType.REQ_RECENT_THEME:
                case RequestType.REQ_POP_THEME:
                    mThemeItems = (ThemeItem[]) data;
                    // The adapter gets the header view, the column count and the server type. Taps
                    // come back through onSendTheme with the list, the item and its position.
                    setCommonAdapter(mRecylerView, mThemeItems, mHeaderView, id, mNumColumns, mServerType, new ISendThemeListener() {

                        @Override
                        public void onSendTheme(ThemeItem[] list, ThemeItem item, int position) {
                            // Set on every tap before routing, including the routes that return
                            // early.
                            Analytics_new.LABEL_TYPE = "3";
                            // Image-like types return the image to the caller when the host
                            // activity was opened to pick one. If the cast or check throws, the
                            // catch falls through to the wallpaper detail screen.
                            if (item.serverType.equals("bg") || item.serverType.equals("ktp")
                                || item.serverType.equals("fb_cover") || "bg_maker".equals(item.serverType)
                                || "ktp_bg".equals(item.serverType)) {
                                try {

                                    if (((BaseActivity) getActivity()).isPickIntent(getActivity())) {
                                        sendImageAnotherApp(item);
                                        return;
                                    }
                                } catch (Exception e) {

                                }

                                intent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
                                intent.putExtra("THEME_ITEM", item);
                                intent.putExtra("SERVER_TYPE", item.serverType);

            			    
                            } else if (item.serverType.equals("gif_wallpaper")) {
                                // The GIF detail screen receives only THEME_ITEM, with no
                                // SERVER_TYPE extra.
                                intent = new Intent(getActivity(), GIFDetailActivity.class);
                                intent.putExtra("THEME_ITEM", item);
                            } else if (item.serverType.equals("diy_wallpaper") || item.serverType.equals("diy_sticker")) {
						
                                //DIY 일경우 다운로드 없이 바로 진입
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("ThemeItem", item);
                                // 무료전용
                                mBundle.putBoolean("edit_Free", true);
                                // Opens the maker in its free mode with type 1.
                                mBundle.putInt("type", 1);
							
                                // Stickers also get no_edit, which wallpapers do not.
                                if (item.serverType.equals("diy_sticker")) {
                                    mBundle.putBoolean("no_edit", true);
                                }
                                // The download count is updated here because this route opens no
                                // detail screen that could count it.
                                FileDownloader.updateDownloadCount(getActivity(), item);
                                moveFragment(WallPaperMakerMake.class, mBundle);
                                return;
                            } else if (item.serverType.equals("nfont")) {
							
                                // fonts with a download link get the download popup instead of the detail screen
                                if (item.stringExtra1 == null || item.stringExtra1.length() <= 5) {									intent = new Intent(getActivity(),
                                        CommonDetailActivity_new.class);
                                    intent.putExtra("THEME_ITEM", item);

                                } else {
							
                                    // Reached when stringExtra1 is longer than 5 characters. A
                                    // 3-character value, for example, opens the detail screen
                                    // instead. The return skips the shared startActivity below.
                                    showFontDownloadPopup(item);

                                    return;
                                }
                            } else if (item.serverType.equals("pts_shop")) {
                                // Shop items open stringExtra1 in the browser and count as
                                // downloads. No detail screen opens.
                                Analytics_new.send(getContext(), "PTS Shop", "PTS 샵 탭 내 액션", "컨탠츠 클릭");
                                BrowserUtil.openBrowser(getContext(), item.stringExtra1);
                                FileDownloader.updateDownloadCount(getContext(), item);

                                return;

                            } else {

                                // Any server type not matched above opens the generic detail
                                // screen with the item.
                                intent = new Intent(getActivity(), CommonDetailActivity_new.class);
                                intent.putExtra("THEME_ITEM", item);
					
                            }

                            //각자 디테일로 넘어가는거
                            getActivity().startActivity(intent);

                        }

                        // Like events are not handled by this fragment.
                        @Override
                        public void onLikeTheme(ThemeItem item) {

                        }
                    });
                    break;

            }

            // After binding, reapplies the saved scroll using the same modulo rule as the restore
            // in onCreateView. It is skipped when the position is 0.
            if (mCurrentScrollPosition != 0) {
                int offset = mCurrentScrollPosition % mFlexibleSpaceHeight;
                RecyclerView.LayoutManager layoutManager = mRecylerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof GridLayoutManager) {
                        ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(0, -offset);
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void onActionDown(int scrollY) {

    }

    /**
     * Shown whenever this route cannot apply the font. Confirm opens a store page in the browser;
     * cancel only closes the popup.
     */
    private void showMoveToDodolPopup() {
        CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_TWO_BTN_POPUP, getString(R.string.move_to_dodol),
            getString(R.string.not_support_apply_font), getAdHeight(),
            new CustomPopup.OnCustomPopupListener() {
                @Override
                public void onConfirm(int type) {
                    BrowserUtil.openBrowser(getActivity(), "market://details?id=com.campmobile.launcher");
                }

                @Override
                public void onCancel() {
                }
            });
    }

    /**
     * One popup with two actions, where type tells which one was chosen. Download depends on
     * stringExtra2, and report opens ReportFontFragment with the item.
     */
    private void showMoveToDownloadPopup(final ThemeItem item) {
        // 1: download the font, 2: report the font
        CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_FONT, null,
            getString(R.string.ask_download_font_from_webview), getAdHeight(),
            new CustomPopup.OnCustomPopupListener() {
                @Override
                public void onConfirm(int type) {
                    if (type == CustomPopup.RESULT_FONT_DOWNLOAD) {
                        // When stringExtra2 is "ext", the link opens in an outside browser.
                        // Otherwise CommonBrowserFragment opens in-app with
                        // RESULT_DOWNLOAD_FROM_WEBPAGE, so the downloaded file comes back through
                        // onFragmentResult.
                        if ("ext".equals(item.stringExtra2)) {
                            Toast.makeText(getActivity(), R.string.move_to_dodol_font_download_page, Toast.LENGTH_SHORT).show();
                            BrowserUtil.openBrowser(getActivity(), item.stringExtra1);
                        } else {
                            Toast.makeText(getActivity(), R.string.move_to_download_page, Toast.LENGTH_SHORT).show();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("URL", item.stringExtra1);
                            mBundle.putString("TITLE", getString(R.string.font));
                            mBundle.putBoolean("POSSIBLE_BACK", true);
                            mBundle.putInt("TYPE", 1);
                            startFragmentForResult(CommonBrowserFragment.class, mBundle, RESULT_DOWNLOAD_FROM_WEBPAGE);
                        }
                        // The count is updated on both download routes as soon as the choice is
                        // made, before any file has arrived.
                        FileDownloader.updateDownloadCount(getActivity(), item);
                    } else if (type == CustomPopup.RESULT_FONT_ISSUE) {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("ThemeItem", item);
                        startFragment(ReportFontFragment.class, mBundle);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
    }

    private void showFontDownloadPopup(final ThemeItem item) {

        // The download popup appears only when FontHelper allows a font change for stringExtra2
        // and the device runs below Android N. Android N and newer, or an unsupported font, always
        // get the move popup.
        if (FontHelper.isPossibleFontChnage(getActivity(), item.stringExtra2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showMoveToDodolPopup();
            } else {
                showMoveToDownloadPopup(item);
            }
        } else {
            showMoveToDodolPopup();
        }
    }

    /**
     * Checks whether the package from the last downloaded APK is now installed. If it is, the
     * stored info is cleared and a popup offers the font change screen. If it is not installed, or
     * nothing is stored, only the bottom popup is hidden.
     */
    private Handler mApplyTheme = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            if (mDownloadedThemePackageInfo != null) {
                if (!VipHelper.isAppExist(getActivity(), mDownloadedThemePackageInfo.packageName)) {
                    BottomPopup.hidePopup();

                } else {
                    mDownloadedThemePackageInfo = null;
                    CustomPopup.showPopup(getActivity(), CustomPopup.REQ_INSTALL_FONT_APK, getString(R.string.set),
                        getString(R.string.complete_install_font_desc),
                        getAdHeight(), new CustomPopup.OnCustomPopupListener() {

                            public void onConfirm(int type) {
                                FontHelper.runFontChangeActivity(getActivity());
                                BottomPopup.hidePopup();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                }

            } else {
                BottomPopup.hidePopup();
            }
            return false;
        }
    });

    /**
     * The message obj carries the APK path from onFragmentResult. Confirm starts the install and
     * cancel hides the bottom popup.
     */
    private Handler mInstallHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            final String path = (String) msg.obj;
            CustomPopup.showPopup(getActivity(), CustomPopup.REQ_DOWNLOAD_FONT, getString(R.string.set),
                getString(R.string.complete_font_apk_download),
                getAdHeight(), new CustomPopup.OnCustomPopupListener() {

                    public void onCancel() {
                        BottomPopup.hidePopup();
                    }

                    @Override
                    public void onConfirm(int type) {
                        installApk(path);
                    }
                });

            return false;
        }
    });

    /**
     * A downloaded TTF cannot be installed here, so the popup offers a manual guide in the browser
     * instead.
     */
    private Handler mTTFHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            CustomPopup.showPopup(getActivity(), CustomPopup.REQ_DOWNLOAD_FONT, getString(R.string.move_to_ttf_manual),
                getString(R.string.download_ttf_file_desc),
                getAdHeight(), new CustomPopup.OnCustomPopupListener() {

                    public void onCancel() {
                        BottomPopup.hidePopup();
                    }

                    @Override
                    public void onConfirm(int type) {
                        BrowserUtil.openBrowser(getActivity(), "http://goo.gl/RV3VGV");
                    }
                });

            return false;
        }
    });

    /**
     * Loads the item's thumbnail on a worker thread, saves it as a file, and returns a file URI to
     * the activity that asked for an image. Every path finishes the activity: RESULT_OK with the
     * URI, or RESULT_CANCELED when there is no bitmap or an exception occurs.
     */
    private void sendImageAnotherApp(final ThemeItem item) {
        showProgressDialog();
        Thread thread = new Thread(new Runnable() {

            public void run() {
                // Runs on the worker thread, so the fetch does not block the UI.
                final Bitmap bm = ImageManager3.getInstance(getActivity()).getBitmap(item.thumbUrl);
                if (bm != null) {
                    final File file = saveBitmapASFile(bm);
                    try {
                        final Uri imageUri = Uri.parse("file://" + URLDecoder.decode(file.getAbsolutePath(), "utf-8"));
                        getActivity().runOnUiThread(new Runnable() {

                            public void run() {
                                // Runs on the UI thread, where the dialog and the activity result
                                // are handled.
                                hideProgressDialog();

                                // Reuses the activity's own incoming intent as the result, with
                                // only its data replaced by the image URI.
                                Intent intent = getActivity().getIntent();
                                intent.setData(imageUri);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        });
                    } catch (Exception e) {
                        // Reached when decoding the path or posting to the UI thread throws; the
                        // pick is cancelled.
                        getActivity().setResult(Activity.RESULT_CANCELED);
                        getActivity().finish();
                    }
                } else {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }
            }
        });
        thread.start();
    }

    /**
     * Saves into data/<package>/wallpaper under external storage, or into iconnect/wallpaper when
     * the first directory cannot be created. If neither exists, the first path is still passed,
     * and whatever ImageManager3 returns is returned.
     */
    private File saveBitmapASFile(Bitmap bm) {
        File file = null;
        File dir = Environment.getExternalStorageDirectory();
        File iconnectFile = new File(dir, "data/" + getActivity().getPackageName() + "/wallpaper");

        if (!iconnectFile.exists()) {
            iconnectFile.mkdirs();
        }

        if (iconnectFile.exists()) {
            file = ImageManager3.getInstance(getActivity()).saveBitmapAsFile(bm, iconnectFile.getAbsolutePath());
        } else {
            File fallbackDir = new File(Environment.getExternalStorageDirectory() + "/iconnect/wallpaper");
            if (!fallbackDir.exists()) {
                fallbackDir.mkdirs();
            }

            if (fallbackDir.exists()) {
                file = ImageManager3.getInstance(getActivity()).saveBitmapAsFile(bm, fallbackDir.getAbsolutePath());
            } else {
                file = ImageManager3.getInstance(getActivity()).saveBitmapAsFile(bm, iconnectFile.getAbsolutePath());
            }
        }

        return file;
    }

    /**
     * Returns true only when getApplicationInfo finds the package. A null name or
     * NameNotFoundException gives false.
     */
    private boolean isAppExist(String packageName) {
        if (packageName == null) {
            return false;
        }

        try {
            getActivity().getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Starts the system installer for the APK at path. The result goes to the parent fragment's
     * activity under REQUEST_INSTALL_THEME, after which onActivityResult runs the install check.
     */
    private void installApk(String path) {
        File applicationFile = new File(path);
        Intent application = new Intent(Intent.ACTION_VIEW);
        application.setDataAndType(Uri.fromFile(applicationFile), "application/vnd.android.package-archive");


        // Read before the install so mApplyTheme can later check this package name. It is null
        // when the archive cannot be parsed.
        mDownloadedThemePackageInfo = getActivity().getPackageManager().getPackageArchiveInfo(applicationFile.getAbsolutePath(), 0);

        if (mDownloadedThemePackageInfo != null) {
            Log.d("tag", "설치할 패키지명 " + mDownloadedThemePackageInfo.packageName);
        }

        getParentFragment().getActivity().startActivityForResult(application, REQUEST_INSTALL_THEME);
    }

    /**
     * Handles the browser download. A TTF leads to the manual popup, an already installed APK to
     * the apply popup, and any other APK to the install popup. With no DOWNLOAD_CONTENT flag, the
     * bottom popup is hidden.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (requestCode == RESULT_DOWNLOAD_FROM_WEBPAGE) {
            if (data != null && data.getBoolean("DOWNLOAD_CONTENT")) {
                String path = data.getString("LAST_DOWNLOAD");
                if (path != null) {
                    File file = new File(path);

                    if (file.exists()) {
                        // contains matches ".ttf" anywhere in the path, and it is checked before
                        // ".apk". A path holding both is therefore treated as a TTF.
                        if (path.contains(".ttf")) {
                            // The 50ms delay shows the popup after this result callback has
                            // returned.
                            mTTFHandler.sendEmptyMessageDelayed(0, 50);
                        } else if (path.contains(".apk")) {
                            mDownloadedThemePackageInfo = getActivity().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);


                            if (mDownloadedThemePackageInfo != null) {
                                // When the package is already installed, the install popup is
                                // skipped and the apply check runs.
                                if (VipHelper.isAppExist(getActivity(), mDownloadedThemePackageInfo.packageName)) {
                                    mApplyTheme.sendEmptyMessageDelayed(0, 50);
                                    return;
                                }
                            }

                            // The path travels in msg.obj for mInstallHandler.
                            Message msg = new Message();
                            msg.obj = path;
                            mInstallHandler.sendMessageDelayed(msg, 50);
                        }
                    }
                }
            } else {
                BottomPopup.hidePopup();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After the installer returns, the check runs whatever resultCode says, and mApplyTheme
        // decides from the package manager. Any other request code only hides the bottom popup.
        if (requestCode == REQUEST_INSTALL_THEME) {
            mApplyTheme.sendEmptyMessageDelayed(0, 50);
        } else {
            BottomPopup.hidePopup();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
