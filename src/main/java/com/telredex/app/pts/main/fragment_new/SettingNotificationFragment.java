/*
 * Lets the user turn like and follow push notifications on or off. Each switch's selected state is
 * loaded from Pref when the view is created, flipped on tap and saved back under the same key. The
 * new state is then sent to the push server by subscribing or unsubscribing the account from the
 * topic "LIKE" or "FOLLOW". Both topic calls build their own Retrofit client per call and post the
 * account as userToken. Responses are only logged.
 */
package com.telredex.app.pts.main.fragment_new;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.UserApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SettingNotificationFragment extends BaseFragment implements View.OnClickListener
{
	/**
	 * Image switches whose selected state stands for "notification enabled".
	 */
	private ImageView mSwitchNotifyLike, mSwitchNotifyFollow ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_push_notification_setting, container, false);
		view.findViewById(R.id.back_btn).setOnClickListener(v -> {
			getActivity().onBackPressed() ;
		});

		mSwitchNotifyLike = view.findViewById(R.id.switch_notify_like) ;
		mSwitchNotifyLike.setOnClickListener(this);
		// Read as a boolean, matching the boolean that onClick saves under the same key.
		boolean isLikeNotification = (boolean)Pref.load(getContext(), "pref_key_str_receive_like") ;
		mSwitchNotifyLike.setSelected(isLikeNotification);

		mSwitchNotifyFollow = view.findViewById(R.id.switch_notify_follow) ;
		mSwitchNotifyFollow.setOnClickListener(this);
		boolean isFollowNotification = (boolean)Pref.load(getContext(), "pref_key_str_receive_follow") ;
		mSwitchNotifyFollow.setSelected(isFollowNotification);



		return view;
	}

	@Override
	public void onClick(View view)
	{
		// The state is flipped before it is saved and sent, so Pref and the server request both
		// carry the new state. A failed request leaves the flipped switch and saved preference in
		// place.
		switch (view.getId()) {
			case R.id.switch_notify_like:
				mSwitchNotifyLike.setSelected(!mSwitchNotifyLike.isSelected());
				Pref.save(getContext(), "pref_key_str_receive_like", mSwitchNotifyLike.isSelected());
				if( mSwitchNotifyLike.isSelected() ){
					postSubscribeTopic("LIKE");
				}else{
					postUnsubscribeTopic("LIKE");
				}
				break;

			case R.id.switch_notify_follow:
				mSwitchNotifyFollow.setSelected(!mSwitchNotifyFollow.isSelected());
				Pref.save(getContext(), "pref_key_str_receive_follow", mSwitchNotifyFollow.isSelected());
				if( mSwitchNotifyFollow.isSelected() ){
					postSubscribeTopic("FOLLOW");
				}else{
					postUnsubscribeTopic("FOLLOW");
				}
				break;
		}
	}

	//토픽목록에 추가
	public void postSubscribeTopic(String topicName){
		Retrofit retrofit;

		// A new client is built on every call. Scalars is registered before Gson, so plain strings
		// and primitives use it, and JsonObject bodies fall through to Gson.
		retrofit = new Retrofit.Builder()
				.baseUrl("https://push.example:8443")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		UserApi userTopic = retrofit.create(UserApi.class);
		JsonObject params = new JsonObject();
		// The request body is {"userToken": account value}, and the topic name is passed
		// separately to the API method.
		params.addProperty("userToken", AccountManager.getAccount(getContext()));

		Call<JsonObject> call = userTopic.postSubscribeTopic(topicName, params);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				JsonObject jsonObject = response.body();
				if( jsonObject != null ){
					// Expects {"data":{"subscribe":...}}; the result is only logged, and a null
					// body or failure is ignored.
					Log.i("SettingNotification", "subscribe: "+jsonObject.getAsJsonObject("data").get("subscribe").getAsString());
					return;
				}

			}
			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {

			}
		});

	}

	//토픽목록에서 삭제
	public void postUnsubscribeTopic(String topicName){
		Retrofit retrofit;

		retrofit = new Retrofit.Builder()
				.baseUrl("https://push.example:8443")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		UserApi userTopic = retrofit.create(UserApi.class);
		JsonObject params = new JsonObject();
		params.addProperty("userToken", AccountManager.getAccount(getContext()));

		Call<JsonObject> call = userTopic.postUnsubscribeTopic(topicName, params);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				JsonObject jsonObject = response.body();
				if( jsonObject != null ){
					// Reads data.unsubscribe from the reply, while the log label stays
					// "subscribe:" as in postSubscribeTopic.
					Log.i("SettingNotification", "subscribe: "+jsonObject.getAsJsonObject("data").get("unsubscribe").getAsString());
					return;
				}

			}
			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {

			}
		});

	}

}
