// Stand-in for the ad SDK's feed: the feed's tabs and whether the tab bar shows.
package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

data class FeedRemoteConfig(
    val isTabUiEnabled: Boolean,
    val tabs: List<Tab>?,
) {
    val tabNames: List<String>
        get() = tabs?.map { it.name }.orEmpty()

    fun getFilterNames(tabIndex: Int): List<String> = tabs?.getOrNull(tabIndex)?.filterNames.orEmpty()

    data class Tab(val name: String, val filterNames: List<String>)
}
