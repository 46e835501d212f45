// Stand-in for the Mobon ad SDK: what an interstitial reports.
package com.mobon.sdk.callback;

import com.mobon.sdk.Key;

public interface iMobonInterstitialAdCallback {
  void onLoadedAdInfo(boolean isSuccess, String msg);

  void onOpened();

  void onClosed();

  void onClickEvent(Key.INTERSTITIAL_KEYCODE keyCode);
}
