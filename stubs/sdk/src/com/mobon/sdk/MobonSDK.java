// Stand-in for the Mobon ad SDK (MobonSDK): the network serves no ads here, so set-up has nothing
// to prepare.
package com.mobon.sdk;

import android.content.Context;

public class MobonSDK {
  public MobonSDK(Context context, String mediaCode) {
  }
}
