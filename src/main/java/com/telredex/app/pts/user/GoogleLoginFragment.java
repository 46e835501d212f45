/*
 * Runs a Google sign-in, trades it for a Firebase user and then logs that user in to the app's own
 * server. onCreate builds the Google client and opens the account picker. onActivityResult passes
 * the chosen account to firebaseAuthWithGoogle, which gets a Firebase user and then, on a worker
 * thread, sends a login packet and caches the returned account data in Pref. The FCM token fetched
 * in onCreateView is kept in a field and read later by the login packet and by postRegisterToken,
 * so it is only included if that fetch has finished. Each failing stage calls postReportLoginFail
 * with its own stage tag, and most failure paths end with RESULT_CANCELED.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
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

/**
 * Shows a looping wait animation while the login runs, and reports the outcome to its host through
 * setResult.
 */
public class GoogleLoginFragment extends BaseFragment {

    public static String TAG = "GoogleLoginFragment";
    /**
     * Request code that onActivityResult matches to recognise the answer from the Google account
     * picker.
     */
    private static final int RC_SIGN_IN = 100;

    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth mAuth;
    private LottieAnimationView animationView;
    /**
     * FCM registration token, set asynchronously in onCreateView; it stays null until that task
     * succeeds.
     */
    private String fcmToken;
    /**
     * Firebase UID of the signed-in user, set after the credential sign-in succeeds and sent by
     * postRegisterToken.
     */
    private String userToken;
    /**
     * Activity captured in onCreate, so the Retrofit callback in postRegisterToken has a context
     * for Pref writes.
     */
    private Context mContext;
    /**
     * Set on the UI thread the first time the no-user branch starts Facebook login, so a second
     * pass through that branch shows an error instead.
     */
    boolean bReset = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ID token is needed because firebaseAuthWithGoogle builds the Firebase credential
        // from account.getIdToken(). The email is read later as sns_id in the migration branch.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
        mContext = getActivity();

        // Starting sign-in here opens the picker before the view exists. The answer returns
        // through onActivityResult tagged with RC_SIGN_IN.
        signIn();
    }

    /**
     * Opens the Google account chooser as an activity-for-result, so the selection is delivered to
     * this fragment's onActivityResult.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("GoogleLogin", "onCreateView");
        // Inflated without a parent, so the root takes no layout params from the container.
        View view = inflater.inflate(R.layout.view_login_wait, null);

        // The animation view's id comes from a different R class than the layout.
        animationView = (LottieAnimationView) view.findViewById(com.ogq.phonethemeshop.R.id.animation_view);
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("progress_lottie.json");
        animationView.loop(true);
        animationView.playAnimation();

        //토큰 가져오기.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    // Only success is handled. If the token has not arrived before login, the
                    // login packet and token registration both carry null.
                    @Override
                    public void onSuccess(String s) {
                        fcmToken = s;
                    }
                });
        return view;
    }

    /**
     * Wraps the toast and the cancel result in runOnUiThread, so callers on worker threads can use
     * it.
     */
    private void showErrorToast() {
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), R.string.not_checked_login, Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_CANCELED, null);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes fall through to the superclass only.
        if(requestCode == RC_SIGN_IN){
            // getSignedInAccountFromIntent turns the picker result into a Task; getResult throws
            // ApiException when sign-in did not succeed.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try{
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            }catch (ApiException e){
                animationView.pauseAnimation();
                // Status 12501 is not reported. Any other status is reported with the "SNS" tag,
                // and both cases cancel the result.
                if(e.getStatusCode() != 12501)
                    postReportLoginFail("SNS");
                setResult(Activity.RESULT_CANCELED, null);
            }
        }
    }

    /**
     * Exchanges the Google account's ID token for a Firebase credential. On success it hands the
     * blocking server login to a worker thread. On failure it stops the wait animation, reports
     * "FIREBASE" and cancels.
     */
    private void firebaseAuthWithGoogle(final GoogleSignInAccount account){
        Log.i(TAG, "firebaseAuthWithGoogle:"+account.getId());

        // Only the ID token is given; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        // Binding the listener to the activity scopes it to that activity's lifecycle, and the
        // callback runs on the main thread.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), task ->{
                    if(task.isSuccessful()){
                        //sign in success
                        Log.i(TAG, "signInWithCredential:success");
                        final FirebaseUser usr = mAuth.getCurrentUser();
                        userToken =  usr.getUid();
                        Log.e("firebaseAuthWithGoogle",fcmToken + " / token");
                        // A plain thread is used because the photo download and sendLoginPacket
                        // block on the network. UI work from here goes through runOnUiThread.
                        Thread thread = new Thread(() ->{
                            if(usr != null){
                                Packet.Login data = new Packet.Login();
                                data.id = usr.getUid();
                                data.user_type = AccountManager.TYPE_LOGIN_GOOGLE;
                                data.user_name = usr.getDisplayName();
                                data.fcmToken = fcmToken;
                                // The device's ANDROID_ID is sent as the packet's uuid.
                                data.uuid = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

                                // The profile photo is optional. If there is no photo URL or the
                                // download or conversion throws, the exception is only logged,
                                // imageData stays unset and the login continues.
                                try{
                                    String uriStr = usr.getPhotoUrl().toString();
                                    if(uriStr != null){
                                        Bitmap bitmap = BitmapHelper.getBitmapFromURL(uriStr);
                                        byte[] barray = BitmapHelper.bitmapToByteArray(bitmap);
                                        data.imageData = barray;
                                    }
                                }catch (Exception e){
                                    Log.i(TAG, "exception : "+e.toString());
                                }

                                // A saved login_type marks a device that logged in before. The
                                // packet becomes a "migration" request carrying the previous
                                // login_account as past_id, the email as sns_id (empty string when
                                // there is none), and the device language.
                                String login_type = (String) Pref.load(getContext(), "login_type");
                                if (login_type != null) {
                                    data.req_type = "migration";
                                    data.past_id = (String) Pref.load(getContext(), "login_account");
                                    if (usr.getEmail() == null) {
                                        data.sns_id = "";
                                    } else {
                                        data.sns_id = usr.getEmail();
                                    }
                                    data.fcmToken = fcmToken;
                                    data.language = getResources().getConfiguration().locale.getLanguage();
                                }

                                Log.i(TAG, "========================================");
                                Log.i(TAG, "data: "+new Gson().toJson(data));
                                Log.i(TAG, "========================================");

                                // The Login payload is wrapped in a Packet envelope before
                                // sending.
                                Packet<Packet.Login> p = new Packet<>(data);

                                Log.i(TAG, "p: "+new Gson().toJson(p));
                                try{
                                    // A blocking call. Any exception here, or while reading the
                                    // result below, lands in the catch, which cancels and reports
                                    // a "Login" failure.
                                    Packet<Packet.AccountInfo> result = SessionHolder.sendLoginPacket("https://api.service.example:8443/connect",p);
                                    Packet.AccountInfo loginInfo = result.getData();
                                    // A null data payload is treated as the server refusing the
                                    // login.
                                    if(loginInfo != null){
                                        // The session is created from the request packet, and the
                                        // account fields are then cached in Pref for other
                                        // screens. The login_type written here makes the next
                                        // login on this device a migration.
                                        SessionHolder.createSession(p);
                                        Pref.save(getActivity(), "login_type", AccountManager.TYPE_LOGIN_GOOGLE);
                                        Pref.save(getActivity(), "login_account", loginInfo.email);
                                        Pref.save(getActivity(), "login_img_url" ,loginInfo.img_url);
                                        Pref.save(getActivity(), "login_nick_name", loginInfo.nick);
                                        Pref.save(getActivity(), "login_intro", loginInfo.introduce);
                                        Pref.save(getActivity(), "login_homepage", loginInfo.homepage);
                                        Pref.save(getActivity(), "cover_image", loginInfo.cover_url);
                                        Pref.save(getActivity(), "session_info", loginInfo.sessionId);
                                        Pref.save(getActivity(), "login_idx", loginInfo.id);


                                        Calendar calendar = Calendar.getInstance();
                                        // Stores the time of this account refresh as epoch
                                        // milliseconds.
                                        Pref.save(getActivity(), "long_update_account", calendar.getTimeInMillis());

                                        Pref.save(getActivity(), "pref_str_kong_count", String.valueOf(loginInfo.point));

                                        Pref.save(getActivity(), "pref_jelly", loginInfo.wallet.jellies);

                                        Pref.save(getActivity(), "pref_grade", loginInfo.wallet.membership.grade);
                                        Pref.save(getActivity(), "pref_role", loginInfo.wallet.membership.role);
                                        Pref.save(getActivity(), "pref_is_firebase", true);
                                        // blockLevel 0 clears the upload block and 1 sets it.
                                        // Level 2 opens BlockActivity, finishes the host activity
                                        // and returns before the success result, analytics and
                                        // token registration. Any other value leaves the flag
                                        // untouched and carries on as a success.
                                        if (loginInfo.blockLevel==0){
                                            Pref.save(getActivity(), "pref_upload_block", false);
                                        }else if(loginInfo.blockLevel==1){
                                            Pref.save(getActivity(), "pref_upload_block", true);
                                        }else if(loginInfo.blockLevel==2){
                                            Intent intent = new Intent(getActivity(), BlockActivity.class);
                                            intent.putExtra("blockLevel",loginInfo.blockLevel);
                                            startActivity(intent);
                                            getActivity().finish();
                                            return;
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // setResult touches the fragment's host, so it is
                                                // posted to the UI thread.
                                                setResult(Activity.RESULT_OK, null);
                                            }
                                        });
                                        FirebaseAnalyticsTracker.SIGN_UP(getActivity());

                                        // Runs only after a successful server login, so userToken
                                        // has already been assigned.
                                        postRegisterToken();

                                    }else{
                                        // The server answered but without account data, so the
                                        // failure is reported and the wait UI is stopped on the
                                        // main thread.
                                        postReportLoginFail("Login");
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                animationView.pauseAnimation();
                                                setResult(Activity.RESULT_CANCELED, null);
                                            }
                                        });
                                    }
                                }catch (Exception e){
                                    setResult(Activity.RESULT_CANCELED, null);
                                    postReportLoginFail("Login");
                                }
                            }else{
                                // Reached when Firebase has no current user. The first time it
                                // starts Facebook login asking for public_profile and sets bReset;
                                // after that it shows an error toast and cancels.
                                if(!bReset){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bReset = true;
                                            LoginManager.getInstance().logInWithReadPermissions(GoogleLoginFragment.this, Arrays.asList("public_profile"));
                                        }
                                    });
                                }else{
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(GoogleLoginFragment.this.getActivity(), R.string.error_code, Toast.LENGTH_SHORT).show();
                                            setResult(Activity.RESULT_CANCELED, null);
                                        }
                                    });

                                }
                            }
                        });
                        thread.start();
                    }else{
                        // Credential sign-in failed. This runs on the main thread, so the toast
                        // and animation calls need no runOnUiThread.
                        setResult(Activity.RESULT_CANCELED, null);
                        Log.i(TAG, "signInWithCredential:failure", task.getException());
                        animationView.pauseAnimation();
                        postReportLoginFail("FIREBASE");
                        Toast.makeText(this.getActivity(), R.string.error_code, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Registers the FCM token against the user's Firebase UID with a fresh Retrofit client. On a
     * response containing a "data" object it marks registration done, stores the token, and
     * overwrites login_account with the UID, replacing the email saved at login.
     */
    public void postRegisterToken() {
        Log.i(TAG, "===userToken: " + userToken);
        Log.i(TAG, "===fcmToken: " + fcmToken);

        // Skips registration when userToken holds the literal string "null".
        if (userToken.equals("null"))
            return;

        // Retrofit tries converters in order. The scalars converter handles only strings and
        // primitives, so the JsonObject bodies here go through Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userToken", userToken);
        jsonObject.addProperty("fcmToken", fcmToken);

        Call<JsonObject> call = retrofit.create(UserApi.class).postRegisterToken(jsonObject);
        Log.i(TAG, "request: " + call.request());
        Log.i(TAG, "request: " + call.request().url());
        // enqueue runs the request asynchronously; on Android, Retrofit delivers these callbacks
        // on the main thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body or a missing "data" object returns early, so none of the three
                // Pref values are written.
                if (response.body() == null)
                    return;

                JsonObject resultData = response.body().getAsJsonObject("data");
                Log.i(TAG, "onResponse: " + resultData);

                if (resultData == null)
                    return;

                Pref.save(mContext, "pref_register_fcm_token", true);
                Pref.save(mContext, "pref_key_str_fcm_token", fcmToken);
                Pref.save(mContext, "login_account", userToken);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Registration failures are only logged; nothing is retried or saved.
                Log.i(TAG, "onResponse: " + t.toString());
            }
        });
    }

    /**
     * Sends a report of a failed login stage, tagged with failType ("SNS", "Login" or "FIREBASE"
     * in this class), the provider "google" and the platform "AOS". It is fire-and-forget: the
     * reply or error is only logged.
     */
    public void postReportLoginFail(String failType) {
        // This local shadows the userToken field and reads the saved login_account instead. When
        // nothing is saved it is sent as the string "null".
        String userToken = (String) Pref.load(getActivity(), "login_account");
        Log.i(TAG, "userToken: " + userToken);
        if (userToken == null) {
            userToken = "null";
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://reports.service.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Call<JsonObject> call = retrofit.create(ProfileApi.class).postReportLoginFail(
                userToken, "google", failType, "AOS"
        );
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
     * Signs out of Firebase at once and out of Google asynchronously. The toast appears when the
     * Google task completes, whether or not it succeeded.
     */
    public void signOut(){
        mAuth.signOut();
        mGoogleSignInClient.signOut().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Toast.makeText(getActivity(), getString(R.string.mypage_toast_logout), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Like signOut, but revokes the access granted to the app on the Google side, so a later
     * sign-in asks for consent again. The toast shows on completion regardless of outcome.
     */
    public void revokeAccess(){
        mAuth.signOut();

        mGoogleSignInClient.revokeAccess().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Toast.makeText(getActivity(), getString(R.string.delete_account_toast_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
