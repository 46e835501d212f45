// Stand-in for the ad SDK's remote-config service: feature flags read from the default unit's
// remote config (off unless a stored config turns them on).
package com.zenvitec.buzzad.benefit.remoteconfig

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import io.reactivex.Single

class BuzzAdBenefitRemoteConfigService(private val unitId: String) {
    fun isFeedRouletteEnabled(): Single<Boolean> {
        val remoteConfig = BuzzAdBenefitBase.getInstance().getRemoteConfig(unitId)
        return remoteConfig.update()
            .onErrorComplete()
            .andThen(Single.fromCallable { remoteConfig.getBoolean("buzzad_feed_roulette_enabled", false) })
    }
}
