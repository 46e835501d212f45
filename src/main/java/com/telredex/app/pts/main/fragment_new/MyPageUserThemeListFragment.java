/*
 * Shows one user's created themes in a two-column grid, with paging, likes and navigation to
 * detail screens. Arguments read in onCreate decide between the signed-in user's own list
 * (getMyThemeList) and another user's list (getUserThemeList). onResume always reloads page 1.
 * When the NestedScrollView reaches its bottom, its listener fetches the next page through the
 * matching getMore method. All four list calls fill the shared mArrayList, which
 * UserThemeListAdapter renders. Heart taps go to a direct Retrofit like call or to a loader, and
 * thumbnail taps either open a detail activity or first load details through CommonDetailLoader,
 * whose result in onLoadFinished picks the screen.
 */
package com.telredex.app.pts.main.fragment_new;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.backgroundbulider.BackgroundMainActivity;
import com.telredex.app.kakaobulider.httpmethod.MainApi;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.kakaobulider.view.ThemeMainActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonDetailLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.pts.NewUserItem;
import com.telredex.packet.pts.Result.ThemeDetailInfo;
import com.telredex.packet.pts.ServerType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Loader results arrive through the LoaderCallbacks methods below. The loaders are registered on
 * the host activity's support LoaderManager, and each request type's constant serves as the loader
 * id.
 */
public class MyPageUserThemeListFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> implements LoaderManager.LoaderCallbacks<Object> {
    /**
     * Captured in onCreate and used for prefs, Glide, dp conversion and account checks; the heart
     * handler also casts it to Activity to show the login selector.
     */
    private Context mContext;

    private RecyclerView mRecyclerView;
    private UserThemeListAdapter mUserThemeListAdapter;

    /**
     * Filled from the arguments in onCreate. mUserThemeType is compared with equals in many places
     * and mUserPlatform in getUserThemeList, so the arguments must supply both.
     */
    private String mUserId;
    private String mUserName;
    private String mUserType;
    private String mUserThemeType;
    private String mUserPlatform;

    /**
     * Token loaded from the login_account pref. It is sent as-is by the own-list and like calls;
     * the other-user calls replace a null value with the literal string "null".
     */
    private String mMyToken;

    /**
     * Backing list shared by the four list loaders and the adapter: first-page loads clear it in
     * their callback and later-page loads append to it.
     */
    private ArrayList<NewUserItem> mArrayList = new ArrayList<>();
    private IUpdateSpaceListener mListener;

    private RelativeLayout mNoListLayout;
    private RelativeLayout mUserNoListLayout;
    private ImageView mImgUserNoList;
    private TextView mTxtUserNoList;

    private RelativeLayout mListLayout;

    private boolean isScrollFirst = true;

    /**
     * Request code passed to the login selector when a signed-out user taps a heart.
     */
    public static final int REQUEST_ACCOUNT_REFRESH = 103;

    /**
     * 1-based page number sent with every list request; the scroll listener raises it and the
     * getMore failure paths lower it again.
     */
    private int page = 1;
    /**
     * Gates the bottom-of-scroll trigger. It stays false until a response from a list call sets
     * it.
     */
    private boolean hasNext = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();

        Bundle bundle = getArguments();

        if (bundle != null) {
            mUserId = bundle.getString("userId");
            mUserName = bundle.getString("userName");
            mUserType = bundle.getString("userType");
            mUserThemeType = bundle.getString("userThemeType");
            mUserPlatform = bundle.getString("userPlatform");
        }

        mMyToken = (String) Pref.load(mContext, "login_account");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_my_page_user_theme_list, container, false);

        mNoListLayout = view.findViewById(R.id.no_list_layout);
        mUserNoListLayout = view.findViewById(R.id.user_no_list_layout);
        mImgUserNoList = view.findViewById(R.id.user_no_image);
        mTxtUserNoList = view.findViewById(R.id.user_no_text);

        TextView txtNoText = view.findViewById(R.id.no_text);

        // The own-list empty message depends on theme type: the kakao text for userKakaoThemes and
        // the background text for any other type.
        if (mUserThemeType.equals("userKakaoThemes")) { // 카카오 테마가 없을 때
            txtNoText.setText(R.string.go_make_kakao_themes);
        } else { // 배경화면이 없을 때
            txtNoText.setText(R.string.go_make_background_themes);
        }

        TextView txtGoMake = view.findViewById(R.id.go_make);
        // The go-make button opens the matching creator screen, split on theme type the same way
        // as the empty text above.
        txtGoMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserThemeType.equals("userKakaoThemes")) { // 카카오 테마 만들기 화면으로 이동
                    Intent intent = new Intent(getContext(), ThemeMainActivity.class);
                    startActivity(intent);
                } else { // 배경화면 만들기 화면으로 이동
                    Intent intent = new Intent(getContext(), BackgroundMainActivity.class);
                    startActivity(intent);
                }
            }
        });

        mListLayout = view.findViewById(R.id.list_layout);

        mRecyclerView = (RecyclerView) view.findViewById(com.ogq.phonethemeshop.R.id.recyclerview);

        // Two spans with one item per span, so even positions fill the left column and odd
        // positions the right one; onBindViewHolder relies on this for its padding.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mUserThemeListAdapter = new UserThemeListAdapter();
        mRecyclerView.setAdapter(mUserThemeListAdapter);

        // Keeps up to 20 off-screen item views bound without rebinding, which matches the 20-item
        // threshold the list calls use to decide hasNext.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        final NestedScrollView scroll = view.findViewById(R.id.scroll);
        // Paging is driven by scroll changes of the NestedScrollView rather than by a RecyclerView
        // scroll listener, so this runs on every scroll step of that container.
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = scroll.getChildAt(scroll.getChildCount() - 1);

                int diff;

                // diff is the gap between the visible bottom edge and the bottom of the last
                // child. For example, a child bottom of 2400 with height 1800 and scrollY 600
                // gives 0, the very bottom. With no child, getChildAt returns null and the catch
                // ignores the event.
                try {
                    diff = (view.getBottom() - (scroll.getHeight() + scroll.getScrollY()));
                } catch (Exception e) {
                    return;
                }

                // 스크롤이 맨 아래에 닿으면 다음 페이지를 불러옴
                if (diff == 0 && hasNext) {
                    // Cleared before the request so that further scroll events at the bottom do
                    // not start duplicate requests. The response sets it again, and the failure
                    // paths restore it to true.
                    hasNext = false;

                    // Same branching as onResume, so appended pages come from the same endpoint as
                    // page 1.
                    if (AccountManager.isLoggedIn(mContext)) {
                        // 내 테마 목록
                        if (AccountManager.isItMe(mContext, mUserId)) {
                            // page is raised before the call so that the request carries the next
                            // page number; the getMore callbacks step it back on a null body or a
                            // failure.
                            page++;

                            getMoreMyThemeList();
                        }
                        // 다른 유저 테마 목록
                        else {
                            page++;

                            getMoreUserThemeList();
                        }
                    } else { // 미로그인 회원 다른 유저 테마 목록
                        page++;

                        getMoreUserThemeList();
                    }
                }
            }
        });

        ImageView scrollUpBtn = view.findViewById(R.id.scroll_up);
        scrollUpBtn.setVisibility(View.INVISIBLE);
        // Scrolls the grid back to its first item.
        scrollUpBtn.setOnClickListener(v -> mRecyclerView.smoothScrollToPosition(0));

        return view;
    }

    @Override
    public void onResume() {
        // Reloads from the first page on every resume, for example after returning from a
        // detail or login screen, so like states and new items are picked up.
        super.onResume();

        // Resetting here makes later getMore calls count from page 1 again; the first-page
        // callbacks, not this method, clear mArrayList.
        page = 1;

        // 로그인 회원
        if (AccountManager.isLoggedIn(mContext)) {
            // 내 테마 목록
            if (AccountManager.isItMe(mContext, mUserId)) {
                getMyThemeList();
            }
            // 다른 유저 테마 목록
            else {
                getUserThemeList();
            }
        }
        // 미로그인 회원 다른 유저 테마 목록
        else {
            getUserThemeList();
        }
    }

    public void getMyThemeList() {
        // A new Retrofit client with scalar and Gson converters is built on every call; the other
        // request methods build it the same way.
        MainApi mainApi = new Retrofit.Builder().baseUrl("https://thememaker.example").addConverterFactory(ScalarsConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).build().create(MainApi.class);

        // The platform argument is "COMMON" for userBackgroundThemes and "AOS" for any other theme
        // type; every request in this class uses the same rule.
        Call<JsonObject> mainData = mainApi.getMyThemeList(mUserType, mMyToken, mUserThemeType, page, mUserThemeType.equals("userBackgroundThemes") ? "COMMON" : "AOS");
        mainData.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Clears before the null-body check, so an empty or failed response leaves an
                // empty backing list until the next load. The adapter is notified on that path
                // too.
                mArrayList.clear();

                JsonObject res = response.body();

                if (res == null) {
                    mUserThemeListAdapter.notifyDataSetChanged();
                    return;
                }

                // Expects the body to carry a data object holding a userItems array.
                JsonObject data = res.getAsJsonObject("data");
                JsonArray userItems = data.getAsJsonArray("userItems");

                int listSize = userItems.size();

                // hasNext is false only for a partial page of 1 to 19 items; 20 or more items, and
                // also an empty page, leave it true. For example, 20 items give true, 7 give false
                // and 0 give true.
                if (listSize > 0 && listSize < 20) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }

                // A non-empty result shows the grid. An empty first page instead shows the
                // own-list empty layout with the go-make button; mUserNoListLayout is not changed
                // here.
                if (listSize > 0) {
                    mListLayout.setVisibility(View.VISIBLE);
                    mNoListLayout.setVisibility(View.GONE);

                    for (int i = 0; i < userItems.size(); i++) {
                        Gson gson = new Gson();
                        NewUserItem newUserItem = gson.fromJson(userItems.get(i), NewUserItem.class);

                        mArrayList.add(newUserItem);
                    }

                    mUserThemeListAdapter.notifyDataSetChanged();
                } else {
                    mListLayout.setVisibility(View.GONE);
                    mNoListLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // getMessage may be null for some throwables.
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    public void getMoreMyThemeList() {
        MainApi mainApi = new Retrofit.Builder().baseUrl("https://thememaker.example").addConverterFactory(ScalarsConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).build().create(MainApi.class);

        Call<JsonObject> mainData = mainApi.getMyThemeList(mUserType, mMyToken, mUserThemeType, page, mUserThemeType.equals("userBackgroundThemes") ? "COMMON" : "AOS");
        mainData.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject res = response.body();

                // A null body undoes the page++ from the scroll listener and reopens paging, so
                // the next bottom hit asks for the same page again. Items already shown stay
                // because nothing is cleared.
                if (res == null) {
                    page--;
                    hasNext = true;
                    return;
                }

                JsonObject data = res.getAsJsonObject("data");
                JsonArray userItems = data.getAsJsonArray("userItems");

                int listSize = userItems.size();

                if (listSize > 0 && listSize < 20) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }

                // Pages are only appended. An empty page adds nothing and leaves hasNext true, so
                // the next bottom hit moves on to the following page number.
                if (listSize > 0) {
                    for (int i = 0; i < userItems.size(); i++) {
                        Gson gson = new Gson();
                        NewUserItem newUserItem = gson.fromJson(userItems.get(i), NewUserItem.class);

                        mArrayList.add(newUserItem);
                    }

                    mUserThemeListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
                // Same rollback as the null-body case: page returns to the last loaded page and
                // paging reopens.
                page--;
                hasNext = true;
            }
        });
    }

    public void getUserThemeList() {
        // Other-user requests always send a token string, falling back to the literal "null" when
        // no token is stored.
        String myToken = mMyToken;

        if (myToken == null)
            myToken = "null";

        MainApi mainApi = new Retrofit.Builder().baseUrl("https://thememaker.example").addConverterFactory(ScalarsConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).build().create(MainApi.class);

        // Unlike getMyThemeList, which gets no user id, this call takes the profile owner's id as
        // well as the viewer's token.
        Call<JsonObject> mainData = mainApi.getOtherThemeList(mUserType, mUserId, mUserThemeType, page, myToken, mUserThemeType.equals("userBackgroundThemes") ? "COMMON" : "AOS");
        mainData.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                mArrayList.clear();

                JsonObject res = response.body();

                if (res == null) {
                    mUserThemeListAdapter.notifyDataSetChanged();
                    return;
                }

                JsonObject data = res.getAsJsonObject("data");

                JsonArray userItems = data.getAsJsonArray("userItems");

                int listSize = userItems.size();

                if (listSize > 0 && listSize < 20) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }

                if (listSize > 0) {
                    for (int i = 0; i < userItems.size(); i++) {
                        Gson gson = new Gson();
                        NewUserItem newUserItem = gson.fromJson(userItems.get(i), NewUserItem.class);

                        mArrayList.add(newUserItem);
                    }

                    mUserThemeListAdapter.notifyDataSetChanged();

                    // A kakao list from a user whose platform is IOS is still put into the
                    // adapter, but the grid is hidden and the not-supported message and image
                    // replace it. Any other combination shows the grid.
                    if (mUserPlatform.equals("IOS") && mUserThemeType.equals("userKakaoThemes")) {
                        mListLayout.setVisibility(View.GONE);
                        mNoListLayout.setVisibility(View.GONE);
                        mUserNoListLayout.setVisibility(View.VISIBLE);

                        mTxtUserNoList.setText(R.string.my_page_different_platform);

                        Glide.with(mContext).load(R.drawable.ic_not_supported).into(mImgUserNoList);
                    } else {
                        mListLayout.setVisibility(View.VISIBLE);
                        mNoListLayout.setVisibility(View.GONE);
                        mUserNoListLayout.setVisibility(View.GONE);
                    }
                } else {
                    // An empty list from another user shows the user empty layout with the empty
                    // image, not the go-make layout used for one's own list.
                    mListLayout.setVisibility(View.GONE);
                    mNoListLayout.setVisibility(View.GONE);
                    mUserNoListLayout.setVisibility(View.VISIBLE);

                    mTxtUserNoList.setText(R.string.my_page_user_empty_theme_list);

                    Glide.with(mContext).load(R.drawable.ic_empty).into(mImgUserNoList);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    public void getMoreUserThemeList() {
        String myToken = mMyToken;

        if (myToken == null)
            myToken = "null";

        MainApi mainApi = new Retrofit.Builder().baseUrl("https://thememaker.example").addConverterFactory(ScalarsConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).build().create(MainApi.class);

        Call<JsonObject> mainData = mainApi.getOtherThemeList(mUserType, mUserId, mUserThemeType, page, myToken, mUserThemeType.equals("userBackgroundThemes") ? "COMMON" : "AOS");
        mainData.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject res = response.body();

                // Same rollback as getMoreMyThemeList: page steps back and paging reopens for a
                // retry of that page.
                if (res == null) {
                    page--;
                    hasNext = true;
                    return;
                }

                JsonObject data = res.getAsJsonObject("data");

                JsonArray userItems = data.getAsJsonArray("userItems");

                int listSize = userItems.size();

                if (listSize > 0 && listSize < 20) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }

                if (userItems.size() > 0) {
                    for (int i = 0; i < userItems.size(); i++) {
                        Gson gson = new Gson();
                        NewUserItem newUserItem = gson.fromJson(userItems.get(i), NewUserItem.class);

                        mArrayList.add(newUserItem);
                    }

                    mUserThemeListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
                page--;
                hasNext = true;
            }
        });
    }

    /**
     * Holds one grid cell's views from adapter_make_theme_item. The adapter reads these private
     * fields directly, which Java allows because both classes are nested in the same outer class.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mThumbnail;
        private ImageView mVisibleIcon;
        private TextView mUserName;
        private TextView mTitle;
        private ImageView mHeartBtn;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            mThumbnail = itemView.findViewById(R.id.thumb);
            mVisibleIcon = itemView.findViewById(R.id.visible_icon);
            mUserName = itemView.findViewById(R.id.maker_name);
            mTitle = itemView.findViewById(R.id.thumb_text);
            mHeartBtn = itemView.findViewById(R.id.heart_btn);
        }
    }

    /**
     * Renders mArrayList directly and keeps no copy of its own, so every change to that list needs
     * a notify call before the grid lays out again.
     */
    class UserThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_make_theme_item, parent, false);

            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder != null && holder instanceof ItemViewHolder) {
                // Even positions sit in the left column and get 6 dp of right padding; odd
                // positions get 6 dp on the left, which puts 12 dp between the columns. For
                // example, position 4 gets right padding and position 5 left padding.
                if (position % 2 == 0) {
                    holder.itemView.setPadding(0, 0, DisplayHelper.PxFromDp(mContext, 6f), 0);
                } else {
                    holder.itemView.setPadding(DisplayHelper.PxFromDp(mContext, 6f), 0, 0, 0);
                }

                NewUserItem item = mArrayList.get(position);

                ((ItemViewHolder) holder).mTitle.setText(item.title);
                ((ItemViewHolder) holder).mUserName.setText(item.maker_nm);

                // Center-crops and then rounds the corners with a 6-pixel radius. The placeholder
                // shows until the thumbnail loads, and both the source and the transformed image
                // are cached on disk.
                RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6));

                Glide.with(mContext).load(item.img_thumb).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.drawable.contents_empty).into(((ItemViewHolder) holder).mThumbnail);

                // The heart is shown only when a profile user id was passed in; otherwise the
                // visible icon is shown and no like handler is set in this bind.
                if (mUserId != null) {
                    ((ItemViewHolder) holder).mVisibleIcon.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).mHeartBtn.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).mHeartBtn.setSelected(item.like_ck);

                    ((ItemViewHolder) holder).mHeartBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A missing login_type pref counts as signed out, and the login
                            // selector opens instead of sending a like.
                            String userType = (String) Pref.load(mContext, "login_type");

                            if (userType == null) {
                                AccountManager manager = new AccountManager();
                                manager.showLoginSelector((Activity) mContext, REQUEST_ACCOUNT_REFRESH);
                            } else {
                                // Theme types other than userBackgroundThemes and userKakaoThemes
                                // use the loader path: the heart and item.like_ck flip at once,
                                // and REQ_THEME_JJIM or its cancel is sent with the viewer's user
                                // id. The two builder types go through httpThemeLike instead.
                                if (!mUserThemeType.equals("userBackgroundThemes") && !mUserThemeType.equals("userKakaoThemes")) {
                                    if (item.like_ck) {
                                        ((ItemViewHolder) holder).mHeartBtn.setSelected(false);
                                        item.like_ck = false;

                                        // Because the request type is the loader id, a tap made
                                        // while a loader with that id is still running reuses it
                                        // through initLoader instead of creating a new one.
                                        onLikeRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, String.valueOf(item.idx), mUserThemeType, AccountManager.getUserId(mContext));
                                    } else {
                                        ((ItemViewHolder) holder).mHeartBtn.setSelected(true);
                                        item.like_ck = true;

                                        onLikeRequestLoader(RequestType.REQ_THEME_JJIM, String.valueOf(item.idx), mUserThemeType, AccountManager.getUserId(mContext));
                                    }
                                } else {
                                    // The new state is the inverse of item.like_ck, which is
                                    // flipped first so the next tap sends the opposite request.
                                    item.like_ck = !item.like_ck;
                                    httpThemeLike(item.idx + "", item.like_ck, ((ItemViewHolder) holder).mHeartBtn);
                                }
                            }
                        }
                    });
                } else {
                    ((ItemViewHolder) holder).mVisibleIcon.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).mHeartBtn.setVisibility(View.GONE);
                }

                ((ItemViewHolder) holder).mThumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two builder types open their detail screens directly, with the item
                        // index as a string. Any other type first fetches details through
                        // REQ_COMMON_DETAIL, using the server type from
                        // ServerType.checkServerType, and onLoadFinished then opens the screen.
                        if (mUserThemeType.equals("userKakaoThemes")) { // 카카오 테마 상세화면으로 이동
                            Intent intent = new Intent(getContext(), ThemeDetailActivity.class);
                            intent.putExtra("itemId", String.valueOf(item.idx));
                            intent.putExtra("show_tooltip", false);
                            startActivity(intent);
                        } else if (mUserThemeType.equals("userBackgroundThemes")) { // 배경화면 상세화면으로 이동
                            Intent intent = new Intent(getContext(), BackgroundDetailActivity.class);
                            intent.putExtra("itemId", String.valueOf(item.idx));
                            intent.putExtra("show_tooltip", false);
                            startActivity(intent);
                        } else {
                            String serverType = ServerType.checkServerType(mUserThemeType);

                            onRequestLoader(RequestType.REQ_COMMON_DETAIL, String.valueOf(item.idx), serverType);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            if (mArrayList == null || mArrayList.size() == 0) {
                return 0;
            }

            return mArrayList.size();
        }

        /**
         * Each position is its own view type, so the recycled pool only reuses a holder for the
         * position it was made for. onCreateViewHolder ignores the type and always inflates the
         * same layout.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Sets the heart at once from like and plays the HeartAction animation on the grid only when
     * liking. It then sends themeLike or themeLikeCancel with the item index, platform value and
     * token. The callback only logs, and changes neither the heart nor item.like_ck.
     */
    public void httpThemeLike(String idx, final Boolean like, final ImageView view) {
        MainApi mainApi = new Retrofit.Builder().baseUrl("https://thememaker.example").addConverterFactory(ScalarsConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).build().create(MainApi.class);

        Call<JsonObject> mainData;

        if (like) {
            HeartAction.on(mRecyclerView).show();
            view.setSelected(true);

            mainData = mainApi.themeLike(idx, mUserThemeType.equals("userBackgroundThemes") ? "COMMON" : "AOS", mMyToken);
        } else {
            view.setSelected(false);
            mainData = mainApi.themeLikeCancel(idx, mUserThemeType.equals("userBackgroundThemes") ? "COMMON" : "AOS", mMyToken);
        }

        mainData.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject res = response.body();

                if (res == null)
                    return;

                Log.e("URL : ", response.toString());

                JsonObject data = res.getAsJsonObject("data");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Passes the index and server type in a bundle that onCreateLoader reads back. The request
     * type doubles as the loader id, so onLoadFinished has to destroy the loader before a later
     * tap can create a fresh one.
     */
    public void onRequestLoader(int apiCode, String idx, String serverType) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", idx);
        bundle.putString("SERVER_TYPE", serverType);

        getActivity().getSupportLoaderManager().initLoader(apiCode, bundle, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Like and cancel loaders also take the viewer id that onLikeRequestLoader stores under
        // USER_IDX. Any other id returns null, so only these three request types can be started
        // with this fragment as the callback.
        switch (id) {
            case RequestType.REQ_COMMON_DETAIL: // 테마 상세
                return new CommonDetailLoader(mContext, RequestType.REQ_COMMON_DETAIL, args.getString("itemId"), args.getString("SERVER_TYPE"));

            case RequestType.REQ_THEME_JJIM: // 좋아요
                return new CommonDetailLoader(mContext, RequestType.REQ_THEME_JJIM, args.getString("itemId"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));

            case RequestType.REQ_THEME_JJIM_CANCEL: // 좋아요 취소
                return new CommonDetailLoader(mContext, RequestType.REQ_THEME_JJIM_CANCEL, args.getString("itemId"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        }

        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Object> loader, Object value) {
        // Destroys the id on both the fragment's and the activity's manager. The loaders are
        // started on the activity's manager, so the second call is the one that frees the id.
        getLoaderManager().destroyLoader(loader.getId());
        getActivity().getSupportLoaderManager().destroyLoader(loader.getId());

        // A null result returns after the loader is destroyed, so a later initLoader with the
        // same id creates a new loader.
        if (value == null)
            return;

        switch (loader.getId()) {
            case RequestType.REQ_THEME_JJIM: {
                String result = (String) value;

                result.equals("0");
            }
            break;

            case RequestType.REQ_THEME_JJIM_CANCEL: {
                String result = (String) value;

                result.equals("0");
            }
            break;

            // The detail loader yields a ThemeDetailInfo. Server type bg or ktp opens the
            // wallpaper detail screen and any other type opens the common detail screen; both
            // receive the theme item and its server type.
            case RequestType.REQ_COMMON_DETAIL: {
                final ThemeDetailInfo item = (ThemeDetailInfo) value;

                if (item.themeItem.serverType.equals("bg") || item.themeItem.serverType.equals("ktp")) {
                    Intent intent = new Intent(mContext, WallPaperDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", item.themeItem);
                    intent.putExtra("SERVER_TYPE", item.themeItem.serverType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CommonDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", item.themeItem);
                    intent.putExtra("SERVER_TYPE", item.themeItem.serverType);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * itemId is stored as a Serializable but read back with getString, which works because the
     * value is a String.
     */
    public void onLikeRequestLoader(int apiCode, String idx, String serverType, String userIdx) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemId", idx);
        bundle.putString("SERVER_TYPE", serverType);
        bundle.putString("USER_IDX", userIdx);

        getActivity().getSupportLoaderManager().initLoader(apiCode, bundle, this);
    }

    /**
     * Optional; while it is unset, updateFlexibleSpace does nothing.
     */
    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        mListener = listener;
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // Forwards the scroll offset together with the R.id.scroll view found under the given
        // view.
        if (mListener != null) {
            mListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
        }
    }

    /**
     * This callback and the other scroll callbacks below are empty; paging comes only from the
     * NestedScrollView listener set in onCreateView.
     */
    @Override
    public void onScrollChanged(int i, boolean b, boolean b1, int i1) {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void onActionDown(int dragEvent) {
    }

    @Override
    public void onDiffYFromTopPosition(float diffY) {
    }

    @Override
    public void adjustScroll(int flexibleSpaceHeight) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

}
