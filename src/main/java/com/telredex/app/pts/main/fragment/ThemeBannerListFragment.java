/*
 * Shows a two-column grid of theme items for one group and sends each tap to the matching detail
 * screen or font popup. The host sets the server type, group index and banner type before the view
 * is built, because onCreateView starts the list loader from that state. Each loader finishes in
 * onLoadFinished, which hides the progress dialog, destroys the loader and, for the list only,
 * fills the adapter. Like and unlike requests use the same loader path with a Bundle of arguments,
 * and results from detail screens replace the matching items in place.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.FontHelper;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.ThemeItem;

public class ThemeBannerListFragment extends BaseFragment implements ObservableScrollViewCallbacks {
    public static final int REQUEST_LIKE_THEME = 106;
    private static final int RESULT_DOWNLOAD_FROM_WEBPAGE = 110;
    private String group_idx;
    private String mBannerType;
    private ObsRecyclerView mRecylerView;
    private String mServerType;
    private View mThisView;
    private int mColumn = 2;
    /**
     * Receives taps and like toggles from the adapter; it is passed to setCommonAdapter once the
     * list arrives.
     */
    private ISendThemeListener mListener = new ISendThemeListener() {
        @Override
        public void onSendTheme(final ThemeItem[] themeItems, final ThemeItem themeItem, int position) {
            Intent intent;
            // serverType was stripped of "kr" when loaded, so a "krbg" item reaches this check as
            // "bg" and opens the wallpaper detail screen.
            if (themeItem.serverType.equals("bg") || themeItem.serverType.equals("ktp") || themeItem.serverType.equals("fb_cover") || "bg_maker".equals(themeItem.serverType) || "ktp_bg".equals(themeItem.serverType)) {
                intent = new Intent(ThemeBannerListFragment.this.getActivity(), WallPaperDetailActivity_new.class);
                intent.putExtra("THEME_ITEM", themeItem);
                intent.putExtra("SERVER_TYPE", themeItem.serverType);
            } else if (themeItem.serverType.equals("gif_wallpaper")) {
                intent = new Intent(ThemeBannerListFragment.this.getActivity(), GIFDetailActivity.class);
                intent.putExtra("THEME_ITEM", themeItem);
            } else if (themeItem.serverType.equals("nfont")) {
                // A font whose stringExtra1 is null or at most five characters opens the common
                // detail screen, while a longer value such as a six-character link goes to the
                // font popup and starts no activity.
                if (themeItem.stringExtra1 == null || themeItem.stringExtra1.length() <= 5) {
                    intent = new Intent(ThemeBannerListFragment.this.getActivity(), CommonDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", themeItem);
                } else {
                    ThemeBannerListFragment.this.showFontDownloadPopup(themeItem);
                    return;
                }
            } else {
                intent = new Intent(ThemeBannerListFragment.this.getActivity(), CommonDetailActivity_new.class);
                intent.putExtra("THEME_ITEM", themeItem);
            }
            // The request is started on the host activity, so the result with code 106 arrives at
            // the activity first.
            ThemeBannerListFragment.this.getActivity().startActivityForResult(intent, REQUEST_LIKE_THEME);
        }

        @Override
        public void onLikeTheme(ThemeItem info) {
            // like_ck is the item's current state, so a liked item sends the cancel request and an
            // unliked one sends the like request. The fragment's mServerType is sent, not the
            // item's own.
            if (info.like_ck) {
                ThemeBannerListFragment.this.onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, info, ThemeBannerListFragment.this.mServerType, AccountManager.getUserId(ThemeBannerListFragment.this.getActivity()));
            } else {
                ThemeBannerListFragment.this.onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, info, ThemeBannerListFragment.this.mServerType, AccountManager.getUserId(ThemeBannerListFragment.this.getActivity()));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mThisView = inflater.inflate(R.layout.fragment_banner_list_layout, container, false);
        initView();
        onRequest();
        return this.mThisView;
    }

    private void initView() {
        this.mRecylerView = (ObsRecyclerView) this.mThisView.findViewById(R.id.scroll);
        // mColumn is computed here, but the grid below is built with a fixed span count of 2.
        this.mColumn = new MainFragmentManager().getNumberColumns(this.mServerType);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.mRecylerView.setLayoutManager(mLayoutManager);
        this.mRecylerView.setHasFixedSize(false);
        this.mRecylerView.setTouchInterceptionViewGroup((ViewGroup) this.mThisView.findViewById(R.id.fragment_root));
        // Every position takes one span, so each item fills exactly one of the two columns.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        onRequest();
    }

    /**
     * Must be called before the view is created, since initView and like requests read
     * mServerType.
     */
    public void setServerType(String serverType) {
        this.mServerType = serverType;
    }

    /**
     * group_idx is the only argument of the list loader, so it must be set before onCreateView
     * runs.
     */
    public void setGroupIdex(String group_idx) {
        this.group_idx = group_idx;
    }

    public void setBannerType(String bannerType) {
        this.mBannerType = bannerType;
    }

    private void onRequest() {
        // Passing null arguments sends onCreateLoader to its last branch, which builds the list
        // loader from group_idx.
        getLoaderManager().initLoader(RequestType.REQ_THEME_LIST_FOR_GROUP_ID, null, this);
    }

    public void onJJIMRequestLoader(int loaderid, ThemeItem themeItem, String serverType, String userid) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("THEME_ITEM", themeItem);
        bundle.putString("SERVER_TYPE", serverType);
        bundle.putString("USER_IDX", userid);
        // The loader id is the request type, so the like and cancel requests can run side by side.
        // onLoadFinished destroys each loader, so the next toggle with the same id builds a new
        // one.
        getLoaderManager().initLoader(loaderid, bundle, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Every loader shows the dialog when created, and onLoadFinished hides it on every
        // outcome, including null data.
        showProgressDialog();
        if (id == RequestType.REQ_THEME_JJIM) {
            return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        }
        if (id == RequestType.REQ_THEME_JJIM_CANCEL) {
            return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM_CANCEL, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        }
        // Any id other than the two like ids is treated as a list request for the current group.
        return new CommonLoader(getActivity(), id, this.group_idx);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        hideProgressDialog();
        int id = loader.getId();
        // A null result only drops the loader; the adapter keeps whatever it showed before.
        if (data == null) {
            if (isAdded()) getLoaderManager().destroyLoader(id);
            return;
        }
        if (!isAdded()) {
            return;
        }
        try {
            // Destroying the finished loader keeps a later initLoader with the same id from
            // delivering this result again. A failure here is ignored.
            getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }
        // Like and unlike results need nothing beyond the destroy above; only the list result
        // changes the screen.
        if (id == RequestType.REQ_THEME_LIST_FOR_GROUP_ID) {
            ThemeItem[] mItem = (ThemeItem[]) data;
            for (int i = 0; i < mItem.length; i++) {
                // replace drops every "kr" in the string, so "krbg" becomes "bg" and "ktpkr"
                // becomes "ktp", which fits the plain values onSendTheme compares against.
                mItem[i].serverType = mItem[i].serverType.replace("kr", "");
            }
            setCommonAdapter(this.mRecylerView, mItem, null, this.mListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A detail screen returns the possibly changed item under "THEME_ITEM"; results with no
        // data or no extras are ignored.
        if (requestCode == REQUEST_LIKE_THEME && data != null) {
            Bundle args = data.getExtras();
            if (args != null) {
                ThemeItem theme = (ThemeItem) args.getSerializable("THEME_ITEM");
                for (int i = 0; i < this.adapter.mRecyclerViewItems.size(); i++) {
                    if (this.adapter.mRecyclerViewItems.get(i) instanceof ThemeItem) {
                        ThemeItem itemInfo = (ThemeItem) this.adapter.mRecyclerViewItems.get(i);
                        // Matching is by id. Each match is removed and the returned item is put in
                        // at the same index, so the list order and size stay the same.
                        if (itemInfo.id.equals(theme.id)) {
                            this.adapter.mRecyclerViewItems.remove(i);
                            this.adapter.mRecyclerViewItems.add(i, theme);
                        }
                    }
                }
                // One full refresh after the loop covers any number of replaced items.
                this.adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The scroll callbacks are implemented with empty bodies, so scrolling this list drives no
     * other behavior.
     */
    @Override
    public void adjustScroll(int scrollHeight) {
    }

    @Override
    public void onActionDown(int _y) {
    }

    @Override
    public void onDiffYFromTopPosition(float diff) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState state) {
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int pager) {
    }

    private void showFontDownloadPopup(final ThemeItem item) {
        // The download popup appears only when FontHelper reports the font can be changed and the
        // device is below Android N (API 24). Both other cases show the store popup.
        if (FontHelper.isPossibleFontChnage(getActivity(), item.stringExtra2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showMoveToDodolPopup();
                return;
            } else {
                showMoveToDownloadPopup(item);
                return;
            }
        }
        showMoveToDodolPopup();
    }

    private void showMoveToDownloadPopup(final ThemeItem themeItem) {
        // The popup reports which button was pressed through popupId, and the listener branches on
        // it.
        CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_FONT, null, getString(R.string.ask_download_font_from_webview), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
            @Override
            public void onConfirm(int popupId) {
                if (popupId == CustomPopup.RESULT_FONT_DOWNLOAD) {
                    // When stringExtra2 is "ext", the link opens in an outside browser; any other
                    // value opens it in CommonBrowserFragment with a back button, the font title
                    // and type 1.
                    if ("ext".equals(themeItem.stringExtra2)) {
                        Toast.makeText(ThemeBannerListFragment.this.getActivity(), R.string.move_to_dodol_font_download_page, Toast.LENGTH_SHORT).show();
                        BrowserUtil.openBrowser(ThemeBannerListFragment.this.getActivity(), themeItem.stringExtra1);
                    } else {
                        Toast.makeText(ThemeBannerListFragment.this.getActivity(), R.string.move_to_download_page, Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", themeItem.stringExtra1);
                        bundle.putString("TITLE", ThemeBannerListFragment.this.getString(R.string.font));
                        bundle.putBoolean("POSSIBLE_BACK", true);
                        bundle.putInt("TYPE", 1);
                        ThemeBannerListFragment.this.startFragmentForResult(CommonBrowserFragment.class, bundle, RESULT_DOWNLOAD_FROM_WEBPAGE);
                    }
                    // The download count is updated as soon as either page is opened, not when a
                    // file arrives.
                    FileDownloader.updateDownloadCount(ThemeBannerListFragment.this.getActivity(), themeItem);
                } else if (popupId == CustomPopup.RESULT_FONT_ISSUE) {
                    Bundle bundle = new Bundle();
                    // The report screen takes the item under the key "ThemeItem", not the
                    // "THEME_ITEM" key used by the detail screens.
                    bundle.putSerializable("ThemeItem", themeItem);
                    ThemeBannerListFragment.this.startFragment(ReportFontFragment.class, bundle);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showMoveToDodolPopup() {
        CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_TWO_BTN_POPUP, getString(R.string.move_to_dodol), getString(R.string.not_support_apply_font), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
            @Override
            public void onConfirm(int popupId) {
                BrowserUtil.openBrowser(ThemeBannerListFragment.this.getActivity(), "market://details?id=com.campmobile.launcher");
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
