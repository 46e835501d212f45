// Stand-in for the ad SDK's feed: the total reward the feed's ads pay.
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import io.reactivex.Single

interface TotalRewardUseCase {
    fun getTotalReward(): Single<Int>
}
