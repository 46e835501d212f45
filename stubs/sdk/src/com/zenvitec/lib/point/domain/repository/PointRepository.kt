// Stand-in for the ad SDK's point library: balance and app config of the point account.
package com.zenvitec.lib.point.domain.repository

import com.zenvitec.lib.point.domain.model.PointAppConfig
import io.reactivex.Single

interface PointRepository {
    fun getBalance(): Single<Int>

    fun getAppConfig(): Single<PointAppConfig>
}
