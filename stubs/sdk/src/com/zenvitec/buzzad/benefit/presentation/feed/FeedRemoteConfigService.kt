// Stand-in for the ad SDK's feed remote-config service: the feed's tabs and feature flags.
package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import io.reactivex.Single

interface FeedRemoteConfigService {
    fun getFeedRemoteConfig(): Single<FeedRemoteConfig>

    fun isFeedRouletteEnabled(): Single<Boolean>

    fun isNewUiEnabled(): Single<Boolean>
}
