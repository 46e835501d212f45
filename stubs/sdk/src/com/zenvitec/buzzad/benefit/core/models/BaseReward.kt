// Stand-in for the ad SDK's base reward: the points a feed visit pays.
package com.zenvitec.buzzad.benefit.core.models

data class BaseReward(val amount: Int)
