// Stand-in for Google Mobile Ads (RewardedAd): no ad server here, so load() reports no fill and no
// RewardedAd is ever made.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
  public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
    // 3 is the SDK's no-fill error code.
    LoadAdError noFill = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill));
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
