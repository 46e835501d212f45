// Stand-in for the ad SDK's point library: maps the point API's app config to the domain model.
package com.zenvitec.lib.point.data.mapper

import com.zenvitec.lib.point.domain.model.PointAppConfig
import com.zenvitec.point.api.PointServiceApi

class AppConfigMapper {
    fun transformFrom(response: PointServiceApi.AppConfigResponse): PointAppConfig =
        PointAppConfig(response.minRedeemAmount, response.isAutoRedeem)
}
