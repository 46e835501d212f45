/*
 * Lists talk posts of one kind, chosen by the post_type argument: the user's own posts
 * (TALK_TYPE_WRITE) come from a CommonLoader, while saved or interest posts (TALK_TYPE_INTEREST)
 * are fetched page by page over Retrofit. onCreate must read the type before onCreateView, because
 * setTitle and requestTalkList branch on it. Interest pages accumulate in list and each non-empty
 * page replaces the RecyclerView adapter; a scroll listener requests the next page when the last
 * row shows and hasNext allows it. Results from the write screen and refresh requests arrive
 * through onFragmentResult, and isMainRefresh carries the refresh signal back on back press.
 */
package com.telredex.app.pts.talktalktalk;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.TalkApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.PtsTalkBean;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonTalkFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object>, View.OnClickListener
{
    private View mParentView;
    private RecyclerView mCommonRecycleView;
    private CommonTalkRecyclerAdapter mCommonTalkAdapter;

    private ArrayList<PtsTalkBean> mTalkList;

    public static final int TALK_TYPE_WRITE = 101;
    public static final int TALK_TYPE_INTEREST = 102;

    /**
     * Stays 0 until onCreate reads post_type; any value other than the two constants leaves the
     * title empty and requests nothing.
     */
    private int mType = 0;

    /**
     * Paging state for the interest list: hasNext also acts as a guard so only one next-page
     * request runs at a time, page starts at 0 and is sent to the server, and list holds every
     * post received so far.
     */
    private boolean hasNext = false;
    private int page = 0;
    private int pageSize = 10;
    private ArrayList<PtsTalkBean> list = new ArrayList<>();
    /**
     * Set when a post was uploaded or the interest list was refreshed; handleOnBackPressed reports
     * it once to the previous screen and clears it.
     */
    private boolean isMainRefresh = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // getInt returns 0 when the key is missing, which matches neither type constant.
            mType = bundle.getInt("post_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mParentView = inflater.inflate(R.layout.fragment_common_posts_layout, container, false);
        setTitle();
        initView();
        initValue();
        requestTalkList();
        return mParentView;
    }

    private void initView()
    {
        mParentView.findViewById(com.ogq.phonethemeshop.R.id.btn_back).setOnClickListener(this);
        mParentView.findViewById(R.id.btn_go_new_write).setOnClickListener(this);


        mCommonRecycleView = mParentView.findViewById(R.id.rv_talk_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);

        mCommonRecycleView.setLayoutManager(layoutManager);
        mCommonRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //스크롤이 끝에 도달했는지 확인
                int itemCount = mCommonTalkAdapter.getItemCount();
                // Bottom means the last visible position reaches the final index: with 10 items,
                // position 9 being visible gives 9 >= 9.
                boolean isBottom = ((LinearLayoutManager)recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition() >= itemCount - 1;

                //스크롤이 끝에 도달했다면
                if(isBottom && hasNext)
                {
                    // hasNext is cleared before the request so further scroll events cannot start
                    // a second fetch; the response sets it again, and a failure restores it and
                    // decrements page.
                    hasNext = false;
                    page++;
                    getMoreSavedTalkList();
                }
            }
        });
    }

    private void initValue()
    {
        if (mTalkList == null)
            mTalkList = new ArrayList<>();
    }

    private void setTitle()
    {
        String titleStr = "";
        if (mType == TALK_TYPE_WRITE)
            titleStr = getString(R.string.ptstalk_text_title_my_post);
        else if (mType == TALK_TYPE_INTEREST)
            titleStr = getString(R.string.ptstalk_text_title_like_post);
        TextView tvTitle = mParentView.findViewById(com.ogq.phonethemeshop.R.id.tv_title);
        tvTitle.setText(titleStr);
    }

    /**
     * Only the first screen is requested here; the startPosition bundle goes to the loader, while
     * the interest path pages through the page field instead.
     */
    private void requestTalkList()
    {
        Bundle b = new Bundle();
        b.putInt("startPosition", 0);
        if (mType == TALK_TYPE_WRITE)
        {
            // loader id 1320: the user's own posts
            getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_MY_WRITE_LIST, b, this);
        }
        else if (mType == TALK_TYPE_INTEREST)
        {
            getSavedTalkList();
        }

    }

    //관심 글 목록 GET
    public void getSavedTalkList()
    {
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://talk-server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String accountId = AccountManager.getAccount(getActivity());
        mRetrofit.create(TalkApi.class)
                .getSavedTalks(accountId, page, pageSize)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        hideProgressDialog();
                        // A null body, as Retrofit gives for a non-successful HTTP response, ends
                        // here without changing hasNext or page.
                        JsonObject json = response.body();
                        if(json == null)
                        {
                            return;
                        }
                        JsonArray jsonarr = json.getAsJsonObject("data").getAsJsonArray("talks");

                        // A short but non-empty page marks the end: with pageSize 10, 4 posts set
                        // hasNext false, while 10 posts, or an empty page, set it true.
                        if (jsonarr.size() > 0 && jsonarr.size()  < pageSize)
                        {
                            hasNext = false;
                        }
                        else
                        {
                            hasNext = true;
                        }
                        if (jsonarr.size() > 0)
                        {
                            for (int i=0; i<jsonarr.size(); i++)
                            {
                                PtsTalkBean data = new Gson().fromJson(jsonarr.get(i), PtsTalkBean.class);
                                // Posts are appended to the shared list, so the adapter built
                                // below shows every page received so far, not just this one.
                                list.add(data);
                            }
                            setTalkList(list);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    public void getMoreSavedTalkList()
    {
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://talk-server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String accountId = AccountManager.getAccount(getActivity());
        mRetrofit.create(TalkApi.class)
                .getSavedTalks(accountId, page, pageSize)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        hideProgressDialog();
                        JsonObject json = response.body();
                        if(json == null)
                        {
                            // Rolls back the page increment made by the scroll listener and
                            // reopens paging, so the same page is requested again on the next
                            // scroll to the bottom.
                            page--;
                            hasNext = true;
                            return;
                        }
                        JsonArray jsonarr = json.getAsJsonObject("data").getAsJsonArray("talks");

                        if (jsonarr.size() > 0 && jsonarr.size()  < pageSize)
                        {
                            hasNext = false;
                        }
                        else
                        {
                            hasNext = true;
                        }
                        if (jsonarr.size() > 0)
                        {
                            for (int i=0; i<jsonarr.size(); i++)
                            {
                                PtsTalkBean data = new Gson().fromJson(jsonarr.get(i), PtsTalkBean.class);
                                list.add(data);
                            }
                            // setTalkList installs a new adapter, which resets the RecyclerView
                            // position; saving the layout manager state before and restoring it
                            // after keeps the user at the row they had reached.
                            Parcelable scrollState = mCommonRecycleView.getLayoutManager().onSaveInstanceState();
                            setTalkList(list);
                            mCommonRecycleView.getLayoutManager().onRestoreInstanceState(scrollState);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        page--;
                        hasNext = true;
                    }
                });
    }

    @Override
    public Boolean handleOnBackPressed() {
        // Returns false on both paths; a pending refresh only sends isRefresh true with result
        // code 0 and clears the flag so it is sent once.
        boolean isHandled = false;
        if (isMainRefresh)
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRefresh", true);
            fragmentSetResult(0, bundle);
            isMainRefresh = false;
            isHandled = false;
        }
        return isHandled;
    }

    /**
     * Unlike setTalkList, keeps the current adapter, appends to it and notifies it, so setTalkList
     * must have run first.
     */
    private void addTalkList(ArrayList<PtsTalkBean> arrayList)
    {
        mTalkList = arrayList;
        mCommonTalkAdapter.addTalkList(arrayList);
        mCommonTalkAdapter.notifyDataSetChanged();
    }
    /**
     * Replaces the remembered list and builds a fresh adapter for it on every call instead of
     * updating the existing one.
     */
    private void setTalkList(ArrayList<PtsTalkBean> arrayList)
    {
        mTalkList = arrayList;
        mCommonTalkAdapter = new CommonTalkRecyclerAdapter(this, arrayList);
        mCommonRecycleView.setAdapter(mCommonTalkAdapter);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args)
    {
        // Any id other than the two talk-list requests yields null.
        Loader loader = null;
        switch (id)
        {
            case RequestType.REQ_TALK_MY_WRITE_LIST:
                loader = new CommonLoader(getContext(), RequestType.REQ_TALK_MY_WRITE_LIST, args);
                break;
            case RequestType.REQ_TALK_INTEREST_LIST:
            {
                loader = new CommonLoader(getContext(), RequestType.REQ_TALK_INTEREST_LIST, args);
            }
            break;
        }

        return loader;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // TALK_TYPE_WRITE is also the request code used when onClick opens TalkWriteFragment.
        if (requestCode == TALK_TYPE_WRITE)
        {
            if (resultCode == 0)
            {
                boolean isUpload = bundle.getBoolean("isUploadSuccess", false);
                if (isUpload)
                {
                    String result = bundle.getString("kong_result_type");
                    // The result type picks the toast; any other value shows none, but a
                    // successful upload still marks the main screen for refresh.
                    if ("success".equalsIgnoreCase(result))
                    {
                        CustomToast toast = new CustomToast();
                        CustomToast.setToastMsg(getString(R.string.ptstalk_toast_msg_post_insert));
                        CustomToast.show(getContext(), 6);
                    }
                    else if ("first".equalsIgnoreCase(result))
                    {
                        CustomToast.show(getContext(), 4);
                    }
                    isMainRefresh = true;
                }
            }
        }
        else if (requestCode == TALK_TYPE_INTEREST)
        {
            boolean isRefresh = bundle.getBoolean("isRefresh", false);
            if (isRefresh)
            {
                isMainRefresh = true;
                // After an interest page has been shown, mTalkList refers to the same object as
                // list, so this also empties the accumulated pages before page 0 is fetched again.
                mTalkList.clear();
                page = 0;
                requestTalkList();
            }
        }
    }

    private void showNewWriteView()
    {
        // Shows rl_new_input_write for the user's own posts or rl_write_like for the interest
        // list, hiding the other one.
        if (mType == TALK_TYPE_WRITE)
        {
            mParentView.findViewById(R.id.rl_new_input_write).setVisibility(View.VISIBLE);
            mParentView.findViewById(R.id.rl_write_like).setVisibility(View.GONE);
        }
        else if (mType == TALK_TYPE_INTEREST)
        {
            mParentView.findViewById(R.id.rl_new_input_write).setVisibility(View.GONE);
            mParentView.findViewById(R.id.rl_write_like).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data)
    {
        try {
            // The finished loader is destroyed under its id so a later initLoader with the same id
            // builds a new loader instead of returning this cached result; any failure here is
            // ignored.
            getLoaderManager().destroyLoader(loader.getId());
            getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
        }catch (Exception e){}
        if (data == null)
            return;

        switch ((loader.getId()))
        {
            case RequestType.REQ_TALK_MY_WRITE_LIST:
            {
                ArrayList<PtsTalkBean> result = (ArrayList<PtsTalkBean>) data;
                // An empty first result shows the new-post view in place of the list.
                if (result == null || result.size() == 0)
                {
                    showNewWriteView();
                    break;
                }
                setTalkList(result);
            }
            break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case com.ogq.phonethemeshop.R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_go_new_write:
                // Opens the write screen with no arguments; its result returns to onFragmentResult
                // under TALK_TYPE_WRITE.
                startFragmentForResult(TalkWriteFragment.class, null, TALK_TYPE_WRITE);
                break;
        }
    }
}
