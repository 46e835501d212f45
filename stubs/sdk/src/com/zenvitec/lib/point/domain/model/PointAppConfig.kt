// Stand-in for the ad SDK's point library: the point app's redeem settings.
package com.zenvitec.lib.point.domain.model

data class PointAppConfig(val minRedeemAmount: Int, val autoRedeem: Boolean)
