/*
 * Application class that sets up split and multidex loading, the Kakao, Mobon and BuzzAdBenefit
 * SDKs and Firebase Analytics, and keeps process-wide statics for the rest of the app. onCreate
 * records the application context, the resources and the main thread's id. getContext, getRes and
 * the UI-thread helpers read those statics, so they depend on onCreate having run. runOnUiThread
 * runs work inline when the caller's thread id matches the recorded one and otherwise posts it
 * through the shared Handler.
 */
package com.telredex.app.pts.a;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telredex.app.pts.util.Cons;
import com.kakao.auth.ApprovalType;
import com.kakao.auth.AuthType;
import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.ISessionConfig;
import com.kakao.auth.KakaoAdapter;
import com.kakao.auth.KakaoSDK;
import com.mobon.sdk.MobonSDK;

public class PhoneThemeShopApplication extends MultiDexApplication {

    public static final int LaunchMode = 1;
    private static final String TAG = "PhoneThemeShopApplication";
    public static FirebaseAnalytics mFirebaseAnalytics;
    protected static Context mContext;
    /**
     * Created when the class is initialised and bound to the looper of the thread that loads it;
     * getHandler builds a main-looper Handler only if this is null.
     */
    protected static Handler mHandler = new Handler();
    protected static float mScreenDensity;
    private static Resources res;
    /**
     * Stays -1 until onCreate, and while it does isUiThread returns false for every thread, since
     * no thread id is negative.
     */
    protected static int sTid = -1;
    protected static int sPid = -1;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so split and secondary dex classes can
        // load by the time any SDK starts.
        SplitCompat.install(this); // for dynamic feature
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mContext is assigned before KakaoSDK.init because the adapter's application config
        // returns this static.
        mContext = getApplicationContext();
        res = getResources();
        KakaoSDK.init(new KakaoSDKAdapter());
        new MobonSDK(this, getString(R.string.mobion_ad_media_code));

        // BuzzadBenefit SDK 초기화
        FeedConfig feedConfig = new FeedConfig.Builder("YOUR_ZENVITEC_UNIT_ID").build();

        BuzzAdBenefitConfig benefitConfig = new BuzzAdBenefitConfig.Builder(getApplicationContext())
                .setDefaultFeedConfig(feedConfig)
                .build();

        BuzzAdBenefit.init(this, benefitConfig);

        // Application.onCreate runs on the main thread, so these record that thread's and
        // process's ids for isUiThread.
        sTid = android.os.Process.myTid();
        sPid = android.os.Process.myPid();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static Resources getRes() {
        return res;
    }

    /**
     * Supplies Kakao's session settings: all Kakao login types, no webview timer, secure mode off,
     * individual approval and saved form data.
     */
    private static class KakaoSDKAdapter extends KakaoAdapter {
        @Override
        public ISessionConfig getSessionConfig() {
            return new ISessionConfig() {
                @Override
                public AuthType[] getAuthTypes() {
                    return new AuthType[] {AuthType.KAKAO_LOGIN_ALL};
                }

                @Override
                public boolean isUsingWebviewTimer() {
                    return false;
                }

                @Override
                public boolean isSecureMode() {
                    return false;
                }

                @Override
                public ApprovalType getApprovalType() {
                    return ApprovalType.INDIVIDUAL;
                }

                @Override
                public boolean isSaveFormData() {
                    return true;
                }
            };
        }

        @Override
        public IApplicationConfig getApplicationConfig() {
            return new IApplicationConfig() {
                @Override
                public Context getApplicationContext() {
                    return mContext;
                }
            };
        }
    }

    public static Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        return mHandler;
    }

    /**
     * Throws instead of returning null when called before onCreate has stored the context.
     */
    public static Context getContext() {
        if (mContext != null)
            return mContext;
        else {
            throw new RuntimeException("PhoneThemeShopApplication Context null");
        }
    }

    /**
     * On the recorded UI thread the runnable finishes before this returns; from any other thread
     * it is queued on the shared Handler's looper.
     */
    public static void runOnUiThread(Runnable pRunnable) {

        Handler handler = PhoneThemeShopApplication.getHandler();
        if (handler == null) {
            Cons.log(TAG, "runOnUiThread fail - sLauncherActivity is null");
            return;
        }

        if (isUiThread() == true) {
            pRunnable.run();
        } else {
            handler.post(pRunnable);
        }

    }

    /**
     * Always posts, even from the UI thread, so a delay of 0 still runs the runnable on a later
     * loop pass.
     */
    public static void runOnUiThread(Runnable pRunnable, long pMillis) {

        if (PhoneThemeShopApplication.getHandler() == null) {
            Cons.log(TAG, "runOnUiThread fail - sLauncherActivity is null");
            return;
        }

        PhoneThemeShopApplication.getHandler().postDelayed(pRunnable, pMillis);
    }

    /**
     * Compares the caller's thread id with the one stored in onCreate.
     */
    public static boolean isUiThread() {
        if (sTid == android.os.Process.myTid())
            return true;
        else
            return false;
    }

}
