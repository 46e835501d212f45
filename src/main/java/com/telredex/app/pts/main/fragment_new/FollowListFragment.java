/*
 * Loads one of four follow lists from the server, shows it in a recycler view and lets the user
 * follow or unfollow each row. onCreate reads the login token and the screen's arguments.
 * onCreateView builds an anonymous adapter that reads straight from mUserArrayList, then picks one
 * loader from mRequestType. Each loader enqueues an asynchronous Retrofit call, appends the parsed
 * users to mUserArrayList and refreshes the adapter. A tap on a row's follow button goes through
 * postFollowingStatus, which changes that entry's followed flag only after a successful response.
 */
package com.telredex.app.pts.main.fragment_new;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.ProfileApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.adapter.FollowListAdapter;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.FollowUserInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FollowListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Values for the "requestType" argument; onCreateView compares mRequestType against the first
     * three, and any other value loads the user follower list.
     */
    public static String REQUEST_TYPE_MY_FOLLOWING = "MyFollowingList";
    public static String REQUEST_TYPE_MY_FOLLOWER = "MyFollowerList";
    public static String REQUEST_TYPE_USER_FOLLOWING = "UserFollowingList";
    public static String REQUEST_TYPE_USER_FOLLOWER = "UserFollowerList";


    private ObsRecyclerView mRecyclerView;
    private FollowListAdapter mAdapter;

    private String mTitle;
    private String mUserId;
    private String mUserType;
    private String mUserPlatform;
    private String mUserToken;
    private String mRequestType;


    private Context mContext;
    /**
     * The only store of rows: the adapter holds no copy, so each change to this list must be
     * followed by a notify call on mAdapter.
     */
    private ArrayList<FollowUserInfo> mUserArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // String.valueOf turns a missing preference into the text "null", so mUserToken is never
        // null. postFollowingStatus casts the same preference instead, so a missing value stays
        // null there.
        mUserToken = String.valueOf(Pref.load(mContext, "login_account"));

        // Without arguments every field read here stays null, and onCreateView then calls equals
        // on a null mRequestType.
        if(getArguments() != null){
            Bundle bundle = getArguments();
            mTitle = bundle.getString("title");
            mRequestType = bundle.getString("requestType");
            mUserId = bundle.getString("userId");
            mUserType = bundle.getString("userType");
            mUserPlatform = getArguments().getString("userPlatform");
        }


    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_follow_list, container, false);
        rootView.findViewById(R.id.back_btn).setOnClickListener(this);

        TextView mFollowListTitle = (TextView) rootView.findViewById(R.id.title);
        mFollowListTitle.setText(mTitle);

        // The overrides bind the adapter to this fragment's list and turn the two click callbacks
        // into postFollowingStatus and moveToUserPage.
        mAdapter = new FollowListAdapter(mContext) {
            @Override
            public int getItemCount() {
                return mUserArrayList.size();
            }

            @Override
            protected FollowUserInfo getItem(int position) {
                return mUserArrayList.get(position);
            }

            @Override
            protected void onClickFollowBtn(FollowUserInfo info, int position) {
                postFollowingStatus(position, info);
            }

            @Override
            protected void onClickFollowListItem(FollowUserInfo info) {
                moveToUserPage(info);
            }
        };

        mRecyclerView = (ObsRecyclerView) rootView.findViewById(R.id.recyclerview);
        // Tells the RecyclerView that its own size does not depend on how many rows the adapter
        // holds.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);


        // Only the first three constants are tested; REQUEST_TYPE_USER_FOLLOWER and any unknown
        // value fall through to getUserFollowerList.
        if(mRequestType.equals(REQUEST_TYPE_MY_FOLLOWING)){
            getMyFollowingList();
        }else if(mRequestType.equals(REQUEST_TYPE_MY_FOLLOWER)){
            getMyFollowerList();
        }else if(mRequestType.equals(REQUEST_TYPE_USER_FOLLOWING)){
            getUserFollowingList();
        }else{
            getUserFollowerList();
        }

        return rootView;
    }

    public void onResume(){
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                getActivity().onBackPressed();
                break;
        }
    }


    public void moveToUserPage(FollowUserInfo userInfo){
        // Delegates to BlockUserCheckMove, inherited from BaseFragment, with the row's id,
        // username and userType, and an empty string in the third slot.
        BlockUserCheckMove(getActivity(), userInfo.id, userInfo.username, "", userInfo.userType);
    }


    public void getMyFollowingList(){
        // A new Retrofit instance is built on every call. The scalars converter is registered
        // first but only handles strings and primitives, so the JsonObject response falls through
        // to the Gson converter.
        Retrofit retrofitAdapter = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ProfileApi api = retrofitAdapter.create(ProfileApi.class);


        // Uses mUserToken only; no user id is sent, unlike the getUser* loaders.
        Call<JsonObject> call = api.getMyFollowingList(mUserToken);
        // enqueue returns at once; the callbacks run later on the main thread, so the list and
        // adapter are touched from the UI thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resultObject = response.body();
                // body() is null for a non-2xx response or an empty body; the method then returns
                // with no toast and the list stays as it was.
                if(resultObject == null){
                    return;
                }
                JsonObject dataObject = resultObject.getAsJsonObject("data");
                // The users are read from data.followings. A missing "data" or "followings" key
                // yields null, and the next line would then throw.
                JsonArray followingsArray =dataObject.getAsJsonArray("followings");

                FollowUserInfo followUserInfo;
                // An empty array adds nothing, but the adapter is still notified below.
                if (followingsArray.size() > 0) {
                    for (int i = 0; i < followingsArray.size(); i++) {
                        followUserInfo = new Gson().fromJson(followingsArray.get(i),FollowUserInfo.class);
                        // Rows are appended, never replaced, so each response adds to whatever
                        // mUserArrayList already holds.
                        mUserArrayList.add(followUserInfo);
                    }
                }
                // A full refresh, because any number of rows may have been added at once.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // String.valueOf guards against a null message, because Log.d throws when given a
                // null string.
                Log.d("error", String.valueOf(t.getMessage()));
                Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void getMyFollowerList(){
        Retrofit retrofitAdapter = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ProfileApi api = retrofitAdapter.create(ProfileApi.class);


        // Sends the two fixed values "AOS" and "USER" along with the token; the users are read
        // from data.followers.
        Call<JsonObject> call = api.getMyFollowerList(mUserToken, "AOS", "USER");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resultObject = response.body();
                if(resultObject == null){
                    return;
                }

                JsonObject dataObject = resultObject.getAsJsonObject("data");
                JsonArray followingsArray =dataObject.getAsJsonArray("followers");

                FollowUserInfo followUserInfo;
                if (followingsArray.size() > 0) {
                    for (int i = 0; i < followingsArray.size(); i++) {
                        followUserInfo = new Gson().fromJson(followingsArray.get(i),FollowUserInfo.class);
                        mUserArrayList.add(followUserInfo);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
                Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getUserFollowingList(){
        Retrofit retrofitAdapter = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ProfileApi api = retrofitAdapter.create(ProfileApi.class);


        // Asks for the following list of the user given by the "userId" argument; the parsing
        // below is the same as in getMyFollowingList.
        Call<JsonObject> call = api.getUserFollowingList(mUserToken, mUserId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resultObject = response.body();
                if(resultObject == null){
                    return;
                }

                JsonObject dataObject = resultObject.getAsJsonObject("data");
                JsonArray followingsArray =dataObject.getAsJsonArray("followings");

                FollowUserInfo followUserInfo;
                if (followingsArray.size() > 0) {
                    for (int i = 0; i < followingsArray.size(); i++) {
                        followUserInfo = new Gson().fromJson(followingsArray.get(i),FollowUserInfo.class);
                        mUserArrayList.add(followUserInfo);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
                Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void getUserFollowerList(){
        Retrofit retrofitAdapter = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ProfileApi api = retrofitAdapter.create(ProfileApi.class);


        // Sends the profile owner's id, type and platform from the arguments; the users are read
        // from data.followers.
        Call<JsonObject> call = api.getUserFollowerList(mUserToken, mUserId, mUserType, mUserPlatform);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resultObject = response.body();
                if(resultObject == null){
                    return;
                }

                JsonObject dataObject = resultObject.getAsJsonObject("data");
                JsonArray followingsArray =dataObject.getAsJsonArray("followers");

                FollowUserInfo followUserInfo;
                if (followingsArray.size() > 0) {
                    for (int i = 0; i < followingsArray.size(); i++) {
                        followUserInfo = new Gson().fromJson(followingsArray.get(i),FollowUserInfo.class);
                        mUserArrayList.add(followUserInfo);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
                Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void postFollowingStatus(final int position, FollowUserInfo userInfo){
        // The current flag decides which endpoint to call. The local flag is only flipped after
        // the server answers, so the button changes state only on a successful response.
        final boolean followed = userInfo.followed;

        // The token is read again from Pref with a direct cast rather than reusing mUserToken.
        String mLoginToken = (String) Pref.load(mContext, "login_account");
        // The id is turned into a string with String.valueOf, whatever type FollowUserInfo gives
        // it.
        String mFollowingId = String.valueOf(userInfo.id);
        String mFollowingType = userInfo.userType;
        String mFollowingPlatform = userInfo.platform;


        Retrofit retrofitAdapter = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ProfileApi api = retrofitAdapter.create(ProfileApi.class);

        // Toggles the follow state: unfollow when already followed, follow otherwise
        if (followed){
            // The arguments go in the order token, id, platform, type; postFollowing below uses
            // the same order.
            Call<JsonObject> call = api.postUnFollowing(mLoginToken, mFollowingId, mFollowingPlatform, mFollowingType);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only the HTTP status is checked; the body of a 2xx response is never read,
                    // so any 2xx counts as success.
                    if (!response.isSuccessful()) {
                        Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The position captured at click time is used again to index the list when the
                    // answer arrives.
                    mUserArrayList.get(position).followed = false;
                    // Rebinds only the tapped row, so the button shows the new flag without
                    // redrawing the whole list.
                    mAdapter.notifyItemChanged(position);
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                }
            });

        }else{
            Call<JsonObject> call = api.postFollowing(mLoginToken, mFollowingId, mFollowingPlatform, mFollowingType);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!response.isSuccessful()) {
                        Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Same as the unfollow branch, but sets the flag to true.
                    mUserArrayList.get(position).followed = true;
                    mAdapter.notifyItemChanged(position);
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
