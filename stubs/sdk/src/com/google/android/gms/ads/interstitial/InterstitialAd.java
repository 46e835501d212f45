// Stand-in for Google Mobile Ads (InterstitialAd): no ad server here, so load() reports no fill and no
// InterstitialAd is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
    LoadAdError noFill = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill));
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);
}
