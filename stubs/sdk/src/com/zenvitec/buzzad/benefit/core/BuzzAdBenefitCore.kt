// Stand-in for the ad SDK's core: the current user profile and the user-context lookup.
package com.zenvitec.buzzad.benefit.core

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.usercontext.GetUserContextUsecase

class BuzzAdBenefitCore {
    /** Empty until the app sets one, so a Builder can always start from it. */
    var userProfile: UserProfile = UserProfile.Builder(null).build()

    val getUserContextUsecase = GetUserContextUsecase()
}
