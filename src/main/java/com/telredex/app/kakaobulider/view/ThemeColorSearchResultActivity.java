/*
 * Shows the search results for one chosen theme colour in a two-column grid, and handles taps on a
 * result either by opening a detail screen directly or by fetching details through a loader first.
 * The colour arrives as a ThemeColorTag extra. onCreate shows the colour, builds the adapter with
 * heart and thumbnail handlers, and calls getColorSearchResult, whose Retrofit callback either
 * fills the adapter or shows the empty layout. Loader ids double as request types, so
 * onCreateLoader and onLoadFinished both switch on the same id that the request methods pass to
 * restartLoader.
 */
package com.telredex.app.kakaobulider.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.kakaobulider.httpmethod.MainApi;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.SearchApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.loader.CommonDetailLoader;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.SearchResultItem;
import com.telredex.packet.pts.ServerType;
import com.telredex.packet.pts.ThemeColorTag;
import com.telredex.packet.pts.ThemeItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ThemeColorSearchResultActivity extends BaseActivity
        implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object> {

    public static String TAG = ThemeColorSearchResultActivity.class.getSimpleName();

    private Context mContext;
    /**
     * Read from the "COLOR" extra. onCreate and getColorSearchResult read hexColor, themeType and
     * hsvColor from it without a null check, so the activity needs that extra when it starts.
     */
    private ThemeColorTag colorTag;
    private ThemeColorResultCellAdapter mAdapter;

    private RelativeLayout noResultLayout;
    private RelativeLayout resultLayout;
    private ObsRecyclerView recyclerView;

    /**
     * Holds the list parsed from the last successful search; the adapter receives its items one at
     * a time.
     */
    private ArrayList<SearchResultItem> resultItemArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_search_result);

        mContext = this;

        if(getIntent() != null) {
            //검색 결과 == 검색 타입 그자체 & 유사하거나 컬러선택 이런 결과 존재
            colorTag = (ThemeColorTag) getIntent().getSerializableExtra("COLOR");
        }

        // The back button id comes from a different R class than the other views in this layout,
        // and onClick compares against that same id.
        ImageView backBtn = findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        backBtn.setOnClickListener(this);

        resultLayout = findViewById(R.id.result_layout);
        noResultLayout = findViewById(R.id.no_result_layout);

        // 선택 컬러 표시
        ImageView colorImg = findViewById(R.id.color);
        // Color.parseColor accepts forms like "#FF0000" and throws IllegalArgumentException on a
        // string it cannot parse, so hexColor must be in that format.
        colorImg.setBackgroundColor(Color.parseColor(colorTag.hexColor));
        TextView colorTxt = findViewById(R.id.color_text);
        colorTxt.setText(colorTag.hexColor);

        // A span count of 2 gives two cells per row.
        GridLayoutManager lm = new GridLayoutManager(mContext, 2);
        recyclerView = findViewById(R.id.result_recycler);
        recyclerView.setLayoutManager(lm);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        mAdapter = new ThemeColorResultCellAdapter(mContext) {
            @Override
            protected void onUserThemeHeartClick(SearchResultItem data, ImageView heartBtn) {
                // The normalised type is what goes to the server, but the branch below tests the
                // raw data.serverType.
                String serverType = ServerType.checkServerType(data.serverType);

                // 좋아요 클릭시 동작
                if (data.serverType.equals("userKakaoThemes") || data.serverType.equals("userBackgroundThemes")) {
                    httpThemeLike(String.valueOf(data.id), !data.like_ck, serverType, heartBtn);
                } else {
                    // 좋아요 상태 변경 있음
                    if (data.like_ck == true) {  // 좋아요 취소
                        heartBtn.setSelected(false);
                        //서버에 좋아요 실행 요청
                        onLikeRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, String.valueOf(data.id), serverType, AccountManager.getUserId(mContext));
                    } else { // 좋아요
                        heartBtn.setSelected(true);
                        HeartAction.on(recyclerView).show();
                        //서버에 좋아요 실행 요청
                        onLikeRequestLoader(RequestType.REQ_THEME_JJIM, String.valueOf(data.id), serverType, AccountManager.getUserId(mContext));
                    }
                }
                // Runs after either path and does not wait for the server, so the next tap always
                // sends the opposite request.
                data.like_ck = !data.like_ck;
            }

            @Override
            protected void onUserThemeThumbClick(SearchResultItem data) {
                //api 아이템 상세정보 호출( 공통 )
                Log.i(TAG, "serverType: " + data.serverType);
                Log.i(TAG, "id: " + data.id);
                // Writes the normalised type back into the item itself, so later taps and the
                // checks below see the normalised value.
                data.serverType = ServerType.checkServerType(data.serverType);
                Log.i(TAG, "serverType: " + data.serverType);
                // User themes open their detail screen straight from the id, with no fetch here.
                if (data.serverType.equals("userKakaoThemes")) {
                    Intent intent = new Intent(mContext, ThemeDetailActivity.class);
                    intent.putExtra("itemId", String.valueOf(data.id));
                    intent.putExtra("show_tooltip", false);
                    startActivity(intent);
                } else if (data.serverType.equals("userBackgroundThemes")) {
                    Intent intent = new Intent(mContext, BackgroundDetailActivity.class);
                    intent.putExtra("itemId", String.valueOf(data.id));
                    intent.putExtra("show_tooltip", false);
                    startActivity(intent);
                } else {
                    //서버 호출
                    if (data.serverType.equals("gif_wallpaper") || data.serverType.equals("bg") || data.serverType.equals("ktp")){
                        onRequestLoader(1200, String.valueOf(data.id), data.serverType);
                    } else {
                        onRequestLoader(RequestType.REQ_COMMON_DETAIL, String.valueOf(data.id), data.serverType);
                    }
                }
            }
        };

        recyclerView.setAdapter(mAdapter);

        getColorSearchResult();
    }

    /**
     * Asks for up to 1000 items similar to the tag's hsvColor within its themeType, starting at
     * "0". Retrofit on Android runs the callback on the main thread, so it can change views
     * directly.
     */
    public void getColorSearchResult() {

        //retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:201")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        SearchApi searchApi = retrofit.create(SearchApi.class);

        Call<JsonObject> call = searchApi.getSimilarColorList(colorTag.themeType, colorTag.hsvColor, "0", "1000", AccountManager.getUserId(mContext));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit returns a null body for non-2xx responses too, so an error status also
                // shows the empty layout.
                if (response.body() == null) {
                    //결과 없기때문에 팝업 띄우기( 해더 아래쪽으로 생성 )
                    resultLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.VISIBLE);
                } else {
                    JsonObject jObj = response.body();
                    // The expected shape is an object under "data" that is keyed by the tag's
                    // themeType and holds an array of results.
                    JsonObject data = jObj.getAsJsonObject("data");

                    // 딱 아이템 하나임 안쪽 타입         원테마, 아이콘, 배경
                    JsonArray array = data.getAsJsonArray(colorTag.themeType);  // 배열로 받아오기 때문에 어차피 이거도 하나인데 이렇게 처리 해야함
                    // A missing key and an empty array both count as no result.
                    if (array == null || array.size() == 0) {
                        //결과 없기때문에 팝업 띄우기( 해더 아래쪽으로 생성 )
                        resultLayout.setVisibility(View.GONE);
                        noResultLayout.setVisibility(View.VISIBLE);
                    } else {
                        resultLayout.setVisibility(View.VISIBLE);
                        noResultLayout.setVisibility(View.GONE);
                        // The TypeToken carries the generic list type that Gson needs, because
                        // ArrayList<SearchResultItem> loses its element type when the code runs.
                        resultItemArrayList = (new Gson()).fromJson(array, new TypeToken<ArrayList<SearchResultItem>>() {}.getType());
                        for(SearchResultItem item : resultItemArrayList) {
                            mAdapter.add(item);
                        }
                        // A single notify after the loop redraws the whole grid once, not once per
                        // item.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }
    //검색 결과 아이템 클릭 시 호출
    public void onRequestLoader(int LoaderType, String itemId, String serverType) {
        // These keys must match the ones onCreateLoader reads.
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("SERVER_TYPE", serverType);
        // restartLoader drops any loader that has the same id and starts a new one, so a second
        // tap before the first load ends replaces the first request.
        getSupportLoaderManager().restartLoader(LoaderType, bundle, this);
    }

    //좋아요 할 경우 호출
    public void onLikeRequestLoader(int LoaderType, String itemId, String serverType, String userIdx) {
        Bundle bundle = new Bundle();
        // The value is a String, so the getString call in onCreateLoader still reads it even
        // though it is stored with putSerializable.
        bundle.putSerializable("itemId", itemId);
        bundle.putString("SERVER_TYPE", serverType);
        // Only the two like loaders read USER_IDX.
        bundle.putString("USER_IDX", userIdx);

        getSupportLoaderManager().restartLoader(LoaderType, bundle, this);
    }

    @NonNull
    @Override
    public Loader<Object> onCreateLoader(int id, @Nullable Bundle bundle) {
        // The id must be one of the four that this class passes to restartLoader. Each one builds
        // a CommonDetailLoader with the same request type.
        Object loader = null;
        switch (id) {
            case RequestType.REQ_COMMON_DETAIL:  //common
                loader = new CommonDetailLoader(mContext, RequestType.REQ_COMMON_DETAIL, bundle.getString("itemId"), bundle.getString("SERVER_TYPE"));
                break;
            case 1200:  //wallpaper
                loader = new CommonDetailLoader(mContext, 1200, bundle.getString("itemId"), bundle.getString("SERVER_TYPE"));
                break;
            case RequestType.REQ_THEME_JJIM:
                loader = new CommonDetailLoader(mContext, RequestType.REQ_THEME_JJIM, bundle.getString("itemId"), bundle.getString("SERVER_TYPE"), bundle.getString("USER_IDX"));
                break;
            case RequestType.REQ_THEME_JJIM_CANCEL:
                loader = new CommonDetailLoader(mContext, RequestType.REQ_THEME_JJIM_CANCEL, bundle.getString("itemId"), bundle.getString("SERVER_TYPE"), bundle.getString("USER_IDX"));
                break;
        }
        // The cast is unchecked; the result type is only known later, from the id, in
        // onLoadFinished.
        return (Loader<Object>) loader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Object> loader, Object o) {
        // A null result is ignored, and that loader is left registered.
        if (o == null) {
            return;
        }

        // Destroying the loader once its result is used stops the support LoaderManager from
        // delivering the same cached result again, for example after the activity is recreated,
        // which would reopen the detail screen. The framework manager is cleared by the same id.
        getLoaderManager().destroyLoader(loader.getId());
        getSupportLoaderManager().destroyLoader(loader.getId());

        switch (loader.getId()) {
            case RequestType.REQ_COMMON_DETAIL:
                //common detail view
                Result.ThemeDetailInfo themeDetailInfo = (Result.ThemeDetailInfo) o;
                ThemeItem data = themeDetailInfo.themeItem;
                // 공통 상세
                Intent detailIntent = new Intent(mContext, CommonDetailActivity_new.class);
                detailIntent.putExtra("THEME_ITEM", data);
                startActivity(detailIntent);
                break;
            case 1200:
                //wallpaper detail view
                Result.ThemeDetailInfo wallpaperDetialInfo = (Result.ThemeDetailInfo) o;
                ThemeItem wallpaperData = wallpaperDetialInfo.themeItem;
                // Routing uses the serverType of the fetched ThemeItem, not of the tapped cell.
                // Any type other than these three opens nothing.
                if(wallpaperData.serverType.equals("gif_wallpaper")) {
                    Intent intent = new Intent(mContext, GIFDetailActivity.class);
                    intent.putExtra("THEME_ITEM", wallpaperData);
                    intent.putExtra("SERVER_TYPE", wallpaperData.serverType);
                    startActivity(intent);
                }else if (wallpaperData.serverType.equals("bg") || wallpaperData.serverType.equals("ktp")) {
                    // 공통 상세
                    Intent detailIntent2 = new Intent(mContext, WallPaperDetailActivity_new.class);
                    detailIntent2.putExtra("THEME_ITEM", wallpaperData);
                    detailIntent2.putExtra("SERVER_TYPE", wallpaperData.serverType);
                    startActivity(detailIntent2);
                }
                break;
            case RequestType.REQ_THEME_JJIM:
            case RequestType.REQ_THEME_JJIM_CANCEL:
                //좋아요
                ((String) o).equals("0");
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Object> loader) {

    }

    /**
     * Sets the heart before the request is sent. The user id comes from the "login_account"
     * preference. For userKakaoThemes the theme type is "AOS"; for every other type it is
     * "COMMON".
     */
    public void httpThemeLike(String themeId, Boolean isLike, String serverType, ImageView heartBtn) {
        // Retrofit tries converter factories in the order they are added. The scalars factory does
        // not handle JsonObject, so the Gson factory converts these responses.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://likes.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MainApi mainApi = retrofit.create(MainApi.class);
        Call<JsonObject> call = null;
        if (isLike) {
            // The heart animation plays only when liking, not when cancelling.
            HeartAction.on(recyclerView).show();
            heartBtn.setSelected(true);
            String themeType = "COMMON";
            if (serverType.equals("userKakaoThemes")) {
                themeType = "AOS";
            }
            call = mainApi.themeLike(String.valueOf(themeId), themeType, (String) Pref.load(mContext, "login_account"));
        } else {
            heartBtn.setSelected(false);
            String themeType = "COMMON";
            if (serverType.equals("userKakaoThemes")) {
                themeType = "AOS";
            }
            call = mainApi.themeLikeCancel(String.valueOf(themeId), themeType, (String) Pref.load(mContext, "login_account"));
        }

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonResult = response.body();
                if (jsonResult == null) {
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failures are only logged, so the heart keeps the state it was given before the
                // request.
                Log.i(TAG, "error: " + t.getMessage());
            }
        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The on-screen back button finishes without onBackPressedAnimation, unlike the system
        // back key.
        if (id == com.ogq.phonethemeshop.R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which has already started finishing the activity.
        onBackPressedAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
