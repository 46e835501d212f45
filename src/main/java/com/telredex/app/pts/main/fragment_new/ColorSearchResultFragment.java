/*
 * Shows a two-column grid of themes whose color matches an HSV value given in the fragment
 * arguments, fetched from a search endpoint once the view is built. The theme type picks both the
 * request and the key of the JSON array read back, and each parsed NewUserItem is added to
 * ColorSearchResultAdapter, or an empty layout is shown instead. Heart and thumbnail taps come
 * back through adapter overrides. User-made kakao and background types call the like API or open
 * their detail screen directly. Other types go through LoaderManager request ids, where
 * onCreateLoader builds the loader and onLoadFinished opens the matching detail activity.
 * onActivityResult puts returned items back into the adapter list at the same position.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.kakaobulider.httpmethod.MainApi;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.SearchApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.adapter.ColorSearchResultAdapter;
import com.telredex.app.pts.main.loader.CommonDetailLoader;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.pts.NewUserItem;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Result.ThemeDetailInfo;
import com.telredex.packet.pts.ServerType;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.userItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ColorSearchResultFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object> {
    /**
     * Request code checked in onActivityResult; a result for it that carries a "THEME_ITEM" extra
     * replaces the matching grid entry.
     */
    public static final int REQUEST_LIKE_THEME = 106;
    public static String TAG = "ColorSearchResultFragment";
    private UserThemeListAdapter mUserThemeListAdapter;
    private ArrayList<userItem> mArrayList = new ArrayList();
    private ColorSearchResultAdapter mColorSearchResultAdapter;
    private Context mContext;
    private RelativeLayout mEmptyLayout;
    /**
     * HSV color string from the arguments, sent unchanged as a query value of the similar-theme
     * request.
     */
    private String mHsvColor;
    private ObsRecyclerView mRecyclerView;
    /**
     * Theme type drives most branches: it is sent with the search request, names the array read
     * from the response's "data" object, and is passed as the server type of loader-based like
     * requests.
     */
    private String mThemeType;
    private String mUserIdx;
    private String mUserThemeType;

    /**
     * Holds the items parsed from the last response; the adapter receives the same objects through
     * add.
     */
    private ArrayList<NewUserItem> resultItemArrayList;

    /**
     * Reads type, color and user index from the arguments; with no arguments all three stay null,
     * and the later requests and comparisons use them as they are.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getContext();
        Bundle b = getArguments();
        if (b != null) {
            this.mThemeType = b.getString("THEME_TYPE");
            this.mHsvColor = b.getString("HSV_COLOR");
            this.mUserIdx = b.getString("USER_IDX");
        }
        Log.i(TAG, "mThemeType : " + this.mThemeType);
        Log.i(TAG, "mHsvColor : " + this.mHsvColor);
        Log.i(TAG, "mUserIdx : " + this.mUserIdx);
    }

    /**
     * Builds a two-column grid, attaches an adapter whose overrides handle taps, then starts the
     * fetch. The fetch runs last because its callback touches mRecyclerView, mEmptyLayout and the
     * adapter, which must already be assigned.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_search_result, container, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 2);
        this.mRecyclerView = (ObsRecyclerView) view.findViewById(R.id.recyclerview_color);
        this.mRecyclerView.setLayoutManager(gridLayoutManager);
        this.mEmptyLayout = (RelativeLayout) view.findViewById(R.id.layout_empty);
        this.mColorSearchResultAdapter = new ColorSearchResultAdapter(ColorSearchResultFragment.this.mContext) {
            @Override
            protected void onUserThemeHeartClick(NewUserItem item, ImageView heart) {
                // A missing "login_type" preference is treated as logged out: the login selector
                // opens with request code 103 and neither the item nor the heart changes.
                String loginType = (String) Pref.load(ColorSearchResultFragment.this.mContext, "login_type");
                if (loginType == null) {
                    new AccountManager().showLoginSelector((Activity) ColorSearchResultFragment.this.mContext, 103);
                    return;
                }
                // For user-made types like_ck is flipped first and the new value is the requested
                // state; for example false becomes true, so postUserThemeLike selects the heart,
                // plays the animation and sends themeLike.
                if (ColorSearchResultFragment.this.mThemeType.equals("userKakaoThemes") || mThemeType.equals("userBackgroundThemes")) {
                    Boolean isLiked = !item.like_ck;
                    item.like_ck = isLiked;
                    postUserThemeLike(String.valueOf(item.idx), isLiked, heart);
                } else if (item.like_ck == true) {
                    heart.setSelected(false);
                    item.like_ck = false;
                    onLikeRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, String.valueOf(item.idx), mThemeType, AccountManager.getUserId(mContext));
                } else {
                    heart.setSelected(true);
                    // The heart animation plays only when liking, never on cancel.
                    HeartAction.on(mRecyclerView).show();
                    item.like_ck = true;
                    onLikeRequestLoader(RequestType.REQ_THEME_JJIM, String.valueOf(item.idx), mThemeType, AccountManager.getUserId(mContext));
                }
            }

            @Override
            protected void onUserThemeThumbClick(NewUserItem item) {
                Log.i(TAG, "mThemeType: " + mThemeType);
                Log.i(TAG, "id: " + item.idx);
                // The route is chosen from the server type mapped from mThemeType, not from the
                // item itself.
                String serverType = ServerType.checkServerType(mThemeType);
                Log.i(TAG, "serverType: " + serverType);
                if (serverType.equals("userKakaoThemes")) {
                    Intent intent = new Intent(mContext, ThemeDetailActivity.class);
                    intent.putExtra("itemId", String.valueOf(item.idx));
                    intent.putExtra("show_tooltip", false);
                    startActivity(intent);
                } else if (serverType.equals("userBackgroundThemes")) {
                    Intent intent = new Intent(mContext, BackgroundDetailActivity.class);
                    intent.putExtra("itemId", String.valueOf(item.idx));
                    intent.putExtra("show_tooltip", false);
                    startActivity(intent);
                } else if(serverType.equals("gif_wallpaper") || serverType.equals("bg") || serverType.equals("ktp")){
                    onRequestLoader(1200, String.valueOf(item.idx), serverType);
                } else {
                    onRequestLoader(RequestType.REQ_COMMON_DETAIL, String.valueOf(item.idx), serverType);
                }
            }
        };
        this.mRecyclerView.setAdapter(this.mColorSearchResultAdapter);
        getSimilarThemeList();
        return view;
    }

    /**
     * Builds a fresh Retrofit client with the Gson converter on each call and queues the request.
     * It sends the platform "AOS", the theme type, the color and the user token; Retrofit on
     * Android runs the callback on the main thread, so it may change views directly.
     */
    public void getSimilarThemeList() {
        Log.i(TAG, "mThemeType: " + this.mThemeType);
        Log.i(TAG, "mHsvColor: " + this.mHsvColor);

        // Without a stored account the literal string "null" is sent, so the token parameter is
        // always present.
        String user_token = (String) Pref.load(this.mContext, "login_account");
        if (user_token == null) {
            user_token = "null";
        }

        new Retrofit.Builder().baseUrl("https://server.example").addConverterFactory(GsonConverterFactory.create()).build().create(SearchApi.class).getSimilarThemeList("AOS", this.mThemeType, this.mHsvColor, user_token).enqueue(new Callback<JsonObject>() {
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves body null for non-success responses, so an error reply shows the
                // empty layout just like no results.
                if (response.body() == null) {
                    ColorSearchResultFragment.this.mRecyclerView.setVisibility(View.GONE);
                    ColorSearchResultFragment.this.mEmptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // The array is looked up under a key equal to the theme type; for example type
                // "userKakaoThemes" reads data.userKakaoThemes.
                JsonArray jsonArray = response.body().getAsJsonObject("data").getAsJsonArray(ColorSearchResultFragment.this.mThemeType);

                // A missing array and an empty array both count as no results.
                if (jsonArray == null || jsonArray.size() == 0) {
                    ColorSearchResultFragment.this.mRecyclerView.setVisibility(View.GONE);
                    ColorSearchResultFragment.this.mEmptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // The grid is shown and the empty layout hidden before parsing, so a previous
                // empty state is cleared.
                ColorSearchResultFragment.this.mRecyclerView.setVisibility(View.VISIBLE);
                ColorSearchResultFragment.this.mEmptyLayout.setVisibility(View.GONE);

                // Gson needs the TypeToken to keep the element type of the generic list. Items are
                // appended through add without clearing first, and one notifyDataSetChanged then
                // redraws the whole grid.
                resultItemArrayList = new Gson().fromJson(jsonArray, new TypeToken<ArrayList<NewUserItem>>() {
                }.getType());
                for (NewUserItem item : resultItemArrayList) {
                    mColorSearchResultAdapter.add(item);
                }
                mColorSearchResultAdapter.notifyDataSetChanged();
            }

            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * isLike is the desired new state. The heart is set before the request is sent, and the
     * platform value is "AOS" for userKakaoThemes and "COMMON" for any other server type. The
     * scalars converter is added before Gson, and Retrofit tries converters in the order they were
     * added.
     */
    public void postUserThemeLike(String idx, Boolean isLike, final ImageView heart) {
        String serverType = ServerType.checkServerType(this.mThemeType);
        Log.i(TAG, "item.idx: " + idx);
        Log.i(TAG, "item.like_ck: " + isLike);
        Log.i(TAG, "serverType: " + serverType);
        String user_token = (String) Pref.load(this.mContext, "login_account");
        MainApi mainApi = new Retrofit.Builder().baseUrl("https://server.example").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(MainApi.class);
        Call<JsonObject> likeCall = null;
        if (isLike.booleanValue()) {
            HeartAction.on(this.mRecyclerView).show();
            heart.setSelected(true);
            likeCall = mainApi.themeLike(idx, serverType.equals("userKakaoThemes") ? "AOS" : "COMMON", user_token);
        } else {
            heart.setSelected(false);
            likeCall = mainApi.themeLikeCancel(idx, serverType.equals("userKakaoThemes") ? "AOS" : "COMMON", user_token);
        }
        // The reply does not touch the UI and a failure is only logged, so the heart keeps the
        // state set above.
        likeCall.enqueue(new Callback<JsonObject>() {
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                }
            }

            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(ColorSearchResultFragment.TAG, "error: " + t.getMessage());
            }
        });
    }

    /**
     * Puts item id and server type in a bundle and calls restartLoader on the activity's support
     * LoaderManager. Any earlier loader with the same id is dropped, so a repeat tap starts a new
     * request instead of getting an old result.
     */
    public void onRequestLoader(int id, String itemId, String serverType) {
        Log.i(TAG, "id: " + id);
        Log.i(TAG, "itemId: " + itemId);
        Log.i(TAG, "serverType: " + serverType);
        Bundle b = new Bundle();
        b.putString("itemId", itemId);
        b.putString("SERVER_TYPE", serverType);
        getActivity().getSupportLoaderManager().restartLoader(id, b, this);
    }

    /**
     * Same as onRequestLoader, but also passes the user index that the like and cancel loaders
     * take.
     */
    public void onLikeRequestLoader(int id, String itemId, String serverType, String useridx) {
        Log.i(TAG, "id: " + id);
        Log.i(TAG, "itemId: " + itemId);
        Log.i(TAG, "serverType: " + serverType);
        Log.i(TAG, "userIdx: " + useridx);
        Bundle b = new Bundle();
        b.putString("itemId", itemId);
        b.putString("SERVER_TYPE", serverType);
        b.putString("USER_IDX", useridx);
        getActivity().getSupportLoaderManager().restartLoader(id, b, this);
    }

    /**
     * Maps request ids to loaders. Like and cancel ids build a CommonDetailLoader with the user
     * index, and both detail ids build one without it. REQ_ADDMORE expects a serialized
     * RecommendItem under "RECOMMEND_ITEM", and an unknown id yields null.
     */
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case RequestType.REQ_THEME_JJIM:
                return new CommonDetailLoader(this.mContext, id, args.getString("itemId"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
            case RequestType.REQ_THEME_JJIM_CANCEL:
                return new CommonDetailLoader(this.mContext, id, args.getString("itemId"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
            case RequestType.REQ_COMMON_DETAIL:
                return new CommonDetailLoader(this.mContext, id, args.getString("itemId"), args.getString("SERVER_TYPE"));
            case 1200:
                return new CommonDetailLoader(this.mContext, id, args.getString("itemId"), args.getString("SERVER_TYPE"));
            case RequestType.REQ_ADDMORE:
                return new CommonLoader(this.mContext, (RecommendItem) args.getSerializable("RECOMMEND_ITEM"), args.getString("SERVER_TYPE"), id);
            default:
                return null;
        }
    }

    /**
     * Destroys the finished loader on both the fragment's and the activity's manager so its result
     * is not delivered again later. A null result then ends handling before any cast.
     */
    public void onLoadFinished(Loader<Object> loader, Object data) {
        LoaderManager manager = getLoaderManager();
        manager.destroyLoader(loader.getId());
        getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
        if (data == null)
            return;
        switch (loader.getId()) {
            // Like and cancel results arrive as Strings and lead to no further action here.
            case RequestType.REQ_THEME_JJIM:
                if (((String) data).equals("0")) {
                    return;
                }
                return;
            case RequestType.REQ_THEME_JJIM_CANCEL:
                if (((String) data).equals("0")) {
                    return;
                }
                return;
            // Detail results are cast to ThemeDetailInfo and their ThemeItem is passed to the
            // common detail screen.
            case RequestType.REQ_COMMON_DETAIL:
                ThemeItem mThemeItem = ((ThemeDetailInfo) data).themeItem;
                Intent intent_comm_rect = new Intent(this.mContext, CommonDetailActivity_new.class);
                intent_comm_rect.putExtra("THEME_ITEM", mThemeItem);
                startActivity(intent_comm_rect);
                return;
            // The target screen depends on the serverType in the returned item, not the one
            // requested; any value other than gif_wallpaper, bg or ktp opens nothing.
            case 1200:
                ThemeItem item = ((ThemeDetailInfo) data).themeItem;
                Log.i(TAG, "+++++serverType: "+item.serverType);
                if (item.serverType.equals("gif_wallpaper")) {
                    Intent intent = new Intent(ColorSearchResultFragment.this.mContext, GIFDetailActivity.class);
                    intent.putExtra("THEME_ITEM", item);
                    intent.putExtra("SERVER_TYPE", item.serverType);
                    startActivity(intent);
                } else if (item.serverType.equals("bg") || item.serverType.equals("ktp")) {
                    Intent intent = new Intent(ColorSearchResultFragment.this.mContext, WallPaperDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", item);
                    intent.putExtra("SERVER_TYPE", item.serverType);
                    startActivity(intent);
                }
                return;
        }
    }

    public void onLoaderReset(Loader<Object> loader) {
    }

    /**
     * Only ThemeItem entries whose id equals the returned item's id are replaced, each at its own
     * index, so grid order is kept. The grid is redrawn once after the loop.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LIKE_THEME && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ThemeItem mThemeItem = (ThemeItem) bundle.getSerializable("THEME_ITEM");
                for (int i = 0; i < this.mColorSearchResultAdapter.mRecyclerViewItems.size(); i++) {
                    Object item_display = this.mColorSearchResultAdapter.mRecyclerViewItems.get(i);
                    if (item_display instanceof ThemeItem && ((ThemeItem) item_display).id.equals(mThemeItem.id)) {
                        this.mColorSearchResultAdapter.mRecyclerViewItems.remove(i);
                        this.mColorSearchResultAdapter.mRecyclerViewItems.add(i, mThemeItem);
                    }
                }
                this.mColorSearchResultAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finds the views in a theme cell and sets their visibility once: the heart is shown, and the
     * visibility icon, maker name and title are hidden.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mHeartBtn;
        private TextView mTitle;
        private ImageView mThumbnail;
        private TextView mUserName;
        private ImageView mVisibleIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.mThumbnail = (ImageView) itemView.findViewById(R.id.thumb);
            this.mHeartBtn = (ImageView) itemView.findViewById(R.id.heart_btn);
            this.mHeartBtn.setVisibility(View.VISIBLE);
            this.mVisibleIcon = (ImageView) itemView.findViewById(R.id.visible_icon);
            this.mVisibleIcon.setVisibility(View.GONE);
            this.mUserName = (TextView) itemView.findViewById(R.id.maker_name);
            this.mUserName.setVisibility(View.GONE);
            this.mTitle = (TextView) itemView.findViewById(R.id.thumb_text);
            this.mTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter over mArrayList of userItem. A subclass supplies the heart handler, and the bind
     * code wires thumbnail and heart listeners for each cell.
     */
    abstract class UserThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        protected abstract void onUserThemeHeartClick(userItem useritem, ImageView imageView);

        UserThemeListAdapter() {
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorSearchResultFragment.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_make_theme_item, parent, false));
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Even positions get 16dp left and 6dp right padding, odd ones the reverse. In two
            // columns this gives equal outer margins and a 12dp gap between columns (6 + 6), with
            // 12dp above and below.
            if (holder != null && (holder instanceof ColorSearchResultFragment.ItemViewHolder)) {
                if (position % 2 == 0) {
                    holder.itemView.setPadding(DisplayHelper.PxFromDp(ColorSearchResultFragment.this.mContext, 16.0f), DisplayHelper.PxFromDp(ColorSearchResultFragment.this.mContext, 12.0f), DisplayHelper.PxFromDp(ColorSearchResultFragment.this.mContext, 6.0f), DisplayHelper.PxFromDp(ColorSearchResultFragment.this.mContext, 12.0f));
                } else {
                    holder.itemView.setPadding(DisplayHelper.PxFromDp(ColorSearchResultFragment.this.mContext, 6.0f), DisplayHelper.PxFromDp(ColorSearchResultFragment.this.mContext, 12.0f), DisplayHelper.PxFromDp(ColorSearchResultFragment.this.mContext, 16.0f), DisplayHelper.PxFromDp(ColorSearchResultFragment.this.mContext, 12.0f));
                }
                // The item is captured as final so the click listeners made below use this
                // position's data.
                final userItem item = ColorSearchResultFragment.this.mArrayList.get(position);
                ((RequestBuilder) Glide.with(ColorSearchResultFragment.this.mContext).load(item.thumbnail).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).placeholder(R.drawable.contents_empty)).into(((ItemViewHolder) holder).mThumbnail);
                ((ItemViewHolder) holder).mThumbnail.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent;
                        // A mUserThemeType of "userKakaoThemes" opens ThemeDetailActivity; every
                        // other value opens BackgroundDetailActivity. Both get the item id as a
                        // string and no tooltip.
                        if (ColorSearchResultFragment.this.mUserThemeType.equals("userKakaoThemes")) {
                            intent = new Intent(ColorSearchResultFragment.this.getContext(), ThemeDetailActivity.class);
                            intent.putExtra("itemId", String.valueOf(item.id));
                            intent.putExtra("show_tooltip", false);
                            ColorSearchResultFragment.this.startActivity(intent);
                            return;
                        }
                        intent = new Intent(ColorSearchResultFragment.this.getContext(), BackgroundDetailActivity.class);
                        intent.putExtra("itemId", String.valueOf(item.id));
                        intent.putExtra("show_tooltip", false);
                        ColorSearchResultFragment.this.startActivity(intent);
                    }
                });
                ((ItemViewHolder) holder).mHeartBtn.setSelected(item.liked);
                ((ItemViewHolder) holder).mHeartBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        UserThemeListAdapter.this.onUserThemeHeartClick(item, ((ItemViewHolder) holder).mHeartBtn);
                    }
                });
            }
        }

        /**
         * A null or empty list reports zero cells.
         */
        public int getItemCount() {
            if (ColorSearchResultFragment.this.mArrayList == null || ColorSearchResultFragment.this.mArrayList.size() == 0) {
                return 0;
            }
            return ColorSearchResultFragment.this.mArrayList.size();
        }

        /**
         * Returning the position makes each cell its own view type, so RecyclerView only recycles
         * a holder into the same position it was built for.
         */
        public int getItemViewType(int position) {
            return position;
        }
    }
}
