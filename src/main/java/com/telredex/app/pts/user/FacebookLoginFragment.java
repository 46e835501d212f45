/*
 * Runs a Facebook login as soon as the fragment is created and reports the outcome to its host
 * through setResult. The Facebook access token is exchanged for a Firebase credential. On Firebase
 * success, a worker thread sends a login packet to the app server and stores the returned account
 * data in preferences. In parallel, postRegisterToken registers the push token. The FCM token and
 * Firebase uid are shared through fields that async callbacks fill, so each reader sees whatever
 * value has arrived by then. Failures at each stage are reported through postReportLoginFail with
 * a stage label. The Facebook result only reaches the registered callback because onActivityResult
 * forwards it to mCallbackManager.
 */
package com.telredex.app.pts.user;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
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

import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FacebookLoginFragment extends BaseFragment {
    /**
     * Log tag used by every log call here; it is a public static field that other code can
     * reassign.
     */
    public static String TAG = "FacebookLoginFragment";

    /**
     * Activity captured in onCreate; the token-registration callback saves preferences through it
     * rather than calling getActivity later.
     */
    private Context mContext;
    /**
     * Collects the Facebook login result; it only receives it because onActivityResult forwards
     * every activity result to it.
     */
    private CallbackManager mCallbackManager;
    FirebaseAuth mAuth;
    /**
     * Filled asynchronously by the listener in onCreate and stays null until that listener fires;
     * both the login packet and postRegisterToken read it as it stands at that moment.
     */
    String fcmToken;
    /**
     * Firebase uid of the signed-in user, set just before postRegisterToken runs so that method
     * can send it.
     */
    String userToken;
    /**
     * Allows one retry when no Firebase user is found: the first time, login is relaunched with
     * public_profile only; the second time, the attempt is cancelled.
     */
    boolean bReset = false;
    /**
     * Progress animation inflated in onCreateView; failure and cancel paths pause it.
     */
    LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The token request is asynchronous, so the login below may start before fcmToken is set.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
            }
        });
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
        mContext = getActivity();

        mCallbackManager = CallbackManager.Factory.create();
        // The login is launched before the callback is registered; this works because the result
        // only arrives later through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(FacebookLoginFragment.this, mCallbackManager,
                Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The Facebook access token string is wrapped as a Firebase credential, so
                        // the Firebase account is tied to the Facebook identity.
                        AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
                        mAuth.signInWithCredential(credential)
                                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        if (task.isSuccessful()) {
                                            // Sign in success, update UI with the signed-in user's information
                                            Log.i(TAG, "signInWithCredential:success");
                                            Profile profile = Profile.getCurrentProfile();
                                            FirebaseUser user = mAuth.getCurrentUser();
                                            // Stored in the field so postRegisterToken, called
                                            // right after the thread starts, can send the uid.
                                            userToken = user.getUid();
                                            // The picture download and the blocking server call
                                            // cannot run on the main thread. All UI work and
                                            // setResult inside are posted back with runOnUiThread.
                                            Thread t = new Thread(() -> {
                                                //웹처리
                                                if (user != null) {
                                                    Packet.Login p = new Packet.Login();
                                                    p.id = user.getUid();
                                                    p.user_type = AccountManager.TYPE_LOGIN_FACEBOOK;
                                                    p.user_name = user.getDisplayName();
                                                    // ANDROID_ID serves as the device identifier in the
                                                    // login packet.
                                                    p.uuid = Settings.Secure.getString(getActivity().getContentResolver(),
                                                            Settings.Secure.ANDROID_ID);
                                                    p.fcmToken = fcmToken;
                                                    // Failures while fetching the profile picture are
                                                    // only logged; the packet is then sent without
                                                    // imageData.
                                                    try {
                                                        // Requests a 180 by 180 pixel profile picture; the
                                                        // bitmap is converted to bytes for the packet.
                                                        String url = profile.getProfilePictureUri(180, 180).toString();
                                                        if (url != null) {
                                                            Bitmap bitmap = BitmapHelper.getBitmapFromURL(url);
                                                            p.imageData = BitmapHelper.bitmapToByteArray(bitmap);
                                                        }
                                                    } catch (Exception e) {
                                                        Log.i(TAG, "exception : " + e.toString());
                                                    }

                                                    // A stored login_type means an account already
                                                    // exists on this device, so the request becomes a
                                                    // migration carrying the old login_account as
                                                    // past_id. For example, a device that earlier logged
                                                    // in with another method sends that old id here.
                                                    if ((String) Pref.load(getContext(), "login_type") != null) {
                                                        p.req_type = "migration";
                                                        p.past_id = (String) Pref.load(getContext(), "login_account");
                                                        // A Firebase user without an email sends an empty
                                                        // sns_id instead of null.
                                                        if (user.getEmail() == null) {
                                                            p.sns_id = "";
                                                        } else {
                                                            p.sns_id = user.getEmail();
                                                        }
                                                        p.fcmToken = fcmToken;
                                                        p.language = getResources().getConfiguration().locale.getLanguage();
                                                    }

                                                    Packet<Packet.Login> req = new Packet<>(p);
                                                    Log.i(FacebookLoginFragment.TAG, "===>Packet.Login: " + new Gson().toJson(req));
                                                    try {
                                                        // Blocking network call on the worker thread; any
                                                        // exception it throws is handled by the catch below.
                                                        Packet<Packet.AccountInfo> response = SessionHolder.sendLoginPacket("https://api.app.example:8443/connect", req);
                                                        Packet.AccountInfo result = response.getData();
                                                        // A null payload counts as a server-side login
                                                        // failure. It is reported and the host gets
                                                        // RESULT_CANCELED.
                                                        if (result != null) {
                                                            // The session is created from the request packet
                                                            // before any account data is written to preferences.
                                                            SessionHolder.createSession(req);
                                                            // Saving login_type here means every later login on
                                                            // this device takes the migration branch above.
                                                            Pref.save(getActivity(), "login_type", AccountManager.TYPE_LOGIN_FACEBOOK);
                                                            Pref.save(getActivity(), "login_img_url", result.img_url);
                                                            // login_account is overwritten with the new uid; it
                                                            // becomes past_id on the next migration and the user
                                                            // id in failure reports.
                                                            Pref.save(getActivity(), "login_account", user.getUid());
                                                            Pref.save(getActivity(), "login_nick_name", result.nick);
                                                            Pref.save(getActivity(), "login_intro", result.introduce);
                                                            Pref.save(getActivity(), "login_homepage", result.homepage);
                                                            Pref.save(getActivity(), "cover_image", result.cover_url);
                                                            Pref.save(getActivity(), "session_info", result.sessionId);
                                                            Pref.save(getActivity(), "login_idx", result.id);
                                                            // Records when the account data was last refreshed,
                                                            // in epoch milliseconds.
                                                            Calendar cal = Calendar.getInstance();
                                                            Pref.save(getActivity(), "long_update_account", cal.getTimeInMillis());
                                                            Pref.save(getActivity(), "pref_str_kong_count", String.valueOf(result.point));
                                                            // The wallet and membership fields are read without
                                                            // a null check.
                                                            Pref.save(getActivity(), "pref_jelly", result.wallet.jellies);
                                                            Pref.save(getActivity(), "pref_grade", result.wallet.membership.grade);
                                                            Pref.save(getActivity(), "pref_is_firebase", true);
                                                            Pref.save(getActivity(), "pref_role", result.wallet.membership.role);

                                                            // blockLevel 0 clears the upload block and 1 sets
                                                            // it. 2 opens BlockActivity, finishes the host and
                                                            // returns before setResult and the sign-up event.
                                                            // Any other value leaves the flag unchanged and
                                                            // completes the login.
                                                            if (result.blockLevel == 0) {
                                                                Pref.save(getActivity(), "pref_upload_block", false);
                                                            } else if (result.blockLevel == 1) {
                                                                Pref.save(getActivity(), "pref_upload_block", true);
                                                            } else if (result.blockLevel == 2) {
                                                                Intent i = new Intent(getActivity(), BlockActivity.class);
                                                                i.putExtra("blockLevel", result.blockLevel);
                                                                startActivity(i);
                                                                getActivity().finish();
                                                                return;
                                                            }
                                                            getActivity().runOnUiThread(() -> {
                                                                // RESULT_OK with no data is the only success signal
                                                                // the host receives.
                                                                setResult(android.app.Activity.RESULT_OK, null);
                                                            });
                                                            // The analytics sign-up event fires for every
                                                            // successful server login, including migrations.
                                                            FirebaseAnalyticsTracker.SIGN_UP(getActivity());
                                                        } else {
                                                            getActivity().runOnUiThread(() -> {
                                                                setResult(android.app.Activity.RESULT_CANCELED, null);
                                                            });
                                                            postReportLoginFail("Login");
                                                        }
                                                    } catch (Exception e) {
                                                        // Any exception from the send or from the preference
                                                        // writes shows the error toast, cancels and reports
                                                        // a "Login" failure.
                                                        getActivity().runOnUiThread(() -> {
                                                            Toast.makeText(getActivity(), R.string.error_code, Toast.LENGTH_SHORT).show();
                                                            setResult(android.app.Activity.RESULT_CANCELED, null);
                                                        });
                                                        postReportLoginFail("Login");
                                                    }
                                                } else {
                                                    // 실패일때 재시도
                                                    if (!bReset) {
                                                        getActivity().runOnUiThread(() -> {
                                                            // The flag is set before the relaunch so that a
                                                            // second pass through this branch cancels instead of
                                                            // retrying again.
                                                            bReset = true;
                                                            // The retry asks only for public_profile; its result
                                                            // still reaches the registered callback through
                                                            // mCallbackManager.
                                                            LoginManager.getInstance().logInWithReadPermissions(FacebookLoginFragment.this, Arrays.asList("public_profile"));
                                                        });
                                                    } else {
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Toast.makeText(getActivity(), R.string.error_code, Toast.LENGTH_SHORT).show();
                                                                setResult(android.app.Activity.RESULT_CANCELED, null);
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                            t.start();
                                            // Runs immediately after the thread starts, so token
                                            // registration does not wait for the server login to
                                            // finish.
                                            postRegisterToken();

                                        } else {
                                            // If sign in fails, display a message to the user.
                                            Log.i(TAG, "signInWithCredential:failure", task.getException());
                                            // A Firebase sign-in failure is reported as
                                            // "FACEBOOK", distinct from "Login" for server-side
                                            // failures and "SNS" for Facebook SDK errors.
                                            animationView.pauseAnimation();
                                            postReportLoginFail("FACEBOOK");
                                            Toast.makeText(getActivity(), R.string.error_code, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        Log.i(TAG, "signInWithCredential:onCancel");
                        animationView.pauseAnimation();
                        // The user closed the Facebook dialog; the host gets RESULT_CANCELED
                        // without a failure report.
                        setResult(android.app.Activity.RESULT_CANCELED, null);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        animationView.pauseAnimation();
                        // An authorization error while a Facebook token is still cached logs out
                        // that session and asks the user to retry. Every other error is reported
                        // as "SNS" and shown as a generic login error.
                        if (exception instanceof FacebookAuthorizationException
                                && AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                            showRetryLogin();
                        } else {
                            postReportLoginFail("SNS");
                            Log.e("Facebook", exception.getMessage() + " / message");
                            showErrorToast();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is only a waiting screen; its looping progress animation keeps playing until a
        // failure or cancel path pauses it.
        View rootView = inflater.inflate(R.layout.view_login_wait, null);
        animationView = rootView.findViewById(com.ogq.phonethemeshop.R.id.animation_view);
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("progress_lottie.json");
        animationView.loop(true);
        animationView.playAnimation();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the FacebookCallback registered in onCreate would never be
        // called.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the Firebase uid and FCM token as a JSON body through UserApi. Only a response whose
     * body holds a "data" object marks the token as registered and saves it together with the uid.
     */
    public void postRegisterToken() {
        Log.i(TAG, "===userToken: " + userToken);
        Log.i(TAG, "===fcmToken: " + fcmToken);
        // The literal text "null" is the same placeholder postReportLoginFail sends when no
        // account is stored.
        if (userToken.equals("null")) {
            return;
        }
        Retrofit RETROFIT = new Retrofit.Builder()
                .baseUrl("https://api.app.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userToken", userToken);
        jsonObject.addProperty("fcmToken", fcmToken);
        Call<JsonObject> call = RETROFIT.create(UserApi.class).postRegisterToken(jsonObject);
        // call.request() builds the request for logging without sending it; enqueue below does the
        // sending.
        Log.i(TAG, "request: " + call.request().toString());
        Log.i(TAG, "request: " + call.request().url());
        // enqueue sends asynchronously; on Android, Retrofit delivers these callbacks on the main
        // thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body, for example on an error status, leaves every preference
                // untouched.
                if (response.body() == null) {
                    return;
                }
                JsonObject attr = response.body().getAsJsonObject("data");
                Log.i(TAG, "onResponse: " + attr);

                if (attr == null) {
                    return;
                }
                // Saved through mContext from onCreate. Storing the sent token lets other code
                // compare it with the current one.
                Pref.save(mContext, "pref_register_fcm_token", true);
                Pref.save(mContext, "pref_key_str_fcm_token", fcmToken);
                Pref.save(mContext, "login_account", userToken);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures are only logged; no retry is made and nothing is saved.
                Log.i(TAG, "onResponse: " + t.toString());
            }
        });
    }
    /**
     * Reports a failed login stage to the report server with the stored account id, provider
     * "facebook", the given stage label and platform "AOS"; the response is only logged.
     */
    public void postReportLoginFail(String type){
        String userToken = (String)Pref.load(getActivity(),"login_account");
        Log.i(TAG, "userToken: " + userToken);
        if(userToken == null){
            // With no stored account, the text "null" is sent as the user token.
            userToken = "null";
        }

        Retrofit RETROFIT = new Retrofit.Builder()
                .baseUrl("https://report.app.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Call<JsonObject> call = RETROFIT.create(ProfileApi.class).postReportLoginFail(userToken, "facebook", type, "AOS");
        Log.i(TAG, "request: " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i(TAG, "onResponse: " + response.toString());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Signs out of both Firebase and the Facebook SDK so the next login starts without a cached
     * session on either side.
     */
    public void signOut() {
        // Firebase sign out
        mAuth.signOut();

        // Facebook sign out
        LoginManager.getInstance().logOut();
    }

    /**
     * Callable from any thread: the toast and RESULT_CANCELED are posted to the UI thread
     * together.
     */
    final void showErrorToast() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), R.string.not_checked_login, Toast.LENGTH_SHORT).show();
                setResult(android.app.Activity.RESULT_CANCELED, null);
            }
        });
    }
    /**
     * Same flow as showErrorToast but with a fixed retry message; used after a stale Facebook
     * session was logged out.
     */
    final void showRetryLogin() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                setResult(android.app.Activity.RESULT_CANCELED, null);
            }
        });
    }
}
