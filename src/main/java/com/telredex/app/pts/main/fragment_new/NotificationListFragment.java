/*
 * Shows the signed-in user's notifications in a vertical list and opens a matching screen when one
 * is tapped. onCreate loads the stored login value used as the token. onCreateView builds an
 * adapter that reads straight from mNotificationList, sets up the list, and then calls
 * getNotificationList. That method fetches notifications with Retrofit and appends each parsed
 * entry to the same list before refreshing the adapter. Like notifications open a theme detail
 * screen, other types open a user profile screen, and the back button triggers the activity's back
 * action.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.UserApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.adapter.NotificationListAdapter;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.NotificationListItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NotificationListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * pushType value that sends a tapped item to a theme detail screen; any other value,
     * PUSH_FOLLOW included, takes the user profile branch.
     */
    public static final String PUSH_LIKE = "LIKE";
    public static final String PUSH_FOLLOW = "FOLLOW";

    private RelativeLayout mLayoutEmpty;

    private ObsRecyclerView mRecyclerView;
    private NotificationListAdapter mAdapter;
    /**
     * The only data store: the network callback appends to it, and the adapter reads positions and
     * size from it.
     */
    private ArrayList<NotificationListItem> mNotificationList = new ArrayList<>();

    private String mUserToken;
    private Context mContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // If Pref.load returns null, String.valueOf yields the text "null", and that text is what
        // gets sent as the token.
        mUserToken = String.valueOf(Pref.load(mContext, "login_account"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        view.findViewById(com.ogq.phonethemeshop.R.id.back_btn).setOnClickListener(this);

        // The adapter overrides getItem and getItemCount to read from mNotificationList, so list
        // changes only appear after notifyDataSetChanged.
        mAdapter =  new NotificationListAdapter(mContext){
            @Override
            protected NotificationListItem getItem(int position) {
                return mNotificationList.get(position);
            }

            @Override
            protected void onClickListItem(NotificationListItem async) {
                Intent intent;
                // For like items, themeType selects the detail screen; a themeType matching
                // neither string opens nothing.
                if(async.pushType.equals(PUSH_LIKE)) {
                    if (async.themeType.equals("userKakaoThemes")) {
                        intent = new Intent(mContext, ThemeDetailActivity.class);
                        // themeIdx is passed as a string under "itemId", with the tooltip turned
                        // off.
                        intent.putExtra("itemId", String.valueOf(async.themeIdx));
                        intent.putExtra("show_tooltip", false);
                        startActivity(intent);
                    }
                    else if (async.themeType.equals("userBackgroundThemes")) {
                        intent = new Intent(mContext, BackgroundDetailActivity.class);
                        intent.putExtra("itemId", String.valueOf(async.themeIdx));
                        intent.putExtra("show_tooltip", false);
                        startActivity(intent);
                    }
                }else{
                    // Non-like items open UserInfoFragment inside DefaultFragmentActivity, which
                    // gets the fragment class name under "clsName" and these arguments under
                    // "bundle".
                    Bundle param = new Bundle();
                    param.putString("userId", String.valueOf(async.sendId));
                    param.putString("userName", async.sendName);
                    param.putString("userType", "USER");
                    param.putString("userThemeType", async.themeType);
                    intent = new Intent(mContext, DefaultFragmentActivity.class );
                    intent.putExtra("clsName", UserInfoFragment.class.getName());
                    intent.putExtra("bundle", param);
                    startActivity(intent);
                }
            }

            @Override
            public int getItemCount() {
                return mNotificationList.size();
            }
        };

        mLayoutEmpty = view.findViewById(R.id.layout_empty);
        mRecyclerView = (ObsRecyclerView) view.findViewById(com.ogq.phonethemeshop.R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView .setAdapter(mAdapter);

        // Runs after the adapter and recycler view exist, because the callback uses mLayoutEmpty,
        // mRecyclerView and mAdapter.
        getNotificationList();
        return view;
    }


    /**
     * 알림 목록 불러오기
     */
    public void getNotificationList(){
        // The scalars converter is registered first, but it only handles strings and primitives,
        // so the JsonObject response falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example").
                addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        UserApi api = retrofit.create(UserApi.class);
        api.getNotificationList( mUserToken ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject res = response.body();
                // Retrofit gives a null body for non-2xx responses, so those leave the screen
                // unchanged.
                if(res == null) { return;}

                JsonObject data = res.getAsJsonObject("data");

                JsonArray noti = data.getAsJsonArray("notifications");
                // Expects {"data":{"notifications":[...]}}. With three entries, the empty layout
                // hides, three items are appended and the list redraws; with none, the empty
                // layout shows and the list hides.
                if(noti.size() > 0 ){
                    mLayoutEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    for(int i =0; i< noti.size(); i++){
                        // Gson maps each array element onto NotificationListItem by field name.
                        NotificationListItem item = new Gson().fromJson(noti.get(i), NotificationListItem.class);
                        mNotificationList.add(item);
                    }

                    mAdapter.notifyDataSetChanged();

                }else{
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures log the message and show the generic error
                // string, leaving the list and empty layout as they were.
                Log.d("error", String.valueOf(t.getMessage()));
                Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Only delegates, so notifications are not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener.
        if (view.getId() == com.ogq.phonethemeshop.R.id.back_btn) {
            getActivity().onBackPressed();
        }
    }
}
