/*
 * Shows a grid of theme items under a collapsing header, with a horizontal category tag list and
 * two sort buttons (latest and popular) above the grid. Every list comes through a loader:
 * onCreateView starts the category load and the first list load, onCreateLoader picks a
 * CommonLoader constructor from the loader id and bundle, and onLoadFinished destroys the loader
 * and then fills either the tag list or the grid. The tag index selectedPosition and the sort
 * index list_selectedPosition are shared by the tag and sort clicks, and together they decide
 * which request each click issues. A tapped grid item is routed by its serverType to a detail
 * activity, the wallpaper maker fragment, a browser, an image result for the calling app, or a
 * font download flow. Font downloads report back through onFragmentResult and onActivityResult,
 * which post popups through three Handlers with a 50 ms delay.
 */
package com.telredex.app.pts.main.fragment_new;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.app.pts.main.fragment.ReportFontFragment;
import com.telredex.app.pts.main.interfaces.IClickEventListener;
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
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.util.FontHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.wallpaper.wallpapermaker.WallPaperMakerMake;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.VipHelper;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;

public class CommonThemeFragment_new extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {
    /**
     * Request code for the in-app browser fragment opened from showMoveToDownloadPopup;
     * onFragmentResult reads the downloaded file path only under this code.
     */
    private final static int RESULT_DOWNLOAD_FROM_WEBPAGE = 110;
    /**
     * Items from the most recent list load; each list result replaces the array before it is
     * handed to the grid adapter.
     */
    private ThemeItem[] mThemeItems;
    /**
     * Request code for the package installer intent sent by installApk; onActivityResult answers
     * it by posting mApplyTheme to check whether the package is now installed.
     */
    public final static int REQUEST_INSTALL_THEME = 105;
    /**
     * Request code used for every detail screen opened from the grid; onActivityResult uses the
     * THEME_ITEM returned under it to replace the matching grid entry.
     */
    public final static int REQUEST_LIKE_THEME =106;
    /**
     * Server type from the SERVER_TYPE argument, put into every loader bundle and passed to the
     * grid adapter.
     */
    private String mServerType;
    private ObsRecyclerView mRecyclerView;
    private View mHeaderView;
    /**
     * Grid column count, from the COLUMNS argument with a default of 2.
     */
    private int mNumColumns = 2;
    /**
     * Loader id from the REQ_TYPE argument; it is only used when the first ("all") tag is tapped.
     */
    private int mType;
    /**
     * Last scroll position reported through updateFlexibleSpace(int); after each load a nonzero
     * value is turned back into a grid offset.
     */
    private int mCurrentScrollPosition = 0;
    /**
     * Shared by both onSendTheme callbacks: each branch that opens a screen assigns it, and the
     * end of the callback launches it.
     */
    private Intent intent;
    /**
     * Package info read from a downloaded APK; it is set by installApk or onFragmentResult, and
     * mApplyTheme reads it and clears it once that package is installed.
     */
    private PackageInfo mDownloadedThemePackageInfo;
    /**
     * Category to select once categories arrive; -1 means none, so the "all" list stays selected.
     */
    private int mCategoryId = -1;
    private RecyclerView tagList;
    private TextView orderByLatest;
    private TextView orderByPopular;
    private View view;
    private ImageView scroll_up;
    /**
     * Index into mCategoryItems of the highlighted tag; 0 is the synthetic "all" entry, so any
     * value above 0 means a real category.
     */
    private int selectedPosition = 0 ;
    /**
     * 0 means latest order and 1 popular; taken from the FILTER argument and changed by the two
     * sort buttons.
     */
    private int list_selectedPosition = 0; //정렬필터
    public void setIClickEventListener(IClickEventListener iclickEventListener) {
        this.iclickEventListener = iclickEventListener;
    }

    private IClickEventListener iclickEventListener;
    /**
     * Backs TagAdapter; once categories load, index 0 holds the synthetic entry and server
     * category k sits at index k + 1.
     */
    private ArrayList<CategoryItem> mCategoryItems = new ArrayList<>();
    /**
     * Grid position reported by the adapter for the last tapped item.
     */
    public int save_postion;
    private TagAdapter tagAdapter;
    /**
     * Keeps the scroll-up button hidden on the first scroll callback that is not a downward
     * scroll; it turns false after that first callback.
     */
    private boolean isScrollFirst = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedPosition = 0;

        Bundle args = getArguments();
        if (args != null) {
            mServerType = args.getString("SERVER_TYPE");
            mType = args.getInt("REQ_TYPE");
            mNumColumns = args.getInt("COLUMNS", 2);
            mCategoryId = args.getInt("CATEGORYID", -1);
            list_selectedPosition = args.getInt("FILTER", 0);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header view is inflated on its own with no parent because it is handed to the grid
        // adapter later, inside setCommonAdapter_new.
        view = inflater.inflate(R.layout.fragment_recycler_new, container, false);
        mRecyclerView = (ObsRecyclerView) view.findViewById(R.id.scroll);
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_tag, null);
        tagList = (RecyclerView) mHeaderView.findViewById(R.id.tag_list);
        orderByLatest = (TextView) mHeaderView.findViewById(R.id.new_list_btn);
        orderByPopular = (TextView) mHeaderView.findViewById(R.id.hot_list_btn);

        scroll_up = (ImageView)view.findViewById(R.id.scroll_up);

        // Tapping the floating button scrolls the grid back to the first item with animation.
        scroll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        // Shows the scroll-up button only while the grid moves up or stays still: dy > 0 (moving
        // down the list) hides it. RecyclerView also calls onScrolled with zero deltas after a
        // layout pass, and the first such call lands in the else branch, where isScrollFirst keeps
        // the button hidden.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(dy > 0){
                    scroll_up.setVisibility(View.GONE);
                }else{
                    if(isScrollFirst){
                        scroll_up.setVisibility(View.GONE);
                    }else{
                        scroll_up.setVisibility(View.VISIBLE);
                    }

                    isScrollFirst = false;
                }
            }
        });

        //최신순
        orderByLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Latest order: on the "all" tag this asks for the recent theme list through
                // initLoader; on a real category it restarts loader 1150 with that category and
                // the recent request string.
                list_selectedPosition = 0;
                orderByLatest.setTextColor(Color.parseColor("#343339"));
                orderByPopular.setTextColor(Color.parseColor("#cdcdcd"));

                // initLoader only starts fresh work because onLoadFinished destroys each loader
                // after delivery; a loader that is still running under this id is reused instead.
                if(selectedPosition == 0){
                    onRequestLoader(false, RequestType.REQ_RECENT_THEME, mServerType);
                }else{
                    onRequestLoader(false, 1150, "category_item_list_recent", mServerType, mCategoryItems.get(selectedPosition));
                }

            }
        });

        //인기순
        orderByPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the latest button, but records popular order and sends the popular
                // request strings.
                list_selectedPosition = 1;
                orderByLatest.setTextColor(Color.parseColor("#cdcdcd"));
                orderByPopular.setTextColor(Color.parseColor("#343339"));

                if(selectedPosition == 0){
                    onRequestLoader(false, RequestType.REQ_POP_THEME, mServerType);
                }else{
                    onRequestLoader(false, 1150, "category_item_list_pop", mServerType, mCategoryItems.get(selectedPosition));
                }


            }
        });

        // The tag list scrolls horizontally and stays empty until the REQ_CATEGORY_THEME load
        // below returns and fills mCategoryItems.
        tagAdapter = new TagAdapter();
        tagList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        tagList.setLayoutManager(linearLayoutManager);
        tagList.setAdapter(tagAdapter);
        onRequestLoader(false, RequestType.REQ_CATEGORY_THEME, mServerType);
        // Touch events from RecyclerView are processed in the fragment's layout.
        // Pass through these events to the parent activity's Observable.
        mRecyclerView.setHasFixedSize(false);
        // Touch events from RecyclerView are processed in the fragment's layout.
        mRecyclerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        Bundle args = getArguments();
        // Restores a saved header scroll once the grid has laid out, since the layout manager can
        // only apply an offset after layout. The offset is scrollY modulo the header height: for
        // scrollY 700 and a 300 px header, offset = 100, so item 0 is placed 100 px above the top.
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);

            ScrollUtils.addOnGlobalLayoutListener(mRecyclerView, new Runnable() {
                @Override
                public void run() {
                    int offset = scrollY % mFlexibleSpaceHeight;
                    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                    if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
                        ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(0, -offset);
                    }
                }
            });
            // Moves the list background at once for the given scroll position, without waiting for
            // layout.
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }
        // Routes the grid's scroll callbacks to this fragment's scroll methods.
        mRecyclerView.setScrollViewCallbacks(this);


           // The first list load always uses the all-categories request in the saved sort order; a
           // preselected category replaces it only after the category load returns in
           // onLoadFinished.
           if(list_selectedPosition == 0){
               orderByLatest.setTextColor(Color.parseColor("#343339"));
               orderByPopular.setTextColor(Color.parseColor("#cdcdcd"));
               onRequestLoader(false, RequestType.REQ_RECENT_THEME, mServerType);
           }else{
               orderByLatest.setTextColor(Color.parseColor("#cdcdcd"));
               orderByPopular.setTextColor(Color.parseColor("#343339"));
               onRequestLoader(false, RequestType.REQ_POP_THEME, mServerType);
           }



        return view;
    }

    private IUpdateSpaceListener mListener;

    /**
     * Registers the listener that updateFlexibleSpace(int, View) calls on every header update.
     */
    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        mListener = listener;
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // Translate list background
        ViewHelper.setTranslationY(view.findViewById(R.id.list_background), Math.max(0, -scrollY + mFlexibleSpaceHeight));
        if (mListener != null) {
           mListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
      }
    }

    /**
     * Starts or reuses a loader whose bundle holds only the server type; a true isProgressBar
     * returns without doing anything. Because initLoader reuses a live loader with the same id, a
     * repeated call before delivery passes the new bundle to nothing.
     */
    public void onRequestLoader(boolean isProgressBar, int loader_id, String server_type) {
        if (isProgressBar) return;
        Bundle bundle = new Bundle();
        bundle.putString("SERVER_TYPE", server_type);
        getLoaderManager().initLoader(loader_id, bundle, this);
    }

    /**
     * Category form: the bundle also carries the request string and the CategoryItem.
     * restartLoader drops any running load under the same id, so quick taps on different tags
     * leave only the last request active.
     */
    public void onRequestLoader(boolean isProgressBar, int loader_id, String req_type, String server_type, CategoryItem categoryItem) {
        if (isProgressBar) return;
        Bundle bundle = new Bundle();
        bundle.putString("SERVER_TYPE", server_type);
        bundle.putString("REQ_TYPE", req_type);
        bundle.putSerializable("CATEGORY_ITEM", categoryItem);
        getLoaderManager().restartLoader(loader_id, bundle, this);
    }

    /**
     * Builds the like or unlike request for one item and the current user; the loader id decides
     * which one onCreateLoader builds.
     */
    public void onJJIMRequestLoader(int loader_id, ThemeItem themeItem, String server_type, String user_idx) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("THEME_ITEM", themeItem);
        bundle.putString("SERVER_TYPE", server_type);
        bundle.putString("USER_IDX", user_idx);
        getLoaderManager().initLoader(loader_id, bundle, this);
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void updateFlexibleSpace(int scrollY) {
        mCurrentScrollPosition = scrollY;
    }

    /**
     * Restarts the loader with no bundle, so onCreateLoader receives null args.
     */
    public void restartLoader(int loader_id) {
        getLoaderManager().restartLoader( loader_id, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        showProgressDialog();
        if ( id == RequestType.REQ_ITEM_LIST_CATEGORY) {
            CategoryItem categoryItem = new CategoryItem();
            categoryItem.id = mCategoryId;
            return new CommonLoader(getActivity(), id, null, args.getString("SERVER_TYPE"), categoryItem);
        } else if ( id == RequestType.REQ_RECENT_THEME) {
            return new CommonLoader(getActivity(), id, args.getString("SERVER_TYPE"));
        } else if ( id == RequestType.REQ_POP_THEME) {
            return new CommonLoader(getActivity(), id, args.getString("SERVER_TYPE"));
        } else if(id == RequestType.REQ_THEME_JJIM) {
            return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM,(ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"),args.getString("USER_IDX") );
        }else if(id == RequestType.REQ_THEME_JJIM_CANCEL) {
            return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM_CANCEL, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        } else {
            String requestType = (String) args.get("REQ_TYPE");
            if ("category_item_list_recent".equals(requestType) || "category_item_list_pop".equals(requestType)) {
                return new CommonLoader(getActivity(), id, args.getString("REQ_TYPE"), args.getString("SERVER_TYPE"), (CategoryItem) args.getSerializable("CATEGORY_ITEM"));
            }
            return new CommonLoader(getActivity(), id, args.getString("SERVER_TYPE"));
        }
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // The progress dialog is hidden first, so it closes even when the result is null or the
        // fragment is detached.
        hideProgressDialog();
        // A null result leaves the current grid and tags untouched. The loader is still destroyed
        // in that case, so a later initLoader with the same id starts a new load.
        if (data == null) {
            if (isAdded()) getLoaderManager().destroyLoader(loader.getId());
            return;
        }
        // A result that arrives after the fragment is detached is dropped, and the loader is left
        // as it is.
        if (!isAdded()) return;
        try {
            int id = loader.getId();
            try {
                // Destroys the loader in both the fragment's and the activity's loader manager,
                // ignoring failures, so the next initLoader with this id starts a new load instead
                // of replaying this result.
                getLoaderManager().destroyLoader(loader.getId());
                getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
            } catch (Exception e) {
            }

            if(mbPassThemeItemCheck) {
               mbPassThemeItemCheck = false;
            }
            // List ids bind items to the grid, the category id fills the tag list, and the
            // category list ids (1150 to 1152 and REQ_ITEM_LIST_CATEGORY) bind items with the same
            // tap handling. The like ids match no case, so their results only destroy the loader.
            switch ( id ) {
                case RequestType.REQ_KAKAO_THEMEBOT_RECENT:
                case RequestType.REQ_KAKAO_THEMEBOT_POP:
                case RequestType.REQ_ONELINE:
                case RequestType.REQ_ONELINE_POP:
                case RequestType.REQ_RECENT_THEMEBOT:
                case RequestType.REQ_POP_THEMEBOT:
                case RequestType.REQ_ITEM_LIST_RECENT_VIP:
                case RequestType.REQ_ITEM_LIST_RECENT_KONG:
                case RequestType.REQ_POP_THEME:
                case RequestType.REQ_RECENT_THEME:
                    // Every id in this group delivers a ThemeItem array; the grid is rebuilt with
                    // the header view as its first row.
                    mThemeItems = (ThemeItem[]) data;
                    setCommonAdapter_new(mRecyclerView, mThemeItems, mHeaderView, id, mNumColumns, mServerType, new ISendThemeListener() {
                        // Routes a tapped item by serverType. Image types may be returned to a
                        // calling app, DIY types open the maker fragment, shop items open a
                        // browser, and fonts with a long download value open the font popups.
                        // Everything else opens a detail activity for REQUEST_LIKE_THEME. Branches
                        // that return early never reach startActivityForResult.
                        @Override
                        public void onSendTheme(ThemeItem [] themeItems, ThemeItem sendItem, int save_postion) {
                            CommonThemeFragment_new.this.save_postion = save_postion;
                            Analytics_new.LABEL_TYPE = "3";
                            // When the host activity was started to pick an image, the item is
                            // sent back as an image result instead of opening the wallpaper detail
                            // screen.
                            if (sendItem.serverType.equals("bg") ||
                                    sendItem.serverType.equals("ktp")||sendItem.serverType.equals("fb_cover")  ||
                                    "bg_maker".equals(sendItem.serverType) ||"ktp_bg".equals(sendItem.serverType)   ) {

                                //이미지앱으로 사용하기 위함
                                try{
                                    // If the cast or the check throws, the exception is logged and
                                    // the code falls through to the wallpaper detail screen.
                                    BaseActivity mActivity = (BaseActivity)CommonThemeFragment_new.this.getActivity();
                                    if (mActivity.isPickIntent(CommonThemeFragment_new.this.getActivity())) {
                                        sendImageAnotherApp(sendItem);
                                        return;
                                    }

                                }catch (Exception e) {
                                    e.printStackTrace();
                                }


                                intent = new Intent(CommonThemeFragment_new.this.getActivity(), WallPaperDetailActivity_new.class);
                                intent.putExtra("THEME_ITEM", sendItem);
                                intent.putExtra("SERVER_TYPE", sendItem.serverType);

                            }else  if(sendItem.serverType.equals("gif_wallpaper")){

                                intent = new Intent(CommonThemeFragment_new.this.getActivity(), GIFDetailActivity.class);
                                intent.putExtra("THEME_ITEM", sendItem);

                            }else if(sendItem.serverType.equals("diy_wallpaper") || sendItem.serverType.equals("diy_sticker")) {

                                // The maker fragment gets the item with edit_Free true and type 1;
                                // stickers also get no_edit. The download count is updated before
                                // the fragment opens.
                                Bundle extras = new Bundle();
                                extras.putSerializable("ThemeItem", sendItem);
                                extras.putBoolean("edit_Free", true);
                                extras.putInt("type", 1);
                                if(sendItem.serverType.equals("diy_sticker")){
                                    extras.putBoolean("no_edit",  true);

                                }


                                FileDownloader.updateDownloadCount(getActivity(), sendItem);


                                moveFragment(WallPaperMakerMake.class, extras);
                                return;

                            }else if (sendItem.serverType.equals("nfont")) {
                                // A font whose download value is null or at most 5 characters
                                // opens the detail screen; a longer value, for example one of 30
                                // characters, goes to the font download popups.
                                if (sendItem.stringExtra1 == null || sendItem.stringExtra1.length() <= 5) {
                                    intent = new Intent(CommonThemeFragment_new.this.getActivity(), CommonDetailActivity_new.class);
                                    intent.putExtra("THEME_ITEM", sendItem);
                                }else {
                                    showFontDownloadPopup(sendItem);
                                    return;
                                }
                            }else if(sendItem.serverType.equals("pts_shop")) {
                                // Sends an analytics event, opens the shop link held in
                                // stringExtra1 and counts the visit as a download; no detail
                                // screen opens.
                                Analytics_new.send(CommonThemeFragment_new.this.getContext(), "PTS Shop", "PTS \uc0f5 \ud0ed \ub0b4 \uc561\uc158", "\ucee8\ud0e0\uce20 \ud074\ub9ad");
                                BrowserUtil.openBrowser(getContext() ,sendItem.stringExtra1);
                                FileDownloader.updateDownloadCount(getContext(), sendItem);
                                return;
                            }else {

                                intent = new Intent(CommonThemeFragment_new.this.getActivity(), CommonDetailActivity_new.class);
                                intent.putExtra("THEME_ITEM", sendItem);
                            }
                            // Started from the host activity, so the result goes to the activity
                            // first.
                            getActivity().startActivityForResult(intent, REQUEST_LIKE_THEME);
                        }

                        // like_ck tells whether the item is already liked: true sends the cancel
                        // request, false sends the like request and also logs a wishlist event.
                        @Override
                        public void onLikeTheme(ThemeItem themeItem) {
                            if (themeItem.like_ck) {
                                onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                            } else {
                                onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                                FirebaseAnalyticsTracker.ADD_TO_WISHLIST(getActivity(), themeItem.id + "", themeItem.title, themeItem.serverType, themeItem.jellies + "");
                            }
                        }
                    });
                    break;
                // Rebuilds the tag list: server categories keep their order and the synthetic
                // entry (only its name set) is inserted at index 0.
                case RequestType.REQ_CATEGORY_THEME:{
                    mCategoryItems.clear();
                    CategoryItem allCategory =  new CategoryItem();
                    allCategory.name = "전체";
                    for(CategoryItem item : ((CategoryItem[])data)){
                        mCategoryItems.add(item);
                    }
                    mCategoryItems.add(0, allCategory);

                    // The adapter is refreshed before the preselection below, so the tag highlight
                    // is already drawn when selectedPosition changes.
                    tagAdapter.notifyDataSetChanged();

                    // Looks for the first category whose id equals mCategoryId, starting at 1 to
                    // skip the synthetic entry. A match highlights and scrolls to that tag and
                    // restarts loader 1150 in the current sort order. With no match the "all" list
                    // stays.
                    if(mCategoryId != -1){

                        for(int i=1;i<mCategoryItems.size();i++){
                            if(mCategoryItems.get(i).id == mCategoryId ) {
                                selectedPosition = i;
                                tagList.scrollToPosition(i);
                                if(list_selectedPosition == 0){
                                    onRequestLoader(false, 1150, "category_item_list_recent", mServerType, mCategoryItems.get(i));

                                }else{
                                    onRequestLoader(false, 1150, "category_item_list_pop", mServerType, mCategoryItems.get(i));

                                }
                                break;
                            }
                        }

                        Log.d("test", mCategoryId+"");

                    }


                    break;
                }
                case 1150:
                case 1151:
                case 1152:
                case RequestType.REQ_ITEM_LIST_CATEGORY: {
                    mThemeItems = (ThemeItem[]) data;
                    setCommonAdapter_new(mRecyclerView, mThemeItems, mHeaderView, id, mNumColumns, mServerType, new ISendThemeListener() {
                        // Same routing as the list case above: the item's serverType picks the
                        // screen, fragment, browser or popup.
                        @Override
                        public void onSendTheme(ThemeItem [] themeItems, ThemeItem sendItem, int save_postion) {
                            CommonThemeFragment_new.this.save_postion = save_postion;
                            Analytics_new.LABEL_TYPE = "3";
                            if (sendItem.serverType.equals("bg") ||
                                    sendItem.serverType.equals("ktp")||sendItem.serverType.equals("fb_cover")  ||
                                    "bg_maker".equals(sendItem.serverType) ||"ktp_bg".equals(sendItem.serverType)   ) {

                                //이미지앱으로 사용하기 위함
                                try{
                                    BaseActivity mActivity = (BaseActivity)CommonThemeFragment_new.this.getActivity();
                                    if (mActivity.isPickIntent(CommonThemeFragment_new.this.getActivity())) {
                                        sendImageAnotherApp(sendItem);
                                        return;
                                    }

                                }catch (Exception e) {
                                    e.printStackTrace();
                                }


                                intent = new Intent(CommonThemeFragment_new.this.getActivity(), WallPaperDetailActivity_new.class);
                                intent.putExtra("THEME_ITEM", sendItem);
                                intent.putExtra("SERVER_TYPE", sendItem.serverType);

                            }else  if(sendItem.serverType.equals("gif_wallpaper")){

                                intent = new Intent(CommonThemeFragment_new.this.getActivity(), GIFDetailActivity.class);
                                intent.putExtra("THEME_ITEM", sendItem);

                            }else if(sendItem.serverType.equals("diy_wallpaper") || sendItem.serverType.equals("diy_sticker")) {

                                Bundle extras = new Bundle();
                                extras.putSerializable("ThemeItem", sendItem);
                                extras.putBoolean("edit_Free", true);
                                extras.putInt("type", 1);
                                if(sendItem.serverType.equals("diy_sticker")){
                                    extras.putBoolean("no_edit",  true);
                                }

                                FileDownloader.updateDownloadCount(getActivity(), sendItem);
                                moveFragment(WallPaperMakerMake.class, extras);
                                return;

                            }else if (sendItem.serverType.equals("nfont")) {
                                if (sendItem.stringExtra1 == null || sendItem.stringExtra1.length() <= 5) {
                                    intent = new Intent(CommonThemeFragment_new.this.getActivity(), CommonDetailActivity_new.class);
                                    intent.putExtra("THEME_ITEM", sendItem);
                                }else {
                                    showFontDownloadPopup(sendItem);
                                    return;
                                }
                            }else if(sendItem.serverType.equals("pts_shop")) {
                                Analytics_new.send(CommonThemeFragment_new.this.getContext(), "PTS Shop", "PTS \uc0f5 \ud0ed \ub0b4 \uc561\uc158", "\ucee8\ud0e0\uce20 \ud074\ub9ad");
                                BrowserUtil.openBrowser(getContext() ,sendItem.stringExtra1);
                                FileDownloader.updateDownloadCount(getContext(), sendItem);
                                return;
                            }else {

                                intent = new Intent(CommonThemeFragment_new.this.getActivity(), CommonDetailActivity_new.class);
                                intent.putExtra("THEME_ITEM", sendItem);
                            }
                            getActivity().startActivityForResult(intent, REQUEST_LIKE_THEME);
                        }


                        // Same like toggle as the list case: an already liked item is unliked,
                        // otherwise it is liked and a wishlist event is logged.
                        @Override
                        public void onLikeTheme(ThemeItem themeItem) {
                            if (themeItem.like_ck) {
                                onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                            } else {
                                onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                                FirebaseAnalyticsTracker.ADD_TO_WISHLIST(getActivity(), themeItem.id + "", themeItem.title, themeItem.serverType, themeItem.jellies + "");
                            }
                        }
                    });
                    break;
                }

            }

            // After any successful load, a nonzero saved scroll is turned back into an offset for
            // item 0 with the same modulo as in onCreateView; scroll 0 leaves the grid at the top.
            if (mCurrentScrollPosition != 0) {
                int offset = mCurrentScrollPosition % mFlexibleSpaceHeight;
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
                    ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(0, -offset);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Two-button popup saying the font cannot be applied here; confirm opens a store page in the
     * browser and cancel does nothing.
     */
    private void showMoveToDodolPopup() {
        CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_TWO_BTN_POPUP, getString(R.string.move_to_dodol), getString(R.string.not_support_apply_font), getAdHeight(),
                new CustomPopup.OnCustomPopupListener() {
                    @Override
                    public void onConfirm(int index) {
                        BrowserUtil.openBrowser(getActivity(), "market://details?id=com.campmobile.launcher");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Font download popup. The download choice opens stringExtra1 in the external browser when
     * stringExtra2 is "ext"; otherwise it opens the in-app browser fragment for
     * RESULT_DOWNLOAD_FROM_WEBPAGE. Both paths update the download count. The issue choice opens
     * the report fragment with the item.
     */
    private void showMoveToDownloadPopup(final ThemeItem themeItem) {
        CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_FONT, null, getString(R.string.ask_download_font_from_webview), getAdHeight(),
                new CustomPopup.OnCustomPopupListener() {
                    @Override
                    public void onConfirm(int index) {
                        if (index == CustomPopup.RESULT_FONT_DOWNLOAD) {
                            if ("ext".equals(themeItem.stringExtra2)) {
                                Toast.makeText(getActivity(), R.string.move_to_dodol_font_download_page, Toast.LENGTH_SHORT).show();
                                BrowserUtil.openBrowser(getActivity(), themeItem.stringExtra1);
                            } else {
                                Toast.makeText(getActivity(), R.string.move_to_download_page, Toast.LENGTH_SHORT).show();
                                Bundle extras = new Bundle();
                                extras.putString("URL", themeItem.stringExtra1);
                                extras.putString("TITLE", getString(R.string.font));
                                extras.putBoolean("POSSIBLE_BACK", true);
                                extras.putInt("TYPE", 1);

                                startFragmentForResult(CommonBrowserFragment.class, extras, RESULT_DOWNLOAD_FROM_WEBPAGE);
                            }

                            // 다운로드 횟수 업데이트
                            FileDownloader.updateDownloadCount(getActivity(), themeItem);
                        } else if (index == CustomPopup.RESULT_FONT_ISSUE) {
                            Bundle extras = new Bundle();
                            extras.putSerializable("ThemeItem", themeItem);
                            startFragment(ReportFontFragment.class, extras);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showFontDownloadPopup(ThemeItem themeItem) {
        // FontHelper decides from stringExtra2 whether the font can be changed. Even when it can,
        // API level N (24) and above gets the move-away popup, so the download popup only appears
        // below N.
        if (FontHelper.isPossibleFontChnage(getActivity(), themeItem.stringExtra2)) {
            // 가능
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showMoveToDodolPopup();
                return;
            }

            showMoveToDownloadPopup(themeItem);
        } else {
            // 불가능
            showMoveToDodolPopup();
        }
    }

    /**
     * Answers an image pick request. A worker thread fetches the item's thumbnail bitmap and saves
     * it to a file, then the UI thread puts its file URI on the activity's own intent, sets
     * RESULT_OK and finishes the activity. A missing bitmap or an exception while building the URI
     * finishes the activity with RESULT_CANCELED.
     */
    private void sendImageAnotherApp(final ThemeItem themeItem) {
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Runs off the UI thread, so the fetch does not block the screen; the progress
                // dialog shown above is hidden only on the success path.
                Bitmap bitmap = ImageManager3.getInstance(getActivity()).getBitmap(themeItem.thumbUrl);
                if (bitmap != null) {

                    final File file = saveBitmapASFile(bitmap);
                    try {
                        // The absolute path is URL-decoded before parsing, so percent sequences
                        // and '+' in the path become plain characters in the URI.
                        final Uri imageUri = Uri.parse("file://" + URLDecoder.decode(file.getAbsolutePath(), "utf-8"));
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                // Reuses the intent that started the activity, so the caller gets
                                // back its own request with the image URI as data.
                                Intent newIntent = getActivity().getIntent();
                                newIntent.setData(imageUri);
                                getActivity().setResult(Activity.RESULT_OK, newIntent);
                                getActivity().finish();

                            }
                        });

                    } catch (Exception e) {
                        getActivity().setResult(Activity.RESULT_CANCELED);
                        getActivity().finish();
                    }
                } else {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }

            }
        }).start();


    }

    /**
     * Saves the bitmap under <external storage>/data/<package>/wallpaper, creating the folder if
     * needed. If that folder still does not exist, it tries <external storage>/iconnect/wallpaper.
     * If neither exists it still passes the first path to ImageManager3.
     */
    private File saveBitmapASFile(Bitmap bitmap) {
        File destinationPath = Environment.getExternalStorageDirectory();
        File wallpaperDir = new File(destinationPath, "data/" + getActivity().getPackageName() + "/wallpaper");
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }
        if (wallpaperDir.exists()) {
            return ImageManager3.getInstance(getActivity()).saveBitmapAsFile(bitmap, wallpaperDir.getAbsolutePath());
        }

        File fallbackDir = new File(Environment.getExternalStorageDirectory() + "/iconnect/wallpaper");
        if (!fallbackDir.exists()) {
            fallbackDir.mkdirs();
        }

        if (fallbackDir.exists()) {
            return ImageManager3.getInstance(getActivity()).saveBitmapAsFile(bitmap, fallbackDir.getAbsolutePath());
        }
        return ImageManager3.getInstance(getActivity()).saveBitmapAsFile(bitmap, wallpaperDir.getAbsolutePath());
    }


    /**
     * Returns false for a null name or when the package manager throws NameNotFoundException; any
     * installed package returns true.
     */
    private boolean isAppExist(String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            getActivity().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer for the APK at filePath through an ACTION_VIEW intent with the
     * package-archive MIME type and a file URI.
     */
    private void installApk(String filePath) {
        File apkFile = new File(filePath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // The archive's package info is kept so that mApplyTheme can check, after the installer
        // returns, whether that package is now installed.
        mDownloadedThemePackageInfo = getActivity().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        if (mDownloadedThemePackageInfo != null)
            Log.d("tag", "설치할 패키지명 " + mDownloadedThemePackageInfo.packageName);
        // Launched through the parent fragment's activity with REQUEST_INSTALL_THEME.
        getParentFragment().getActivity().startActivityForResult(intent, REQUEST_INSTALL_THEME);
    }

    /**
     * Runs after an install attempt or a download. If the recorded package is installed, the
     * record is cleared and a popup offers to open the font change screen. Otherwise only the
     * bottom popup is hidden.
     */
    private Handler mApplyTheme = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Clearing the record before the popup means a second message finds it null and only
            // hides the bottom popup.
            if (mDownloadedThemePackageInfo != null && VipHelper.isAppExist(getActivity(), mDownloadedThemePackageInfo.packageName)) {

                mDownloadedThemePackageInfo = null;

                CustomPopup.showPopup(getActivity(), CustomPopup.REQ_INSTALL_FONT_APK, getString(R.string.set), getString(R.string.complete_install_font_desc), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
                    @Override
                    public void onConfirm(int index) {
                        FontHelper.runFontChangeActivity(getActivity());
                        BottomPopup.hidePopup();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                BottomPopup.hidePopup();
            }

            // Returning false lets the Handler's own handleMessage also run.
            return false;
        }
    });

    /**
     * Shows a popup for a downloaded font APK whose path comes in msg.obj; confirm starts the
     * installer for that path and cancel hides the bottom popup.
     */
    private Handler mInstallHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final String filePath = (String) msg.obj;
            CustomPopup.showPopup(getActivity(), CustomPopup.REQ_DOWNLOAD_FONT, getString(R.string.set), getString(R.string.complete_font_apk_download), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
                @Override
                public void onCancel() {
                    BottomPopup.hidePopup();
                }

                @Override
                public void onConfirm(int index) {
                    installApk(filePath);
                }
            });
            return false;
        }
    });

    /**
     * Shows a popup pointing to a TTF manual for a downloaded .ttf file; confirm opens the manual
     * link in the browser and cancel hides the bottom popup.
     */
    private Handler mTTFHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            CustomPopup.showPopup(getActivity(), CustomPopup.REQ_DOWNLOAD_FONT, getString(R.string.move_to_ttf_manual), getString(R.string.download_ttf_file_desc), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
                @Override
                public void onCancel() {
                    BottomPopup.hidePopup();
                }

                @Override
                public void onConfirm(int index) {
                    BrowserUtil.openBrowser(getActivity(), "http://goo.gl/RV3VGV");
                }
            });
            return false;
        }
    });

    /**
     * Handles the in-app browser result. The file is only used when DOWNLOAD_CONTENT is true and
     * LAST_DOWNLOAD names an existing file. Without that flag the bottom popup is hidden.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_DOWNLOAD_FROM_WEBPAGE: {
                if(data != null && data.getBoolean("DOWNLOAD_CONTENT")) {
                    String filePath = data.getString("LAST_DOWNLOAD");
                    if (filePath != null) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            // The checks use contains, not an ending match, and ".ttf" is tested
                            // first: "/x/font.ttf.apk" is treated as a TTF file, while
                            // "/x/font.apk" goes to the APK branch.
                            if (filePath.contains(".ttf")) {
                                // TTF 파일일경우
                                mTTFHandler.sendEmptyMessageDelayed(0, 50);
                            } else if (filePath.contains(".apk")) {
                                // 설치후 적용할것
                                mDownloadedThemePackageInfo = getActivity().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                                // An APK whose package is already installed goes straight to the
                                // apply popup; otherwise the path is posted to the install prompt.
                                // Each popup is posted 50 ms later instead of being shown right
                                // away.
                                if (mDownloadedThemePackageInfo != null && VipHelper.isAppExist(getActivity(), mDownloadedThemePackageInfo.packageName)) {
                                    mApplyTheme.sendEmptyMessageDelayed(0, 50);
                                } else {
                                    Message msg = new Message();
                                    msg.obj = filePath;
                                    mInstallHandler.sendMessageDelayed(msg, 50);
                                }
                            }
                        }
                    }
                } else {
                    BottomPopup.hidePopup();
                }
                break;
            }
        }
    }

    private boolean mbPassThemeItemCheck = false;

    /**
     * Install results post the apply check. Detail results carry back an updated item that
     * replaces every grid entry with the same id. Any other request code hides the bottom popup,
     * and the superclass always runs last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_INSTALL_THEME) {
            // 폰트 설치후  체크
            mApplyTheme.sendEmptyMessageDelayed(0, 50);
        } else if(requestCode == REQUEST_LIKE_THEME){

            // A detail screen closed without result data or extras leaves the grid unchanged.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if(bundle != null){
                    ThemeItem  themeItem = (ThemeItem)bundle.getSerializable("THEME_ITEM");
                    // The adapter list can also hold rows that are not ThemeItems, such as the
                    // header, and those are skipped. Removing and adding at the same index keeps
                    // the size and order, so the loop index stays valid.
                    for(int i = 0 ; i < adapter.mRecyclerViewItems.size(); i++){
                        Object obj = adapter.mRecyclerViewItems.get(i);
                        if(obj instanceof ThemeItem){
                            if(((ThemeItem)obj).id.equals(themeItem.id)){
                                adapter.mRecyclerViewItems.remove(i);
                                adapter.mRecyclerViewItems.add(i, themeItem);

                            }
                        }

                    }

                    // Refreshes the whole grid once, after all matching entries are replaced.
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            BottomPopup.hidePopup();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These scroll and touch callbacks have empty bodies; the shown behaviour uses the
     * RecyclerView scroll listener and updateFlexibleSpace instead.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int pagePosition) {

    }

    @Override
    public void onDiffYFromTopPosition(float a) {

    }

    @Override
    public void onActionDown(int pagePosition) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * Binds mCategoryItems to the horizontal tag list; the tag at selectedPosition is drawn
     * selected and a tap starts the list request for that tag.
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder>{

        @Override
        public TagAdapter.TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the root layout attributes of the item layout are not
            // applied.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item_layout, null);
            TagHolder tagHolder = new TagHolder(v);

            return tagHolder;
        }

        @Override
        public void onBindViewHolder(TagAdapter.TagHolder holder, int position) {

            if(holder != null){

                holder.tag_name.setText(mCategoryItems.get(position).name);

                // setSelected drives the selected look of the tag text; only the tag at
                // selectedPosition matches.
                holder.tag_name.setSelected(selectedPosition==position);

                holder.tag_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Selecting a tag refreshes every row so the old highlight is cleared and
                        // the new one drawn.
                        selectedPosition = position;
                        tagAdapter.notifyDataSetChanged();

                        // The "all" tag asks for the recent or popular list through initLoader,
                        // based on the current sort; any other tag restarts loader 1150 with its
                        // CategoryItem and the matching request string.
                        if(position == 0){
                            if(list_selectedPosition == 0){
                                onRequestLoader(false, RequestType.REQ_RECENT_THEME, mServerType);
                            }else{
                                onRequestLoader(false, RequestType.REQ_POP_THEME, mServerType);
                            }

                            // Also starts the loader whose id came from the REQ_TYPE argument;
                            // when that id equals the one just requested, initLoader reuses the
                            // loader that is already running.
                            onRequestLoader(false, mType, mServerType);

                        }else{

                            if(list_selectedPosition == 0){
                                onRequestLoader(false, 1150, "category_item_list_recent", mServerType, mCategoryItems.get(position));
                            }else{
                                onRequestLoader(false, 1150, "category_item_list_pop", mServerType, mCategoryItems.get(position));
                            }

                        }

                    }
                });


            }

        }

        @Override
        public int getItemCount() {
            // The list is created with the fragment, so this returns 0 only until categories load.
            if(mCategoryItems == null){
                return 0;
            }else{
                return mCategoryItems.size();
            }
        }

        /**
         * Holds the clickable tag layout and its label, both looked up once per row in the
         * constructor.
         */
        public class TagHolder extends RecyclerView.ViewHolder{


            private RelativeLayout tag_layout;

            private TextView tag_name;

            public TagHolder(View itemView) {
                super(itemView);
                tag_layout = (RelativeLayout) itemView.findViewById(R.id.tag_layout);
                tag_name = (TextView)itemView.findViewById(com.ogq.phonethemeshop.R.id.tag_name);
            }
        }
    }

}
