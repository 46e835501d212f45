// Stand-in for the ad SDK's base-reward use case: looks up and claims the points a feed visit pays.
package com.zenvitec.buzzad.benefit.core.reward.domain

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import io.reactivex.Completable
import io.reactivex.Single

interface BaseRewardUseCase {
    fun fetchFeedBaseReward(userId: String, adId: String, userDeviceId: String?, unitId: String): Single<BaseReward>

    fun requestBaseReward(
        userId: String,
        adId: String,
        userDeviceId: String?,
        unitId: String,
        baseReward: BaseReward,
    ): Completable
}
