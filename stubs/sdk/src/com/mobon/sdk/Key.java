// Stand-in for the Mobon ad SDK: interstitial types and the events of an interstitial.
package com.mobon.sdk;

public final class Key {
  private Key() {
  }

  public enum INTERSTITIAL_TYPE {
    FULL
  }

  public enum INTERSTITIAL_KEYCODE {
    ADCLICK,
    CLOSE
  }
}
