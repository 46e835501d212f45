// Stand-in for the ad SDK's feed: turns the server's feed config into the domain value.
package com.zenvitec.buzzad.benefit.presentation.feed.data.mapper

import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig as FeedRemoteConfigDto

class FeedRemoteConfigMapper {
    fun transform(dto: FeedRemoteConfigDto): FeedRemoteConfig =
        FeedRemoteConfig(
            isTabUiEnabled = dto.tabUiEnabled ?: false,
            tabs = dto.tabs?.map { FeedRemoteConfig.Tab(it.name, it.filterNames.orEmpty()) },
        )
}
