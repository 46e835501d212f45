// Stand-in for the ad SDK's point manager: the point app config and activation, read through the
// point library.
package com.zenvitec.buzzad.benefit.core.point

import com.zenvitec.lib.point.domain.PointUseCase
import com.zenvitec.lib.point.domain.model.PointAppConfig
import io.reactivex.Single

class PointManager(private val pointUseCase: PointUseCase) {
    fun getAppConfig(): Single<PointAppConfig> = pointUseCase.getAppConfig()

    fun isActivated(): Single<Boolean> = pointUseCase.isActivated()
}
