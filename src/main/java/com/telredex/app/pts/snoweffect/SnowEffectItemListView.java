/*
 * Shows a three-column grid of fall-effect themes loaded from a theme server, a toggle that turns
 * the falling-effect service on or off, and a bottom bar that switches to other wallpaper screens.
 * onCreateView builds the title bar, grid, header and bottom menu, then calls init to reflect the
 * stored state, and then sends the list request. The reply reaches mRequestResult, which installs
 * a FallEffectAdapter. A thumbnail tap goes through onThumbClicked, which checks for a required
 * app and for the effect app and its version before it opens the detail screen. If the effect app
 * is missing, downloadAppFile fetches an APK and launches the installer. The toggle and init share
 * the on/off flags in SharePref and the chosen theme label stored in Pref.
 */
package com.telredex.app.pts.snoweffect;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.FallEffectAdapter;
import com.telredex.app.pts.main.fragment.CollectionsFragment;
import com.telredex.app.pts.main.fragment.CommonThemeMainFragment;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.popup.FallEffectSettingPopup;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.SharePref;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fragment that hosts the effect theme grid and also serves as the adapter's thumbnail click
 * listener.
 */
public class SnowEffectItemListView extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> implements IThumbItemClickListener {
    /**
     * Root view inflated in onCreateView; every findViewById and updateFlexibleSpace call goes
     * through it.
     */
    private View mThisView;
    private TitleBar mTitleBar;
    private LinearLayout mBottomMenuLayout;
    private IUpdateSpaceListener mListener;
    private ObsRecyclerView mRecylerView;
    /**
     * Written only by updateFlexibleSpace(int).
     */
    private int mCurrentScrollPosition = 0;
    /**
     * Zero-height header handed to the adapter as position 0, the cell the span lookup widens to
     * the full row.
     */
    private View mHeaderView;

    private ImageView mBtnToggle;

    private ImageView mImageThumb;
    private TextView mThemeTitle;

    /**
     * Package of the companion app that both the toggle and the detail screen require to be
     * installed.
     */
    private static final String FALLEFFECT_PKG = "com.telredex.app.pts.falleffect";

    /**
     * Codes 103 and 402 are handled on return, in onFragmentResult and onActivityResult. Code 102,
     * used for the install intent, is not checked in onActivityResult.
     */
    private static final int REQUEST_SNOW_EFFECT_DETAIL = 103;
    private static final int REQUEST_INSTALL_THEME = 102;
    private static final int REQUEST_UNINSTALL_THEME = 402;

    private FrameLayout mFrameLayout;
    /**
     * Latest download task, kept so cancelRequest can stop it; being static, every instance of
     * this fragment shares the reference.
     */
    public static AsyncTask<?, ?, ?> mTask;
    /**
     * Package info parsed from the downloaded APK, set in onPostExecute.
     */
    private PackageInfo mDownloadedThemePackageInfo;

    /**
     * Receives the server reply as a ThemeItem array in msg.obj; a null reply leaves the grid
     * unchanged. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mRequestResult = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ThemeItem[] themeItemList = (ThemeItem[]) msg.obj;
            if (themeItemList != null) {
                FallEffectAdapter fallEffectAdapter = new FallEffectAdapter(getActivity(), themeItemList, mHeaderView);
                fallEffectAdapter.setOnThumbClick(SnowEffectItemListView.this);
                mRecylerView.setAdapter(fallEffectAdapter);
            }
            return false;
        }
    });

    /**
     * Queues the download as a message so it runs on the main looper after onActivityResult has
     * returned.
     */
    private Handler mDownloadHander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            downloadAppFile();
            return false;
        }
    });

    /**
     * Reruns init so the label, thumbnail and toggle reflect whatever the detail screen saved.
     */
    private Handler mRefreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            init();
            return false;
        }
    });

    /**
     * Listener used by updateFlexibleSpace(int, View); if it is never set, that method does
     * nothing.
     */
    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        mListener = listener;
    }

    /**
     * Builds the screen in a fixed order: UI setup comes first, then init so the toggle shows the
     * saved state at once, and last the network request whose reply fills the grid.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.view_snow_effect_theme_list, null);
        mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleName(getString(R.string.fall_effect_theme));
        mTitleBar.setSnowEffectView();
        mTitleBar.hideLIne();
        mTitleBar.setLeftBtnImage(R.drawable.btn_home_b);
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                // A canceled result is set before going back, so the caller sees no selection.
                setResult(Activity.RESULT_CANCELED, null);
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {
                FallEffectSettingPopup popup = new FallEffectSettingPopup();
                popup.showFallEffectSettingPopup((BaseActivity) getActivity(), SnowEffectItemListView.this);
            }
        });
        mFrameLayout = (FrameLayout) mThisView.findViewById(R.id.title_layout);
        mFrameLayout.addView(mTitleBar);

        mBtnToggle = (ImageView) mThisView.findViewById(R.id.btn_toggle);

        mThemeTitle = (TextView) mThisView.findViewById(R.id.theme_content);
        mImageThumb = (ImageView) mThisView.findViewById(R.id.img_fall_img);

        mRecylerView = (ObsRecyclerView) mThisView.findViewById(R.id.scroll);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecylerView.setLayoutManager(gridLayoutManager);

        // The header row spans the full width of the grid
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, position 0 takes all 3 spans and fills its own row, and positions
                // 1, 2 and 3 take one span each to share the second row.
                int type=0;
                if(position == 0){
                    type = 3;
                }else {
                    type = 1;
                }
                return type;
            }
        });

        mRecylerView.setHasFixedSize(false);
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) mThisView.findViewById(R.id.fragment_root));

        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
        // With a zero flexible-space height, the header row takes no visible space.
        mFlexibleSpaceHeight = 0;
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight));

        Bundle args = getArguments();
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {

            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
                @Override
                public void run() {
                    // The offset is the restored scroll inside one header height. For example,
                    // with a height of 200 and scrollY 450, the offset is 50 and position 0 is
                    // shifted up 50 pixels. With the height of 0 set above, the offset is 0.
                    int offset = mFlexibleSpaceHeight > 0 ? scrollY % mFlexibleSpaceHeight : 0;
                    RecyclerView.LayoutManager layoutManager = mRecylerView.getLayoutManager();
                    if (layoutManager == null) return;
                    if (layoutManager instanceof GridLayoutManager) {
                        ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(0, -offset);
                    }
                }
            });
            // Reports the restored scroll position to the listener so the surrounding layout can
            // match it.
            updateFlexibleSpace(scrollY, mThisView);
        } else {
            updateFlexibleSpace(0, mThisView);
        }

        mRecylerView.setScrollViewCallbacks(this);
        mBtnToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SnowEffectHelper.startService(getActivity());
                SharePref.FallEffectData data = SharePref.loadPref();
                // Either flag counts as "on": both flags are cleared and saved, the button is
                // deselected and the service is stopped. Otherwise a theme label and the installed
                // app are both required.
                if (data.useControl == true || data.useEffect == true) {
                    data.useControl = false;
                    data.useEffect = false;
                    SharePref.savePref(data);
                    mBtnToggle.setSelected(false);
                    SnowEffectHelper.stopService(getActivity());
                } else {
                    // A null label means no theme has been chosen yet, which leads to the toast
                    // below.
                    String label = (String) Pref.load(getActivity(), "pref_str_fall_effect_title");
                    if (label != null) {
                        // Returns before any flag changes, so a missing app never leaves the
                        // effect marked as on.
                        if (isAppExist(FALLEFFECT_PKG) == false) {
                            showInstallFallEffectAppPopup();
                            return;
                        }

                        mBtnToggle.setSelected(true);
                        mThemeTitle.setText(label);
                        data.useControl = true;
                        data.useEffect = true;
                        SharePref.savePref(data);

                        SnowEffectHelper.startService(getActivity());

                        Analytics.send(getActivity(), "use_snow_effect", "start_snow_effect");
                    } else {
                        Toast.makeText(getActivity(), R.string.please_select_fall_effect_theme, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Weight 1 makes the inflated bottom bar take the full width of the bottom layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;

        View bottomLayout = inflater.inflate(R.layout.bottom_main_bg_layout, null);
        mBottomMenuLayout =(LinearLayout) mThisView.findViewById(R.id.common_main_bottom_layout);
        mBottomMenuLayout.addView(bottomLayout, params);

        View.OnClickListener onBottomItemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // SERVER_TYPE tells the target fragment which kind of content to load. The effect
                // tab does nothing because this screen is already showing.
                int viewId = v.getId();
                Bundle bundle = new Bundle();
                if (viewId == R.id.bottom_wallpaper_layout) {
                    bundle.putString("SERVER_TYPE", "bg");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                } else if (viewId == R.id.bottom_live_wallpaper_layout) {
                    bundle.putString("SERVER_TYPE", "lbg");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                } else if (viewId == R.id.bottom_gif_wallpaper_layout) {
                    bundle.putString("SERVER_TYPE", "gif_wallpaper");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                } else if (viewId == R.id.bottom_effect_wallpaper_layout) {
                    // Already on the effect screen
                } else if (viewId == R.id.bottom_bg_collection) {
                    bundle.putString("SERVER_TYPE", "bg");
                    moveFragment(CollectionsFragment.class, bundle);
                }
            }
        };

        bottomLayout.findViewById(R.id.bottom_wallpaper_layout).setOnClickListener(onBottomItemClickListener);
        bottomLayout.findViewById(R.id.bottom_live_wallpaper_layout).setOnClickListener(onBottomItemClickListener);
        bottomLayout.findViewById(R.id.bottom_gif_wallpaper_layout).setOnClickListener(onBottomItemClickListener);
        bottomLayout.findViewById(R.id.bottom_effect_wallpaper_layout).setOnClickListener(onBottomItemClickListener);
        bottomLayout.findViewById(R.id.bottom_bg_collection).setOnClickListener(onBottomItemClickListener);

        // Marks the effect tab as the current one in the bottom bar.
        bottomLayout.findViewById(R.id.bottom_effect_wallpaper_layout).setSelected(true);

        init();

        // Asks for the recent item list; the reply is delivered to mRequestResult.
        Request request = new Request("fall_effect");
        request.params.put("req", "item_list_recent");
        sendRequest("http://app.example:201/theme/server", request, mRequestResult);

        return mThisView;
    }

    /**
     * Returns true only when the installed versionCode is below the code stored in prefs. For
     * example, installed 5 and stored 7 give true. Any exception, such as a missing package or a
     * missing stored value failing to unbox, gives false.
     */
    private boolean isNewVersionExist(String pkgName) {
        try {
            int vCode = (Integer) Pref.load(getActivity(), "pref_int_fall_effect_vcode");
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(pkgName, 0);
            if (info.versionCode < vCode) return true;
        } catch (Exception ignore) {
        }

        return false;
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an absent package, which maps to false.
     * A null name also gives false.
     */
    private boolean isAppExist(String pkgName) {
        boolean exist = false;

        if (pkgName == null) {
            exist = false;
        } else {
            try {
                PackageManager pm = getActivity().getPackageManager();
                pm.getApplicationInfo(pkgName, 0);
                exist = true;
            } catch (PackageManager.NameNotFoundException e) {
                exist = false;
            }
        }

        return exist;
    }

    /**
     * Refreshes the label and the thumbnail read from thumb.png under the effect base path, then
     * syncs the toggle. If the flags say "on" but the app is gone, it clears and saves them so the
     * stored state matches reality.
     */
    private void init() {
        String label = (String) Pref.load(getActivity(), "pref_str_fall_effect_title");
        if (label != null) {
            mThemeTitle.setText(label);
        }

        Bitmap img = ImageManager3.getInstance(getActivity()).getBitmap(new File(BitmapHelper.FALL_EFFECT_BASE_PATH + "thumb.png"));
        mImageThumb.setImageBitmap(img);

        SharePref.FallEffectData data = SharePref.loadPref();
        if (data.useControl == true || data.useEffect == true) {
            if (!isAppExist(FALLEFFECT_PKG)) {
                data.useControl = false;
                data.useEffect = false;
                SharePref.savePref(data);
                mBtnToggle.setSelected(false);
            } else mBtnToggle.setSelected(true);
        } else mBtnToggle.setSelected(false);
    }

    /**
     * Confirming opens the system uninstall screen for the effect app. When that screen returns,
     * onActivityResult queues downloadAppFile, so the new APK is fetched after the old app is
     * removed.
     */
    private void updateFallEffectAppPopup() {
        final Dialog dlg = new Dialog(getActivity(), R.style.dialog);
        dlg.setContentView(R.layout.popup_two_button_layout);
        ((TextView) dlg.findViewById(R.id.popup_msg)).setText(R.string.popup_update_fall_effect_app);
        ((TextView) dlg.findViewById(R.id.right_btn)).setText(R.string.install);
        dlg.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
                moveToUninstallScreen(FALLEFFECT_PKG);
            }
        });

        ((TextView) dlg.findViewById(R.id.left_btn)).setText(android.R.string.no);
        dlg.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * Unlike the update popup, confirming here starts the APK download directly.
     */
    private void showInstallFallEffectAppPopup() {
        final Dialog dlg = new Dialog(getActivity(), R.style.dialog);
        dlg.setContentView(R.layout.popup_two_button_layout);
        ((TextView) dlg.findViewById(R.id.popup_msg)).setText(R.string.popup_install_fall_effect_app);
        ((TextView) dlg.findViewById(R.id.right_btn)).setText(R.string.install);
        dlg.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
                downloadAppFile();
            }
        });

        ((TextView) dlg.findViewById(R.id.left_btn)).setText(android.R.string.no);
        dlg.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * Cancels any earlier download with interruption so that only one download runs at a time.
     */
    public void cancelRequest() {
        if (mTask != null) mTask.cancel(true);
    }

    /**
     * Runs the APK download off the main thread with a progress dialog showing. doInBackground
     * returns "0" on success and null on any exception; only "0" leads to the install step.
     */
    private void downloadAppFile() {
        cancelRequest();

        showProgressDialog();
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                String ret = null;
                try {
                    File sdRoot = getActivity().getExternalFilesDir(null);

                    // Downloads go to an apk_download folder inside the app's external files
                    // directory, which is created if absent.
                    File dir = new File(sdRoot, "data/" + getActivity().getPackageName() + "/apk_download/");
                    if (!dir.exists()) dir.mkdirs();

                    String downloadURL = "https://file1.example/img/public/falleffect.apk";
                    URL url = new URL(downloadURL);

                    URLConnection conn = url.openConnection();
                    conn.connect();

                    conn.getContentLength();

                    File appFile = new File(sdRoot, "data/" + getActivity().getPackageName() + "/apk_download/falleffect.apk");
                    // An old file is removed first so that the new download starts from an empty
                    // file.
                    if (appFile.exists()) {
                        appFile.delete();
                    }

                    appFile.createNewFile();
                    BufferedInputStream is = new BufferedInputStream(url.openStream());
                    OutputStream os = new FileOutputStream(appFile.getAbsolutePath());
                    byte[] data = new byte[4096];
                    int count = -1;
                    // Copies the response in 4096-byte chunks until read returns -1 at end of
                    // stream.
                    while ((count = is.read(data)) != -1) {
                        os.write(data, 0, count);
                    }

                    os.flush();
                    os.close();
                    is.close();

                    ret = "0";
                } catch (Exception e) {
                    // On failure onPostExecute only hides the progress dialog; no message is
                    // shown.
                    ret = null;
                    e.printStackTrace();
                }
                return ret;
            }

            @Override
            protected void onPostExecute(String result) {
                hideProgressDialog();
                if (result != null) {
                    if (result.equals("0")) {
                        // Rebuilds the same path that doInBackground wrote.
                        File sdRoot = getActivity().getExternalFilesDir(null);
                        File file = new File(sdRoot, "data/" + getActivity().getPackageName() + "/apk_download/falleffect.apk");

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // From Android N on, the file is shared through a FileProvider content URI
                        // with grant flags. Older versions pass a plain file URI.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                            Uri apkUri = FileProvider.getUriForFile(getActivity(), "com.ogq.phonethemeshop.provider", file);
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            intent.setData(apkUri);
                            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        try {
                            PackageManager pm = getActivity().getPackageManager();
                            // Failures while parsing the archive are ignored, and the install
                            // attempt still goes ahead.
                            mDownloadedThemePackageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                        } catch (Exception e) {
                        }

                        try {
                            // If no activity can handle the install intent, the user gets a toast
                            // instead of a crash.
                            startActivityForResult(intent, REQUEST_INSTALL_THEME);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(), R.string.not_found_processable_activity, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };

        // The task is stored after it starts, so a later cancelRequest can reach it.
        task.execute((Void) null);
        mTask = task;
    }

    /**
     * Opens the system uninstall screen for the given package; its return is handled under
     * REQUEST_UNINSTALL_THEME.
     */
    public void moveToUninstallScreen(String name) {
        Uri packageURI = Uri.parse("package:" + name);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        startActivityForResult(uninstallIntent, REQUEST_UNINSTALL_THEME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The download is queued whatever the result code is, so it also runs if the user backed
        // out of uninstalling.
        if (requestCode == REQUEST_UNINSTALL_THEME) {
            mDownloadHander.sendEmptyMessage(0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Refreshes when the detail screen closes, because the chosen theme or the toggle flags
        // may have changed there.
        if (requestCode == REQUEST_SNOW_EFFECT_DETAIL) {
            mRefreshHandler.sendEmptyMessage(0);
        }

        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onDiffYFromTopPosition(float diffY) {

    }

    /**
     * Ignores isDownloadURL and opens the app store details page for pkgName in a browser.
     */
    public void showRequiredAppCheckDialog(String isDownloadURL, String pkgName) {
        String af = "market://details?id=" + pkgName;
        BrowserUtil.openBrowser(getActivity(), af);
    }

    @Override
    public void onThumbClicked(final ThemeItem item, String listId, int position, ThemeItem[] themes) {
        // The theme needs another app (package in stringExtra3) that must be installed first
        if (item.stringExtra2 != null && item.stringExtra3 != null && item.stringExtra3.trim().length() != 0) {
            if (isAppExist(item.stringExtra3) == false) {
                CustomPopup.showPopup(getActivity(), CustomPopup.REQ_REQUIRED_THEME, null, getString(R.string.ask_check_need_app),  getAdHeight(), new CustomPopup.OnCustomPopupListener() {
                    @Override
                    public void onConfirm(int nAction) {
                        showRequiredAppCheckDialog(null, item.stringExtra3);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return;
            }
        }

        // A missing app leads to the install popup; an installed but older app leads to the update
        // popup.
        if (isAppExist(FALLEFFECT_PKG) == false) {
            showInstallFallEffectAppPopup();
            return;
        } else {
            if (isNewVersionExist(FALLEFFECT_PKG)) {
                updateFallEffectAppPopup();
                return;
            }
        }

        // Both the wallpaper and icon1 arguments take image1Url.
        Bundle args = new Bundle();
        args.putString("thumb", item.thumbUrl);
        args.putString("title", item.title);
        args.putString("wallpaper", item.image1Url);
        args.putInt("idx", item.id);
        args.putString("icon1", item.image1Url);
        args.putString("icon2", item.image2Url);
        args.putString("icon3", item.image3Url);
        args.putString("icon4", item.image4Url);
        // Started for a result with REQUEST_SNOW_EFFECT_DETAIL, so closing the detail screen
        // triggers a refresh through onFragmentResult.
        startFragmentForResult(SnowEffectDetailView.class, args, REQUEST_SNOW_EFFECT_DETAIL);
        Analytics.send(getActivity(), "snow_effect_detail", "snow_effect_detail");
        return;
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int previousScrollY) {

    }

    @Override
    public void onActionDown(int previousScrollY) {

    }

    @Override
    public void onMoveInnerFragment(String strategyIndex) {

    }

    @Override
    public void updateFlexibleSpace(int scrollY) {
        mCurrentScrollPosition = scrollY;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        if (mListener != null) {
            View listContainer = view.findViewById(R.id.scroll);
            mListener.setOnIUpdateSpace(scrollY, listContainer);
        }
    }
}
