// Stand-in for Google Mobile Ads (InterstitialAd): no ad server here, so load() gives a plain ad
// whose show() ends at once, as if the user closed it, calling the callbacks the app set.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new PlainAd()));
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);

  private static final class PlainAd extends InterstitialAd {
    private FullScreenContentCallback callback;

    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
      return callback;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
      this.callback = callback;
    }

    @Override
    public void show(Activity activity) {
      FullScreenContentCallback shown = callback;
      // With no callback set, show() does nothing; the SDK still shows the ad.
      if (shown == null) return;
      shown.onAdShowedFullScreenContent();
      shown.onAdImpression();
      shown.onAdDismissedFullScreenContent();
    }
  }
}
