// Stand-in for the ad SDK's feed: the feed config as the config server sends it.
package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

data class FeedRemoteConfig(
    val tabUiEnabled: Boolean?,
    val tabs: List<Tab>?,
) {
    data class Tab(val name: String, val filterNames: List<String>?)
}
