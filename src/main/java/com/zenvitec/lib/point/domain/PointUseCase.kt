/*
 * Passes balance and config requests straight through to PointRepository, and derives an
 * activation flag from the config.
 */
package com.zenvitec.lib.point.domain

import com.zenvitec.lib.point.domain.model.PointAppConfig
import com.zenvitec.lib.point.domain.repository.PointRepository
import io.reactivex.Single
import javax.inject.Inject

class PointUseCase @Inject constructor (
        private val repository: PointRepository
) {
    fun getBalance(): Single<Int> {
        return repository.getBalance()
    }

    fun getAppConfig(): Single<PointAppConfig> {
        return repository.getAppConfig()
    }

    fun isActivated(): Single<Boolean> {
        return repository.getAppConfig()
                .map {
                    // False only when minRedeemAmount is 1 and autoRedeem is true. For example,
                    // (1, false) or (5, true) both give true.
                    !(it.minRedeemAmount == 1 && it.autoRedeem)
                }
    }
}
