/*
 * Shows a scrollable list that, depending on the TYPE argument, fills one RecyclerView either with
 * theme items or with pages of user search results. onCreate copies the arguments into fields, and
 * onCreateView builds the layout, picks the layout manager and header spacer, then starts exactly
 * one fetch. That fetch goes through a CommonLoader, a direct Retrofit call or a request answered
 * through mThemeListHandler. Theme results land in mThemeItems and go to setCommonAdapter; user
 * results are appended to mUserArrayList, which FollowListAdapter reads directly. Detail screens
 * started with REQUEST_LIKE_THEME can return an updated item, which onActivityResult swaps into
 * the adapter's list, and follow buttons flip a user's flag through Retrofit.
 */
package com.telredex.app.pts.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.ProfileApi;
import com.telredex.app.pts.httpmethod.SearchApi;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.adapter.FollowListAdapter;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.FollowUserInfo;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ServerType;
import com.telredex.packet.pts.ThemeItem;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Relies on members it does not declare (mFlexibleSpaceHeight, mRetrofit, mGson, adapter,
 * setCommonAdapter, sendRequest, BlockUserCheckMove), so they come from the flexible-space base
 * class it extends.
 */
public class AddMoreFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

    private ObsRecyclerView mRecyclerView;
    private FollowListAdapter mAdapter;
    /**
     * Last theme array shown; while non-null, loader results other than search and add-more are
     * ignored in onLoadFinished.
     */
    private ThemeItem[] mThemeItems;
    /**
     * Backing list for the follow adapter; pages are appended to it, and nothing in this class
     * clears it.
     */
    private ArrayList<FollowUserInfo> mUserArrayList = new ArrayList<>();

    private TitleBar mTitleBar;
    /**
     * Raw fragment arguments; the separate field below holds the arguments built for the initial
     * loader.
     */
    private Bundle mBundle;
    private Bundle bundle;
    private RecommendItem mRecommendItem;
    /**
     * Content type key; "user" switches to user search mode, and it is dereferenced with equals in
     * onCreateView, so it must be set by then.
     */
    private String mServerType;
    /**
     * Category title for CATEGORY, otherwise the search keyword; in user mode it is the keyword
     * sent with every paging request.
     */
    private String mTitle;
    /**
     * Values other than CATEGORY, SEARCH and FAVORITE fall through to a keyword search run through
     * the loader.
     */
    private int mType;

    private IUpdateSpaceListener mListener;
    private View view;


    /**
     * The listener is called from updateFlexibleSpace, so it must be set before onCreateView to
     * receive the initial position.
     */
    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        mListener = listener;
    }

    /**
     * Request code for every detail screen opened from the grid; onActivityResult only merges
     * results that carry this code.
     */
    public static final int REQUEST_LIKE_THEME = 106;

    private final int resource = R.layout.fragment_addmore_layout;
    private final int resource_global = R.layout.fragment_addmore_global_layout;

    /**
     * Values of the "TYPE" argument; a bundle without TYPE reads 0 and is treated as CATEGORY.
     */
    private final int CATEGORY = 0;
    private final int SEARCH = 1;
    private final int FAVORITE = 2;

    private RelativeLayout no_result_layout;
    /**
     * Both come from the arguments; the space value becomes the flexible header height in
     * onCreateView.
     */
    private int mBottomMargin = 0, mSpace = 0;
    private View mHeaderView = null;
    /**
     * Starts at 3 but is overwritten with the column count MainFragmentManager gives for the
     * server type.
     */
    private int mThemeColumns = 3;
    private String mKeyWord;
    /**
     * Updated only by updateFlexibleSpace(int).
     */
    private int mCurrentScrollPosition = 0;

    ImageView back_btn;
    TextView title;
    RelativeLayout top_layout;
    /**
     * Paging state for user search: page is the zero-based page index sent with the next request,
     * and hasNext is true only when the last page held 100 or more entries. Example: the first
     * response has 100 users, so hasNext is true; reaching the end requests page 1, which returns
     * 37, so hasNext becomes false.
     */
    private boolean hasNext = false;
    private int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its default value.
        mBundle = getArguments();

        if (mBundle != null) {
            mType = mBundle.getInt("TYPE");
            // Only CATEGORY reads the recommend item; SEARCH and the fallback both store the
            // keyword in mTitle, and FAVORITE has no title.
            if (mType == CATEGORY) {
                mRecommendItem = (RecommendItem) mBundle.getSerializable("RECOMMEND_ITEM");
                mTitle = mBundle.getString("TITLE");
                mServerType = mBundle.getString("SERVER_TYPE");
            } else if (mType == SEARCH) {
                mServerType = mBundle.getString("SERVER_TYPE");
                mTitle = mBundle.getString("KEYWORD");
            } else if (mType == FAVORITE) {
                mServerType = mBundle.getString("SERVER_TYPE");
            } else {
                mServerType = mBundle.getString("SERVER_TYPE");
                mTitle = mBundle.getString("KEYWORD");
            }
            // Margin and space are read for every type; missing keys give 0.
            mBottomMargin = mBundle.getInt("BOTTOM_MARGIN", 0);
            mSpace = mBundle.getInt("SPACE", 0);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);

        // The header height equals the SPACE argument; 0 means no spacer header is built below.
        mFlexibleSpaceHeight = mSpace;

        no_result_layout = (RelativeLayout) view.findViewById(R.id.no_result_layout);
        title = (TextView) view.findViewById(R.id.title);

        back_btn = (ImageView) view.findViewById(R.id.back_btn);
        top_layout = (RelativeLayout) view.findViewById(R.id.top_layout);
        // The top bar with back button and title is hidden by default; only the FAVORITE branch
        // shows it.
        top_layout.setVisibility(View.GONE);

        mRecyclerView = (ObsRecyclerView) view.findViewById(R.id.recycler);
        mRecyclerView.setHasFixedSize(true);

        // The adapter reads mUserArrayList directly for both items and count, so appending to the
        // list and notifying is enough to show new rows.
        mAdapter = new FollowListAdapter(getContext()) {
            @Override
            protected FollowUserInfo getItem(int position) {
                return mUserArrayList.get(position);
            }

            @Override
            protected void onClickFollowBtn(FollowUserInfo followUserInfo, int position) {
                // With no stored login account the login selector is shown instead of toggling;
                // the context is cast to Activity for it.
                if (Pref.load(AddMoreFragment.this.getContext(), "login_account") == null) {

                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector((Activity) AddMoreFragment.this.getContext(), AccountManager.RESULT_LOGIN_FINISH);

                } else {
                    // The row position is passed along so the response can update and redraw just
                    // that row.
                    postFollowingStatus(position, followUserInfo);
                }
            }

            @Override
            protected void onClickFollowListItem(FollowUserInfo followUserInfo) {
                moveToUserPage(followUserInfo);
            }

            @Override
            public int getItemCount() {
                return mUserArrayList.size();
            }
        };

        // User mode gets a linear manager, the follow adapter and an end-of-list pager. The grid
        // manager set below replaces this manager for every type; the cast in onScrolled still
        // holds because GridLayoutManager extends LinearLayoutManager.
        if (mServerType.equals("user")) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mAdapter);

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // End detection example: with 100 items and position 99 the last one visible,
                    // 99 >= 99, so the end is reached.
                    int totalItemCount = mAdapter.getItemCount();
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    boolean endHasBeenReached = lastPosition >= totalItemCount - 1;
                    // Load the next page of users once the end of the list is visible
                    if (endHasBeenReached && hasNext) {
                        // The page is advanced before the request; getMoreResultByThemeType steps
                        // it back when the response body is null, so the same page is asked for
                        // again.
                        page += 1;
                        getMoreResultByThemeType();
                    }
                }
            });
        }

        MainFragmentManager mainFragmentManager = new MainFragmentManager();
        // The column count depends only on the server type.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), mainFragmentManager.getNumberColumns(mServerType));

        // This fragment receives the recycler's scroll callbacks, most of which are empty
        // overrides further down.
        mRecyclerView.setScrollViewCallbacks(this);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // A given bottom margin also sets a top margin of 46dp converted to pixels; the cast
        // assumes the recycler sits in a FrameLayout.
        if (mBottomMargin != 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
            params.setMargins(0, DisplayHelper.PxFromDp(getActivity(), 46), 0, mBottomMargin);
            mRecyclerView.setLayoutParams(params);
        }
        mThemeColumns = mainFragmentManager.getNumberColumns(mServerType);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        // The spacer header pushes the first row below the flexible space; SettingAdapter passes
        // it to setCommonAdapter, and the favorites handler passes null.
        if (mFlexibleSpaceHeight != 0) {
            mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
            View dummyView = mHeaderView.findViewById(R.id.dummy_view);
            LinearLayout.LayoutParams dummyLayoutParams = (LinearLayout.LayoutParams) dummyView.getLayoutParams();
            dummyLayoutParams.height = mFlexibleSpaceHeight;
            dummyView.setLayoutParams(dummyLayoutParams);
        }

        Bundle args = getArguments();
        // A saved scroll position is restored after layout by scrolling to item 0 with a negative
        // offset of scrollY modulo the header height. Example: scrollY 250 with a 200px header
        // gives offset 50, so item 0 is moved up 50px, and the background is positioned for 250.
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
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }

        // Exactly one fetch starts per view creation: CATEGORY and the fallback use loaders,
        // SEARCH calls Retrofit directly, and FAVORITE sends a like_item_list request whose answer
        // arrives in mThemeListHandler.
        if (mType == CATEGORY) {
            bundle = new Bundle();
            bundle.putSerializable("RECOMMEND_ITEM", mRecommendItem);
            bundle.putString("SERVER_TYPE", mServerType);
            recommendReQuestLoader(RequestType.REQ_ADDMORE, bundle);
        } else if (mType == SEARCH) {
            getSearchResultByThemeType(mTitle);
        } else if (mType == FAVORITE) {
            top_layout.setVisibility(View.VISIBLE);
            title.setText(ServerType.getServerTypeName(mServerType));
            Request request = new Request(mServerType);
            request.params.put("req", "like_item_list");
            request.params.put("user_idx", AccountManager.getUserId(getActivity()));
            // The handler expects a ThemeItem array in the message's obj field.
            sendRequest("http://server.example:201/app/server", request, mThemeListHandler);
        } else {
            bundle = new Bundle();
            bundle.putString("SERVER_TYPE", mServerType);
            bundle.putString("KEYWORD", mTitle);

            recommendReQuestLoader(RequestType.REQ_SEARCH, bundle);
        }

        return view;
    }

    /**
     * The request is chosen from the user's current followed flag. Only a successful HTTP response
     * flips the flag in mUserArrayList and redraws that row; an error response or a failure shows
     * a toast and leaves the flag as it was.
     */
    private void postFollowingStatus(int position, FollowUserInfo user) {
        boolean followed = user.followed;
        String login_account = (String) Pref.load(getContext(), "login_account");
        // The target user's numeric id is sent as a string, together with its platform and user
        // type.
        String login_account_type = String.valueOf(user.id);
        String login_platform = user.platform;
        String login_platform_type = user.userType;

        // Retrofit tries converter factories in the order they were added: scalars handles plain
        // strings, and JsonObject bodies fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final ProfileApi service = retrofit.create(ProfileApi.class);

        if (followed) {
            Call<JsonObject> call = service.postUnFollowing(login_account, login_account_type, login_platform, login_platform_type);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!response.isSuccessful()) {
                        Toast.makeText(view.getContext(), R.string.error_code, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mUserArrayList.get(position).followed = false;
                    mAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(view.getContext(), R.string.error_code, Toast.LENGTH_SHORT).show();
                }
            });

        } else {

            Call<JsonObject> call = service.postFollowing(login_account, login_account_type, login_platform, login_platform_type);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!response.isSuccessful()) {
                        Toast.makeText(view.getContext(), R.string.error_code, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mUserArrayList.get(position).followed = true;
                    mAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(view.getContext(), R.string.error_code, Toast.LENGTH_SHORT).show();
                }
            });

        }


    }

    public void moveToUserPage(FollowUserInfo item) {
        // Hands the user's id, name and type to the inherited BlockUserCheckMove, with an empty
        // string as the fourth argument.
        BlockUserCheckMove(getActivity(), item.id, item.username, "", item.userType);
    }

    /**
     * Fetches page `page` of users matching mTitle in chunks of 100. Without a stored login the
     * literal string "null" is sent as the uid.
     */
    private void getMoreResultByThemeType() {
        String uid = (String) Pref.load(getActivity(), "login_account");
        if (uid == null) {
            uid = "null";
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final SearchApi service = retrofit.create(SearchApi.class);
        Call<JsonObject> call = service.postSearchResultByUser(mTitle, String.valueOf(page), "100", "AOS", uid);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, which includes unsuccessful responses, undoes the page increment
                // made by the scroll listener.
                JsonObject jsonObject = response.body();
                if (jsonObject == null) {
                    page -= 1;
                    return;
                }
                // Users are read from data.result.search in the response.
                JsonArray a = jsonObject.getAsJsonObject("data").getAsJsonObject("result").getAsJsonArray("search");
                // A short page ends paging: for example, 42 entries set hasNext false, so the
                // scroll listener stops requesting.
                if (a.size() < 100) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                // New users are appended after the existing ones, so earlier pages stay in place.
                if (a.size() > 0) {
                    for (int i = 0; i < a.size(); i++) {
                        FollowUserInfo followUserInfo = new Gson().fromJson(a.get(i), FollowUserInfo.class);
                        mUserArrayList.add(followUserInfo);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(view.getContext(), R.string.error_code, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Two paths: user mode asks the user search endpoint for the first 100 matches, and every
     * other type asks the theme search for up to 1000 items of mServerType.
     */
    private void getSearchResultByThemeType(String keyword) {
        if (mServerType.equals("user")) {
            String uid = (String) Pref.load(getActivity(), "login_account");
            if (uid == null) {
                uid = "null";
            }

            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            final SearchApi service = retrofit.create(SearchApi.class);
            // The first request always uses page "0"; later pages come from
            // getMoreResultByThemeType.
            Call<JsonObject> call = service.postSearchResultByUser(keyword, "0", "100", "AOS", uid);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject jsonObject = response.body();
                    // A null body hides the no-result view and leaves the list untouched.
                    if (jsonObject == null) {
                        no_result_layout.setVisibility(View.GONE);
                        return;
                    }
                    JsonArray a = jsonObject.getAsJsonObject("data").getAsJsonObject("result").getAsJsonArray("search");
                    if (a.size() < 100) {
                        hasNext = false;
                    } else {
                        hasNext = true;
                    }
                    // An empty result shows the no-result view; otherwise all users are appended
                    // and the adapter refreshes once.
                    if (a.size() > 0) {
                        no_result_layout.setVisibility(View.GONE);
                        for (int i = 0; i < a.size(); i++) {
                            FollowUserInfo followUserInfo = new Gson().fromJson(a.get(i), FollowUserInfo.class);
                            mUserArrayList.add(followUserInfo);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        no_result_layout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(view.getContext(), R.string.error_code, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Uses the inherited Retrofit instance and user id; the page and size are fixed at "0"
            // and "1000".
            mRetrofit.create(SearchApi.class).getSearchResultByThemeType(mServerType, keyword,
                    "0", "1000", AccountManager.getUserId(getActivity())).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject jsonObject = response.body();
                    if (jsonObject != null) {
                        // Theme items sit in an array named after the server type inside data, and
                        // are parsed with the inherited Gson into mThemeItems before
                        // SettingAdapter builds the grid.
                        JsonArray jsonArray = jsonObject.getAsJsonObject("data").getAsJsonArray(mServerType);
                        mThemeItems = mGson.fromJson(jsonArray, ThemeItem[].class);
                        SettingAdapter();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("error", String.valueOf(t.getMessage()));
                    Toast.makeText(view.getContext(), R.string.error_code, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Detail screens return the possibly changed item under THEME_ITEM. Each ThemeItem in the
        // adapter with the same id is replaced in place by remove and add at the same index, so
        // order and size stay the same; entries that are not ThemeItem, such as the header, are
        // skipped.
        if (requestCode == REQUEST_LIKE_THEME) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    ThemeItem themeItem = (ThemeItem) bundle.getSerializable("THEME_ITEM");
                    for (int i = 0; i < adapter.mRecyclerViewItems.size(); i++) {
                        Object object = adapter.mRecyclerViewItems.get(i);
                        if (object instanceof ThemeItem) {
                            if (((ThemeItem) object).id.equals(themeItem.id)) {
                                adapter.mRecyclerViewItems.remove(i);
                                adapter.mRecyclerViewItems.add(i, themeItem);
                            }
                        }
                    }
                    // Refreshes the whole adapter once after the merge.
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // The base class sees every result, including REQUEST_LIKE_THEME.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Animates the title bar's Y translation to the target over 200ms, and returns early when it
     * is already there.
     */
    private void moveToolbar(float toTranslationY) {
        if (ViewHelper.getTranslationY(mTitleBar) == toTranslationY) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(ViewHelper.getTranslationY(mTitleBar), toTranslationY).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animator.start();
    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    /**
     * The request type doubles as the loader id. initLoader reuses an existing loader with that
     * id, which is why onLoadFinished destroys each loader once it delivers.
     */
    public void recommendReQuestLoader(int id, Bundle args) {
        getLoaderManager().initLoader(id, args, this);
    }

    /**
     * Packs the item, type and user for a like or like-cancel loader; the request type is the
     * loader id, so a second like for any item reuses the same id.
     */
    public void onJJIMRequestLoader(int type, ThemeItem themeItem, String serverType, String user_idx) {
        Bundle args = new Bundle();
        args.putSerializable("THEME_ITEM", themeItem);
        args.putString("SERVER_TYPE", serverType);
        args.putString("USER_IDX", user_idx);

        getLoaderManager().initLoader(type, args, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Maps each loader id to the matching CommonLoader constructor; an unknown id returns
        // null.
        if (id == RequestType.REQ_ADDMORE) {
            return new CommonLoader(getActivity(), (RecommendItem) args.getSerializable("RECOMMEND_ITEM"), args.getString("SERVER_TYPE"), id);
        } else if (id == RequestType.REQ_SEARCH) {
            return new CommonLoader(getActivity(), args.getString("SERVER_TYPE"), args.getString("KEYWORD"), id);
        } else if (id == RequestType.REQ_THEME_JJIM) {
            return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        } else if (id == RequestType.REQ_THEME_JJIM_CANCEL) {
            return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM_CANCEL, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        }
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // The id is read before the loader is destroyed. It is destroyed in both the fragment's
        // and the activity's loader manager, and any exception from either call is ignored.
        int id = loader.getId();

        try {
            getLoaderManager().destroyLoader(loader.getId());
            getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }

        if (data == null)
            return;

        // Results that arrive after the fragment is detached are dropped, because SettingAdapter
        // needs the activity and the views.
        if (!isAdded())
            return;
        // Like and like-cancel results get past this check only while mThemeItems is null, and the
        // branch below then drops them too; only search and add-more data reach the grid.
        if (mThemeItems != null && id != RequestType.REQ_SEARCH && id != RequestType.REQ_ADDMORE)
            return;

        if (id == RequestType.REQ_SEARCH || id == RequestType.REQ_ADDMORE) {
            // Loader data for these two ids is expected to be a ThemeItem array.
            mThemeItems = (ThemeItem[]) data;
            SettingAdapter();
        }
    }

    // Receives the liked item list requested for the favorite type
    private Handler mThemeListHandler = new Handler(new Handler.Callback() {
        // Returning false lets the Handler's own handleMessage run after this callback, as Handler
        // does for callbacks.
        @Override
        public boolean handleMessage(Message msg) {
            ThemeItem[] themeItems = (ThemeItem[]) msg.obj;
            // A null or empty list shows a toast and the no-result view, and no adapter is set.
            if (themeItems == null || themeItems.length < 1) {
                Toast.makeText(getActivity(), R.string.not_exist_like_theme_list, Toast.LENGTH_SHORT).show();
                no_result_layout.setVisibility(View.VISIBLE);
            } else {
                mThemeItems = themeItems;
                if (mThemeItems.length == 0) {
                    no_result_layout.setVisibility(View.VISIBLE);
                }

                // The favorites grid gets no spacer header (null), unlike SettingAdapter.
                setCommonAdapter(mRecyclerView, mThemeItems, null, new ISendThemeListener() {
                    @Override
                    public void onSendTheme(ThemeItem[] themeItems, ThemeItem themeItem, int position) {
                        Intent intent;

                        // A label is stored in the shared analytics field before the detail screen
                        // opens.
                        Analytics_new.LABEL_TYPE = "1";

                        // The item's type is normalized before routing, so the comparisons below
                        // use the checked value.
                        themeItem.serverType = ServerType.checkServerType(themeItem.serverType);

                        // Wallpaper-like types open the wallpaper detail screen with both the item
                        // and its type. gif_wallpaper opens the GIF screen, and anything else
                        // opens the common detail screen.
                        if (themeItem.serverType.equals("bg") ||
                                themeItem.serverType.equals("ktp") ||
                                themeItem.serverType.equals("fb_cover") ||
                                "bg_maker".equals(themeItem.serverType) ||
                                "ktp_bg".equals(themeItem.serverType)
                                ) {
                            intent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
                            intent.putExtra("THEME_ITEM", themeItem);
                            intent.putExtra("SERVER_TYPE", themeItem.serverType);
                        } else if (themeItem.serverType.equals("gif_wallpaper")) {
                            intent = new Intent(getActivity(), GIFDetailActivity.class);
                            intent.putExtra("THEME_ITEM", themeItem);
                        } else {
                            intent = new Intent(getActivity(), CommonDetailActivity_new.class);
                            intent.putExtra("THEME_ITEM", themeItem);
                        }

                        // Launched through the hosting activity with REQUEST_LIKE_THEME.
                        getActivity().startActivityForResult(intent, REQUEST_LIKE_THEME);
                    }

                    @Override
                    public void onLikeTheme(ThemeItem themeItem) {
                        // like_ck true means the item is already liked, so a cancel request is
                        // sent; otherwise a like request is sent.
                        if(themeItem.like_ck) {
                            onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                        } else {
                            onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                        }
                    }
                });

            }

            return false;
        }
    });

    /**
     * An empty array shows the no-result view but still builds the adapter, so the spacer header
     * stays in place.
     */
    private void SettingAdapter() {
        if (mThemeItems.length == 0) {
            no_result_layout.setVisibility(View.VISIBLE);
        }

        // Passes the spacer header, which is null when there is no flexible space.
        setCommonAdapter(mRecyclerView, mThemeItems, mHeaderView, new ISendThemeListener() {
            @Override
            public void onSendTheme(ThemeItem[] themeItems, ThemeItem themeItem, int position) {
                Intent intent;

                Analytics_new.LABEL_TYPE = "1";

                themeItem.serverType = ServerType.checkServerType(themeItem.serverType);

                if (themeItem.serverType.equals("bg") ||
                        themeItem.serverType.equals("ktp") ||
                        themeItem.serverType.equals("fb_cover") ||
                        themeItem.serverType.equals("bg_maker") ||
                        themeItem.serverType.equals("ktp_bg")) {
                    intent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", themeItem);
                    intent.putExtra("SERVER_TYPE", themeItem.serverType);
                } else if (themeItem.serverType.equals("gif_wallpaper")) {
                    intent = new Intent(getActivity(), GIFDetailActivity.class);
                    intent.putExtra("THEME_ITEM", themeItem);
                } else if (themeItem.serverType.equals("userKakaoThemes")) {
                    intent = new Intent(getActivity(), ThemeDetailActivity.class);
                    intent.putExtra("itemId", themeItem.id + "");
                    intent.putExtra("show_tooltip", false);
                } else if (themeItem.serverType.equals("userBackgroundThemes")) {
                    intent = new Intent(getActivity(), BackgroundDetailActivity.class);
                    intent.putExtra("itemId", themeItem.id + "");
                    intent.putExtra("show_tooltip", false);
                } else {
                    intent = new Intent(getActivity(), CommonDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", themeItem);
                }

                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, REQUEST_LIKE_THEME);
            }

            @Override
            public void onLikeTheme(ThemeItem themeItem) {
                if(themeItem.like_ck) {
                    onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                } else {
                    onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                    // Only a new like, not a cancel, logs an add-to-wishlist analytics event with
                    // the item's id, title, type and jellies value.
                    FirebaseAnalyticsTracker.ADD_TO_WISHLIST(getActivity(), themeItem.id + "", themeItem.title, themeItem.serverType, themeItem.jellies + "");
                }
            }
        });
    }

    /**
     * Scroll callbacks from the observable recycler are accepted but do nothing here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int totalVisibleCount) {
    }

    @Override
    public void onActionDown(int scrollY) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int deltaY) {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void onDiffYFromTopPosition(float y) {
    }

    @Override
    public void updateFlexibleSpace(int scrollY) {
        // Only records the position; nothing is moved.
        mCurrentScrollPosition = scrollY;
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // The background is translated by the header height minus the scroll, and never above 0.
        // Example: a 200px header with scrollY 50 gives 150, and scrollY 300 gives 0.
        ViewHelper.setTranslationY(view.findViewById(R.id.list_background), Math.max(0, -scrollY + mFlexibleSpaceHeight));

        if (mListener != null) {
            // The listener gets the raw scroll value together with the recycler view.
            mListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.recycler));
        }
    }
}
