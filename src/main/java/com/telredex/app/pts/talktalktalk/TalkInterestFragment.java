/*
 * Shows the signed-in user's saved talk posts in a paged list fetched from the talk API.
 * onCreateView builds the list and requests page 0. The scroll listener asks for the next page
 * once the last row shows and hasNext allows it. Both fetch methods append each returned talk to
 * the adapter and reset hasNext from the size of the returned page, so page and hasNext are shared
 * between the listener and the async callbacks. A refresh result from a child screen rebuilds the
 * adapter, reloads from page 0 and marks a result to pass back on exit.
 */
package com.telredex.app.pts.talktalktalk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.TalkApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.PtsTalkBean;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TalkInterestFragment extends BaseFragment implements View.OnClickListener {
    /**
     * TALK_TYPE_WRITE and TALK_TYPE_INTEREST serve both as the post_type argument value and as
     * request codes passed to startFragmentForResult and checked in onFragmentResult across the
     * talk screens.
     */
    public static final int TALK_TYPE_WRITE = 101;
    public static final int TALK_TYPE_INTEREST = 102;

    private View mParentView;
    private RecyclerView mCommonRecycleView;
    /**
     * Post type from the "post_type" argument; it stays 0 when no arguments are given, and then
     * requestTalkList does nothing.
     */
    private int mType = 0;
    private TalkInterestRecyclerAdapter mAdapter;
    /**
     * Gate for loading another page: it is cleared before each next-page request so repeated
     * onScrolled calls at the bottom start only one request, then set again by the response or
     * restored on failure.
     */
    private boolean hasNext = false;
    private ArrayList<PtsTalkBean> mTalkList = new ArrayList<>();
    private Context mContext;
    /**
     * Page index sent to the API, starting at 0; it is incremented before a next-page request and
     * decremented again if that request fails.
     */
    private int page = 0;
    /**
     * Items per request; a page that returns fewer than this but more than zero marks the end of
     * the list.
     */
    private int pageSize = 10;
    /**
     * Set when a child screen reports a refresh; handleOnBackPressed forwards it once as an
     * isRefresh result and then clears it.
     */
    private boolean isMainRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing.
            mType = bundle.getInt("post_type");
        }
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_common_posts_layout, container, false);

        setTitle();
        initView();
        // Loads page 0 into the adapter created by initView, so initView must run first.
        getSavedTalkList();

        return mParentView;
    }

    private void initView() {
        mParentView.findViewById(com.ogq.phonethemeshop.R.id.btn_back).setOnClickListener(this);

        mCommonRecycleView = mParentView.findViewById(R.id.rv_talk_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mCommonRecycleView.setLayoutManager(layoutManager);
        mAdapter = new TalkInterestRecyclerAdapter(mContext, this);
        mCommonRecycleView.setAdapter(mAdapter);

        mCommonRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //현재 화면에 보여지는 마지막 아이템의 position, getItemCount()는 리사이클러뷰의 item 개수
                int itemTotalCount = mAdapter.getItemCount() - 1;

                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // 스크롤이 끝에 도달했는지 확인
                if (lastVisibleItemPosition >= itemTotalCount) {
                    if (hasNext) {
                        // Cleared before the request so further scroll events during the request
                        // do not start another one.
                        hasNext = false;
                        page++;
                        getMoreSavedTalkList();
                    }
                }
            }
        });
    }

    private void setTitle() {
        TextView tvTitle = mParentView.findViewById(com.ogq.phonethemeshop.R.id.tv_title);

        // The title is the same for every post type.
        tvTitle.setText(getString(R.string.ptstalk_text_title_like_post));
    }

    private void requestTalkList() {
        // Only the saved-post type reloads; for any other mType a refresh result leaves the list
        // unchanged.
        if (mType == TALK_TYPE_INTEREST) {
            //관심글
            page = 0;
            // A new adapter discards the rows loaded so far, so page 0 is not appended after them.
            mAdapter = new TalkInterestRecyclerAdapter(mContext, this);
            mCommonRecycleView.setAdapter(mAdapter);
            getSavedTalkList();
        }
    }

    public void getSavedTalkList() {
        // A new Retrofit instance is built on every call and stored in mRetrofit.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create()) // converter 지정
                .build();

        // The account value is passed as the first argument of getSavedTalks.
        String COMMON_URI = AccountManager.getAccount(getActivity());

        TalkApi api = mRetrofit.create(TalkApi.class);
        api.getSavedTalks(COMMON_URI, page, pageSize).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                hideProgressDialog();
                JsonObject jsonObject = response.body();

                // With no body, for example on an HTTP error status, the list and hasNext stay
                // unchanged.
                if (jsonObject == null)
                    return;

                JsonObject jsonData = jsonObject.getAsJsonObject("data");
                JsonArray jsonArray = jsonData.getAsJsonArray("talks");
                int totalSize = jsonArray.size();
                // hasNext is false only when the page has between 1 and pageSize-1 items; with
                // pageSize 10, 7 items end paging and 10 items allow another request.
                hasNext = totalSize > 0 && totalSize < pageSize ? false : true;
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement jsonElement = jsonArray.get(i);
                        // Each array element is converted to a PtsTalkBean and appended, so rows
                        // keep the server's order.
                        PtsTalkBean bean = new Gson().fromJson(jsonElement, PtsTalkBean.class);
                        mAdapter.add(bean);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    public void getMoreSavedTalkList() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create()) // converter 지정
                .build();

        String COMMON_URI = AccountManager.getAccount(getActivity());

        TalkApi api = mRetrofit.create(TalkApi.class);
        api.getSavedTalks(COMMON_URI, page, pageSize).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                hideProgressDialog();
                JsonObject jsonObject = response.body();

                // On a missing body the page counter is rolled back and hasNext is restored, so
                // the next scroll to the bottom retries the same page.
                if (jsonObject == null) {
                    page--;
                    hasNext = true;
                    return;
                }

                JsonObject jsonData = jsonObject.getAsJsonObject("data");
                JsonArray jsonArray = jsonData.getAsJsonArray("talks");
                int totalSize = jsonArray.size();
                hasNext = totalSize > 0 && totalSize < pageSize ? false : true;
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement jsonElement = jsonArray.get(i);
                        PtsTalkBean bean = new Gson().fromJson(jsonElement, PtsTalkBean.class);
                        mAdapter.add(bean);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure also rolls back page and re-enables loading, so the same page
                // is requested again on the next scroll to the bottom.
                page--;
                hasNext = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case com.ogq.phonethemeshop.R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public Boolean handleOnBackPressed() {
        // The pending refresh is reported once with result code 0 and then cleared, so a second
        // back press does not report it again.
        if (isMainRefresh) {
            Bundle data = new Bundle();
            data.putBoolean("isRefresh", true);
            fragmentSetResult(0, data);
            isMainRefresh = false;
        }

        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only results under request code TALK_TYPE_INTEREST whose bundle carries isRefresh true
        // trigger a reload; such a result must come with a non-null bundle.
        if (requestCode == TALK_TYPE_INTEREST) {
            boolean isRefresh = data.getBoolean("isRefresh", false);
            if (isRefresh) {
                isMainRefresh = true;
                // mTalkList is not used for display, while the adapter holds the displayed
                // items.
                mTalkList.clear();
                requestTalkList();
            }
        }
    }
}
