// Stand-in for the Mobon ad SDK (interstitial): the network serves no ads here, so loadAd() reports a
// failed load (no fill) to the listener and there is never an ad to show.
package com.mobon.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mobon.sdk.callback.iMobonInterstitialAdCallback;

public class InterstitialDialog {
  private String unitId;
  private iMobonInterstitialAdCallback adListener;

  public InterstitialDialog(Activity activity) {
  }

  public InterstitialDialog setType(Key.INTERSTITIAL_TYPE type) {
    return this;
  }

  public InterstitialDialog setUnitId(String unitId) {
    this.unitId = unitId;
    return this;
  }

  public InterstitialDialog build() {
    return this;
  }

  public void setAdListener(iMobonInterstitialAdCallback adListener) {
    this.adListener = adListener;
  }

  public void loadAd() {
    iMobonInterstitialAdCallback listener = adListener;
    if (listener != null) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onLoadedAdInfo(false, "No fill for unit " + unitId));
    }
  }

  /** No ad is ever loaded, so there is nothing to show. */
  public void show() {
  }

  public void close() {
  }
}
