package com.telredex.app.pts.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.ThemeRecyclerAdapter_new;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.ThemeTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists theme items for one tag (TYPE 0) or one maker (any other TYPE) in a grid whose first cell
 * is a full-width header. Items are fetched through loaders.
 */
public class TagActivity extends BaseActivity implements ObservableScrollViewCallbacks, LoaderManager.LoaderCallbacks<Object> {

    private final int           resource                = R.layout.activity_tag_layout;

    private TitleBar            mTitleBar               = null;
    private ObsRecyclerView     mRecyclerView           = null;
    private Intent              mIntent                 = null;
    private ThemeTag            mThemeTag               = null;
    private String              mServerType             = null;
    private int                 mType                   = 0;
    private int                 ptsUserIdx              = 0;
    private int                 makerId                 = 0;
    private String              makerName               = null;

    private View                mHeaderView             = null;
    private ThemeItem[]         mThemeItems             = null;
    private int                 mThemeColumns           = 2;              // 한줄에 보여 주는 그리드 숫자
    private Intent              intent                  = null;




    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(resource);

        mIntent = getIntent();

        if (mIntent != null) {

            // getExtras() must not be null here. A missing TYPE reads as 0, which selects tag
            // mode.
            mType = mIntent.getExtras().getInt("TYPE");
            mTitleBar = new TitleBar(this);
            mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {

                @Override
                public void onLeftAction() {
                    onBackPressed();
                }

                @Override
                public void onRightAction() {

                }

            });

            ((FrameLayout)findViewById(R.id.title_layout)).addView(mTitleBar);

            if (mType == 0) {

                mServerType = mIntent.getExtras().getString("SERVER_TYPE");
                // THEME_TAG is required in tag mode, because tag_name is read from it on the next
                // line.
                mThemeTag = (ThemeTag)mIntent.getExtras().getSerializable("THEME_TAG");
                mTitleBar.setTitleName(mThemeTag.tag_name);

            } else if (mType == 1) {

                mServerType = mIntent.getExtras().getString("SERVER_TYPE");
                // PTS_USER_IDX and MAKER_ID fall back to -1 when absent, and are sent to the
                // loader as -1.
                ptsUserIdx = mIntent.getExtras().getInt("PTS_USER_IDX", -1);
                makerId = mIntent.getExtras().getInt("MAKER_ID", -1);
                makerName = mIntent.getExtras().getString("MAKER_NAME");
                mTitleBar.setTitleName(makerName);

            }

        }

        GridLayoutManager recyclerManager = new GridLayoutManager(this, mThemeColumns);
        // Position 0 holds the header and spans every column. Other items take one span each, so
        // with 2 columns the layout is one header row, then two items per row.
        recyclerManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0) {
                    return mThemeColumns;
                }
                return 1;
            }
        });

        mRecyclerView = (ObsRecyclerView)findViewById(R.id.grid);
        mRecyclerView.setLayoutManager(recyclerManager);
        mRecyclerView.setScrollViewCallbacks(this);

        // Every TYPE other than 0 takes the maker path. For an unknown TYPE the extras are never
        // read, so the server type stays null and both ids stay 0.
        if (mType == 0) {

            // Loader ids 1402, 710, 905 and 906 must match the branches in onCreateLoader and
            // onLoadFinished.
            onThemeTagLoader(RequestType.REQ_THEME_TAG, mThemeTag, mServerType);

        } else {

            onMakerListLoader(RequestType.REQ_MAKER_THEME_LIST, mServerType, ptsUserIdx, makerId);

        }

        // The adapter built in onLoadFinished takes mHeaderView, so the header has to be inflated
        // before any result is delivered.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_recycler, null);
        mHeaderView.findViewById(R.id.dummy_view).setVisibility(View.GONE);


        showBottomAd((FrameLayout)findViewById(R.id.ad_container));

        onCreateAnimation();

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        onBackPressedAnimation();

    }

    /**
     * initLoader reuses an existing loader with the same id and ignores the new bundle. A repeat
     * request therefore only runs after onLoadFinished has destroyed that id.
     */
    public void onThemeTagLoader(int LoaderID, ThemeTag themeTag, String serverType) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("THEME_TAG", themeTag);
        bundle.putString("SERVER_TYPE", serverType);
        getSupportLoaderManager().initLoader(LoaderID, bundle, this);

    }

    public void onMakerListLoader(int LoaderID, String serverType, int ptsUserIdx, int makerId) {

        Bundle bundle = new Bundle();
        bundle.putString("SERVER_TYPE", serverType);
        bundle.putInt("PTS_USER_IDX", ptsUserIdx);
        bundle.putInt("MAKER_ID", makerId);
        getSupportLoaderManager().initLoader(LoaderID, bundle, this);

    }

    public void onJJIMRequestLoader(int LoaderID, ThemeItem themeItem, String serverType, String userIdx) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("THEME_ITEM", themeItem);
        bundle.putString("SERVER_TYPE", serverType);
        bundle.putString("USER_IDX", userIdx);
        getSupportLoaderManager().initLoader(LoaderID, bundle, this);

    }

    /**
     * Builds the request for each id. Any other id gets null.
     */
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {

        if (id == RequestType.REQ_THEME_TAG) {

            return new CommonLoader(this, args.getString("SERVER_TYPE"), id, (ThemeTag)args.getSerializable("THEME_TAG"));

        } else if (id == RequestType.REQ_MAKER_THEME_LIST) {

            return new CommonLoader(this, id, args.getString("SERVER_TYPE"), args.getInt("PTS_USER_IDX"), args.getInt("MAKER_ID"));

        } else if (id == RequestType.REQ_THEME_JJIM) {

            return new CommonLoader(this, RequestType.REQ_THEME_JJIM, (ThemeItem)args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));

        } else if (id == RequestType.REQ_THEME_JJIM_CANCEL) {

            return new CommonLoader(this, RequestType.REQ_THEME_JJIM_CANCEL, (ThemeItem)args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));

        } else {

            return null;

        }

    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object result) {

        // A null result destroys the loader and returns, so a later initLoader with the same id
        // sends a new request.
        if (result == null) {
            getSupportLoaderManager().destroyLoader(loader.getId());
            return;
        }

        // Destroys the id in both loader managers so the same id, such as the like/unlike pair,
        // can be started again. Exceptions are ignored.
        try {

            getLoaderManager().destroyLoader(loader.getId());
            getSupportLoaderManager().destroyLoader(loader.getId());

        } catch (Exception ex) {

        }

        int id = loader.getId();
        // Only the two list loaders build the grid. Results for 905 and 906 go no further than the
        // destroy above.
        if (id == RequestType.REQ_MAKER_THEME_LIST || id == RequestType.REQ_THEME_TAG) {

            List themeItemList = null;
            List banner = null;

            // Assumes CommonLoader returns ThemeItem[] for these ids. Any other type throws
            // ClassCastException.
            mThemeItems = (ThemeItem[])result;

            themeItemList = new ArrayList();
            banner = new ArrayList();

            for (ThemeItem item : mThemeItems) {
                themeItemList.add(item);
            }

            ThemeRecyclerAdapter_new mAdapter = new ThemeRecyclerAdapter_new(this, mThemeItems, themeItemList, mHeaderView,-1);

            mAdapter.setISendThemeListener(new ISendThemeListener() {
                @Override
                public void onSendTheme(ThemeItem[] themeItems, ThemeItem selThemeItem, int index) {
                    // Wallpaper-type items open the wallpaper detail screen, "gif_wallpaper" opens
                    // the GIF screen, and everything else opens the common detail screen. A null
                    // serverType throws at the first equals call.
                    if ((selThemeItem.serverType.equals("bg") || selThemeItem.serverType.equals("bg_maker") || selThemeItem.serverType.equals("ktp") ||
                            selThemeItem.serverType.equals("fb_cover") || "ktp_bg".equals(selThemeItem.serverType))) {
                        // The intent is kept in a field and replaced on every tap.
                        intent = new Intent(TagActivity.this, WallPaperDetailActivity_new.class);
                        intent.putExtra("THEME_ITEM", selThemeItem);
                        intent.putExtra("SERVER_TYPE", selThemeItem.serverType);
                    } else if (selThemeItem.serverType.equals("gif_wallpaper")) {
                        intent = new Intent(TagActivity.this, GIFDetailActivity.class);
                        intent.putExtra("THEME_ITEM", selThemeItem);
                    } else {
                        intent = new Intent(TagActivity.this, CommonDetailActivity_new.class);
                        intent.putExtra("THEME_ITEM", selThemeItem);
                        intent.putExtra("SERVER_TYPE", selThemeItem.serverType);
                    }
                    startActivity(intent);
                }

                @Override
                public void onLikeTheme(ThemeItem selThemeItem) {
                    // An item already liked (like_ck) sends 906, otherwise 905. Both use the
                    // activity's server type, not the item's.
                    if (selThemeItem.like_ck) {
                        onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, selThemeItem, mServerType, AccountManager.getUserId(TagActivity.this));
                    } else {
                        onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, selThemeItem, mServerType, AccountManager.getUserId(TagActivity.this));
                    }
                }
            });

            mRecyclerView.setAdapter(mAdapter);

        }

    }

    /**
     * Nothing is cleared here, so the adapter keeps its last items.
     */
    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    /**
     * These scroll callbacks are required by ObservableScrollViewCallbacks and do nothing in this
     * screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int pagePosition) {

    }

    @Override
    public void onDiffYFromTopPosition(float diffY) {

    }

    @Override
    public void onActionDown(int scrollY) {

    }
}
