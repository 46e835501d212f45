// Stand-in for the ad SDK's base module (BuzzAdBenefitBase): holds the SDK core, its config and
// the per-unit remote configs.
package com.zenvitec.buzzad.benefit;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.lib.config.RemoteConfig;

/**
 * init fills an instance with the core, the default feed config and preference-backed remote
 * configs, then replaces the shared one; getInstance throws before init.
 */
public class BuzzAdBenefitBase {
  private static BuzzAdBenefitBase instance;

  BuzzAdBenefitCore core;

  BuzzAdBenefitBaseConfig config;

  BuzzAdBenefitRemoteConfig buzzAdBenefitRemoteConfig;

  static void init(Context context, BuzzAdBenefitConfig benefitConfig) {
    SharedPreferences preferences = context.getSharedPreferences("zenvitec_remote_config", Context.MODE_PRIVATE);
    BuzzAdBenefitBase base = new BuzzAdBenefitBase();
    BuzzAdBenefitBase_MembersInjector.create(
        BuzzAdBenefitCore::new,
        () -> new BuzzAdBenefitBaseConfig(benefitConfig.getDefaultFeedConfig()),
        () -> new BuzzAdBenefitRemoteConfig(preferences)).injectMembers(base);
    instance = base;
  }

  public static BuzzAdBenefitBase getInstance() {
    if (instance == null) {
      throw new IllegalStateException("BuzzAdBenefit.init() has not been called");
    }
    return instance;
  }

  public BuzzAdBenefitCore getCore() {
    return core;
  }

  public BuzzAdBenefitBaseConfig getConfig() {
    return config;
  }

  public RemoteConfig getRemoteConfig(String unitId) {
    return buzzAdBenefitRemoteConfig.get(unitId);
  }
}
