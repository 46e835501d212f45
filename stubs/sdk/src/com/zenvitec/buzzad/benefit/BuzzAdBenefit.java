// Stand-in for the ad SDK's entry point (BuzzAdBenefit): init sets the SDK up for this process and
// holds the user profile; the SDK has no ad server here, so its feeds and ads report no fill.
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.buzzad.benefit.util.SessionEventBroadcastManager;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;

public class BuzzAdBenefit {
  private static BuzzAdBenefit instance;

  private final Context context;

  BuzzErrorTracker errorTracker;

  PrivacyPolicyManager privacyPolicyManager;

  GetExternalProfileUseCase getExternalProfileUseCase;

  BuzzAdBenefitRemoteConfigService buzzAdBenefitRemoteConfigService;

  private BuzzAdBenefit(Context context) {
    this.context = context;
  }

  public static void init(Context context, BuzzAdBenefitConfig config) {
    Context appContext = context.getApplicationContext();
    BuzzAdBenefitBase.init(appContext, config);
    BuzzAdBenefit benefit = new BuzzAdBenefit(appContext);
    String unitId = config.getDefaultFeedConfig() != null ? config.getDefaultFeedConfig().getUnitId() : "";
    BuzzAdBenefit_MembersInjector.create(
        BuzzErrorTracker::new,
        PrivacyPolicyManager::new,
        GetExternalProfileUseCase::new,
        () -> new BuzzAdBenefitRemoteConfigService(unitId)).injectMembers(benefit);
    instance = benefit;
  }

  /** Throws before init, like the SDK it stands in for. */
  public static BuzzAdBenefit getInstance() {
    if (instance == null) {
      throw new IllegalStateException("BuzzAdBenefit.init() has not been called");
    }
    return instance;
  }

  public BuzzAdBenefitCore getCore() {
    return BuzzAdBenefitBase.getInstance().getCore();
  }

  public static UserProfile getUserProfile() {
    return getInstance().getCore().getUserProfile();
  }

  /** A profile with a user id opens the user's session, which session listeners hear of. */
  public static void setUserProfile(UserProfile userProfile) {
    BuzzAdBenefit benefit = getInstance();
    benefit.getCore().setUserProfile(userProfile);
    if (userProfile != null && userProfile.getUserId() != null && !userProfile.getUserId().isEmpty()) {
      SessionEventBroadcastManager.sendSessionReadyBroadcast(benefit.context);
    }
  }
}
