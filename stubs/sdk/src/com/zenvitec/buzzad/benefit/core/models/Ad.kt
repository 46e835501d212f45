// Stand-in for the ad SDK's ad model: what one native ad shows and pays.
package com.zenvitec.buzzad.benefit.core.models

class Ad(
    val title: String,
    val description: String,
    val reward: Int,
    val actionReward: Int,
    var rewardStatus: RewardStatus,
) {
    enum class RewardStatus {
        RECEIVABLE,
        RECEIVED,
    }
}
