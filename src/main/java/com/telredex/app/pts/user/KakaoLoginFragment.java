/*
 * Runs a Kakao social login and turns it into an app account session. Once the Kakao session
 * opens, it reads the Kakao profile and sends the Kakao access token to the app server for a
 * Firebase custom token. It then signs into Firebase and sends a login packet from a worker
 * thread. Each stage starts from the previous stage's callback and passes data through the fields
 * fcmToken, mKakaoProfile, mOauthData and userToken. The outcome is reported through setResult
 * with RESULT_OK or RESULT_CANCELED while a looping progress animation plays.
 */
package com.telredex.app.pts.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.ProfileApi;
import com.telredex.app.pts.httpmethod.UserApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.BlockActivity;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.KakaoOauthData;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.usermgmt.response.model.Profile;
import com.kakao.usermgmt.response.model.UserAccount;
import com.kakao.util.exception.KakaoException;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class KakaoLoginFragment extends BaseFragment {

    /**
     * Kept in a field so onDestroy can remove the same instance from the shared current Session;
     * the session holds each added callback until it is removed.
     */
    private ISessionCallback callback;
    public static String TAG = "KakaoLoginFragment";
    public static final String type = "KAKAO";
    private FirebaseAuth mAuth;
    /**
     * Filled only when a getToken task succeeds, so it stays null until then; the login thread and
     * postRegisterToken read whatever value it holds at that moment.
     */
    private String fcmToken;
    /**
     * The empty instance made in onCreate is replaced by the object parsed from the server
     * response before its custom token is read.
     */
    private KakaoOauthData mOauthData;
    private Context mContext;
    /**
     * Set in requestMe's success callback; null when Kakao returns no account or no profile.
     */
    private Profile mKakaoProfile;
    /**
     * The Firebase uid, set only after the custom-token sign-in succeeds and just before
     * postRegisterToken reads it.
     */
    private String userToken;
    private LottieAnimationView animationView;
    /**
     * Counts null-user passes of the login thread: the first pass only sets it to true, and a
     * later pass shows a toast and cancels.
     */
    private boolean bReset = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAuth = FirebaseAuth.getInstance();
        mOauthData = new KakaoOauthData();

        // Kept for postRegisterToken's response handler, which saves prefs through this context.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login_wait, null);

        animationView = view.findViewById(com.ogq.phonethemeshop.R.id.animation_view);
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("progress_lottie.json");
        animationView.loop(true);
        // The animation loops until a failure path pauses it; the success path never pauses it and
        // leaves that to the host.
        animationView.playAnimation();

        /**
         * FCM 토큰 받아오기
         */
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                // Early fetch so the token is usually ready by the time the login packet is built.
                fcmToken = s;
            }
        });

        // 세션 콜백 등록
        callback = new ISessionCallback() {
            @Override
            public void onSessionOpened() {
                Log.i(TAG, "onSessionOpened");
                // Continues the login chain with the profile request only after Kakao reports an
                // open session.
                KakaoLoginFragment.this.requestMe();
            }
            @Override
            public void onSessionOpenFailed(KakaoException exception) {
                // Only logged; no result is set, so the wait screen stays up.
                Log.i(TAG, "onSessionOpenFailed: " + exception.toString());
            }
        };
        // The callback must be added before the session is opened, or the onSessionOpened event
        // could be missed.
        Session.getCurrentSession().addCallback(callback);
        // Opens the session from a cached token when one is stored, without user interaction.
        Session.getCurrentSession().checkAndImplicitOpen();
        // Starts an interactive login through KakaoTalk; its result comes back through this
        // fragment's onActivityResult.
        Session.getCurrentSession().open(AuthType.KAKAO_TALK, this);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Kakao session consumes its own login result and returns true; such results are not
        // passed on to the superclass.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 사용자의 정보를 요청
     */
    private void requestMe() {
        Log.i(TAG, "requestMe");
        // Asks the Kakao user API for the current user. Success continues to the server token
        // exchange, a plain failure cancels, and a closed session is only logged.
        UserManagement.getInstance()
                .me(new MeV2ResponseCallback() {
                    @Override
                    public void onSuccess(MeV2Response response) {
                        Log.i(TAG, "onSuccess: " + response);

                        // 프로필 정보
                        UserAccount kakaoAccount = response.getKakaoAccount();
                        if (kakaoAccount != null) {
                            Profile profile = kakaoAccount.getProfile();
                            // Stored even when null, so later code sees null and not a stale
                            // profile.
                            mKakaoProfile = kakaoAccount.getProfile();
                            if (profile != null) {
                                Log.i(TAG, "nickname: " + mKakaoProfile.getNickname());
                                Log.i(TAG, "profile image: " + mKakaoProfile.getProfileImageUrl());
                                Log.i(TAG, "thumbnail image: " + mKakaoProfile.getThumbnailImageUrl());
                            }
                        }

                        // The server exchange uses the session access token, not any profile
                        // field.
                        String kakaoAccessToken = Session.getCurrentSession().getAccessToken();

                        Log.i(TAG, "accessToken received: " + (kakaoAccessToken != null));

                        // 키값을 이용해 파이어베이스 토큰 받아오기
                        getOauthAccessToken(kakaoAccessToken);
                    }

                    @Override
                    public void onSessionClosed(ErrorResult errorResult) {
                        Log.i(TAG, "onSessionClosed: " + errorResult.toString());
                    }

                    @Override
                    public void onFailure(ErrorResult errorResult) {
                        Log.i(TAG, "onSuccess: " + errorResult.toString());
                        // Cancels and freezes the animation; no later stage runs.
                        setResult(Activity.RESULT_CANCELED, null);
                        animationView.pauseAnimation();
                    }
                });
    }

    // 앱 서버에서 파이어베이스 토큰 받아오기
    public void getOauthAccessToken(String kakaoAccessToken){
        // A new Retrofit is built on each call. The scalars converter is listed first, so String
        // bodies are sent as plain text and other types go through Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8443/users/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UserApi api = retrofit.create(UserApi.class);
        // Sends the provider name and the Kakao access token; the server answers with JSON holding
        // the custom token.
        Call<JsonObject> call = api.getOauthAccessToken("KAKAO", kakaoAccessToken);

        Log.i(TAG, "request: " + call.request().url().toString());

        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                Log.i(TAG, "onResponse: " + response.toString());
                // Retrofit gives a null body for non-2xx responses and for empty bodies; both
                // cancel the login.
                if (response.body() == null) {
                    setResult(Activity.RESULT_CANCELED, null);
                    animationView.pauseAnimation();
                    return;
                }
                // The payload is nested two levels deep, at data.data, and that inner object is
                // mapped onto KakaoOauthData.
                JsonObject data = response.body().getAsJsonObject("data");
                JsonObject dataa = data.getAsJsonObject("data");
                mOauthData = new Gson().fromJson(dataa, KakaoOauthData.class);
                Log.i(TAG, "mOauthData received: " + (mOauthData != null));
                Log.i(TAG, "mKakaoProfile: " + new Gson().toJson(mKakaoProfile));

                //파이어베이스 토큰으로 인증받기
                mAuth.signInWithCustomToken(mOauthData.getCustomToken())
                        .addOnCompleteListener(getActivity(), task -> {
                            // The listener is registered with getActivity(), so Play services drop
                            // it when that activity stops. Success continues the login; failure
                            // cancels, pauses the animation and reports cause "FIREBASE".
                            if (task.isSuccessful()) {
                                FirebaseUser user = mAuth.getCurrentUser();
                                // Must be set before postRegisterToken runs below, because that
                                // method sends this uid.
                                userToken = user.getUid();
                                Log.e("KakaoLoginFragment",fcmToken+" / token");

                                // The image download and sendLoginPacket return their results
                                // synchronously, so they run off the main thread. UI work is
                                // posted back through runOnUiThread.
                                Thread thread = new Thread(() -> {
                                    if (user != null) {

                                        Packet.Login loginVo = new Packet.Login();
                                        loginVo.id = user.getUid();
                                        // Marks the account as a Kakao login for the server and
                                        // for the login_type pref saved on success.
                                        loginVo.user_type = AccountManager.TYPE_LOGIN_KAKAO;
                                        loginVo.user_name = mKakaoProfile != null ? mKakaoProfile.getNickname() : null;
                                        // ANDROID_ID identifies the device in the packet.
                                        loginVo.uuid = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                                        loginVo.fcmToken = fcmToken;

                                        // Any exception in this block is only logged, including a
                                        // failed download, so the login goes on without imageData.
                                        try {
                                            if (mKakaoProfile.getProfileImageUrl() != null) {
                                                Bitmap bitmap = BitmapHelper.getBitmapFromURL(mKakaoProfile.getProfileImageUrl());
                                                byte[] array = BitmapHelper.bitmapToByteArray(bitmap);
                                                loginVo.imageData = array;
                                            }
                                        } catch (Exception e) {
                                            Log.i(TAG, "exception : " + e.toString());
                                        }

                                        // A stored login_type means the device has logged in
                                        // before. The request then becomes a "migration" and
                                        // carries the previous account id from login_account as
                                        // past_id.
                                        String loginType = (String) Pref.load(getContext(), "login_type");
                                        Log.e(TAG+"loginType",loginType+"aaaaaaa");

                                        if(loginType != null){
                                            Log.e(TAG+"loginType22","not null");

                                            loginVo.req_type = "migration";
                                            String account = (String) Pref.load(getContext(), "login_account");
                                            loginVo.past_id = account;
                                            // Keeps sns_id non-null by using an empty string for
                                            // accounts without an email.
                                            if(user.getEmail() == null){
                                                loginVo.sns_id = "";
                                            }else{
                                                loginVo.sns_id = user.getEmail();
                                            }
                                            loginVo.fcmToken = fcmToken;
                                            // Only the locale's language code is sent, without a
                                            // country part.
                                            loginVo.language = getResources().getConfiguration().locale.getLanguage();
                                        }else{
                                            Log.e(TAG+"loginType","null");
                                        }

                                        Packet<Packet.Login> packet = new Packet<>(loginVo);
                                        try {
                                            // Sends the packet synchronously and casts the
                                            // response data to AccountInfo. A response of another
                                            // type throws ClassCastException, which the catch
                                            // below treats as a failed login.
                                            Packet res = SessionHolder.sendLoginPacket("https://api.example:8443/connect", packet);
                                            Packet.AccountInfo result = (Packet.AccountInfo) res.getData();
                                            Log.e(TAG+"AA","result: " + new Gson().toJson(result));
                                            // A non-null result counts as success. Profile,
                                            // session, wallet and membership values are cached in
                                            // Pref for the rest of the app.
                                            if (result != null) {
                                                SessionHolder.createSession(packet);
                                                Pref.save(getActivity(), "login_type", AccountManager.TYPE_LOGIN_KAKAO);
                                                Pref.save(getActivity(), "login_img_url", result.img_url);
                                                Pref.save(getActivity(), "login_account", user.getUid());
                                                Pref.save(getActivity(), "login_nick_name", result.nick);
                                                Pref.save(getActivity(), "login_intro", result.introduce);
                                                Pref.save(getActivity(), "login_homepage", result.homepage);
                                                Pref.save(getActivity(), "cover_image", result.cover_url);
                                                Pref.save(getActivity(), "session_info", result.sessionId);
                                                Pref.save(getActivity(), "login_idx", result.id);
                                                Calendar calendar = Calendar.getInstance();
                                                // Stores when the account data was refreshed, as
                                                // epoch milliseconds.
                                                Pref.save(getActivity(), "long_update_account", calendar.getTimeInMillis());
                                                // The point balance is stored as a String, unlike
                                                // the other numeric values.
                                                Pref.save(getActivity(), "pref_str_kong_count", String.valueOf(result.point));
                                                Pref.save(getActivity(), "pref_jelly", result.wallet.jellies);
                                                Pref.save(getActivity(), "pref_grade", result.wallet.membership.grade);
                                                Pref.save(getActivity(), "pref_is_firebase", true);
                                                Pref.save(getActivity(), "pref_role", result.wallet.membership.role);

                                                // Block levels: 0 clears the upload block and 1 sets
                                                // it; both then finish with RESULT_OK. Level 2 opens
                                                // BlockActivity, finishes the host and returns
                                                // before any result is set. Other values leave
                                                // pref_upload_block unchanged.
                                                if(result.blockLevel == 0) {
                                                    Pref.save(getActivity(), "pref_upload_block", false);
                                                }else if(result.blockLevel == 1){
                                                    Pref.save(getActivity(), "pref_upload_block", true);
                                                }else if(result.blockLevel == 2){
                                                    Intent blockIntent = new Intent(getActivity(), BlockActivity.class);
                                                    blockIntent.putExtra("blockLevel", result.blockLevel);
                                                    startActivity(blockIntent);
                                                    getActivity().finish();
                                                    return;

                                                }

                                                // setResult is posted to the UI thread because this
                                                // code runs on the worker thread.
                                                getActivity().runOnUiThread(() -> {
                                                    setResult(Activity.RESULT_OK, null);
                                                });

                                                //로그인 성공 이벤트 송신
                                                FirebaseAnalyticsTracker.SIGN_UP(getContext());

                                            } else {
                                                // The server answered with no account, so the
                                                // failure is reported as "Login" and the login is
                                                // cancelled on the UI thread.
                                                postReportLoginFail("Login");
                                                getActivity().runOnUiThread(() -> {
                                                    animationView.pauseAnimation();
                                                    setResult(Activity.RESULT_CANCELED, null);
                                                });
                                            }
                                        } catch (Exception e) {
                                            // Covers send, cast and Pref failures. Cancels and
                                            // reports the cause "Login".
                                            Log.i(TAG, "exception: " + e.toString());
                                            setResult(Activity.RESULT_CANCELED, null);
                                            postReportLoginFail("Login");
                                        }
                                    } else {
                                        // A null user sets no result on its first pass and only
                                        // sets bReset. A pass after that shows the
                                        // network-unstable toast and cancels.
                                        if(!bReset){
                                            getActivity().runOnUiThread(() -> {
                                                bReset = true;
                                            });

                                        }else {
                                            getActivity().runOnUiThread(() -> {
                                                Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
                                                setResult(Activity.RESULT_CANCELED, null);
                                            });
                                        }
                                    }
                                });

                                // The token registration starts right after the thread and does
                                // not wait for the login packet's answer.
                                thread.start();
                                // fcm 토큰 서버에 저장
                                postRegisterToken();
                            } else {
                                setResult(Activity.RESULT_CANCELED, null);
                                Log.i(TAG, "signInWithCredential:failure", task.getException());
                                animationView.pauseAnimation();
                                postReportLoginFail("FIREBASE");
                                Toast.makeText(getActivity(), R.string.error_code, Toast.LENGTH_SHORT).show();
                            }
                        });
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                setResult(Activity.RESULT_CANCELED, null);
                animationView.pauseAnimation();
            }
        };

        call.enqueue(callback);
    }

    // fcm 토큰 서버에 저장
    public void postRegisterToken(){
        // Reads userToken, which the sign-in listener sets just before calling this method.
        Log.i(TAG, "===userToken: " + userToken);
        Log.i(TAG, "===fcmToken: " + fcmToken);
        // Skips registration when the uid holds the literal string "null".
        if(userToken.equals("null"))
            return;

        // This base URL has no users path, unlike the one in getOauthAccessToken.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Requests the token again and stores it in fcmToken when the task succeeds. The JSON
        // below is built at once from the value fcmToken holds at that moment.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {

                fcmToken = s;
            }
        });
        // The request body pairs the Firebase uid with the FCM token.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userToken", userToken);
        jsonObject.addProperty("fcmToken", fcmToken);

        UserApi api = retrofit.create(UserApi.class);
        Call<JsonObject> call = api.postRegisterToken(jsonObject);

        Log.i(TAG, "request: " + call.request());
        Log.i(TAG, "request: " + call.request().url().toString());

        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body or a missing data object saves nothing, so pref_register_fcm_token
                // stays as it was.
                if (response.body() == null)
                    return;

                JsonObject data = response.body().getAsJsonObject("data");
                Log.i(TAG, "onResponse: " + data);

                if (data == null)
                    return;

                // Records that this token is registered, together with the account uid. The login
                // thread writes login_account too.
                Pref.save(mContext, "pref_register_fcm_token", true);
                Pref.save(mContext, "pref_key_str_fcm_token", fcmToken);
                Pref.save(mContext, "login_account", userToken);    //계정 저장, firebase 토큰
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A registration failure is only logged; the login result is not affected.
                Log.i(TAG, "onResponse: " + t.toString());
            }
        };

        call.enqueue(callback);
    }


    public void postReportLoginFail(String cause) {
        // Reports a failed login without waiting for an answer. The account falls back to the
        // string "null" when none is stored, and both callbacks ignore the response. The callers
        // use the causes "Login" and "FIREBASE".
        String account = (String)Pref.load(getActivity(), "login_account");
        if(account == null)
            account = "null";

        new Retrofit.Builder()
                .baseUrl("https://api.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ProfileApi.class).postReportLoginFail(account, "KAKAO", cause, "AOS").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addCallback in onCreateView, so the current Session no longer holds a
        // callback into this destroyed fragment.
        Session.getCurrentSession().removeCallback(callback);
    }
}
