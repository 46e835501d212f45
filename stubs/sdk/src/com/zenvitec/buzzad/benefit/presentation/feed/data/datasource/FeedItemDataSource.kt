// Stand-in for the ad SDK's feed: a source (cache or remote) of feed items.
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single

interface FeedItemDataSource {
    fun load(
        refresh: Boolean,
        revenueTypes: List<String>?,
        categories: List<String>?,
        cpsCategories: List<String>?,
        loadArticles: Boolean,
    ): Single<List<FeedListItem>>

    fun save(items: List<FeedListItem>)

    fun reset()
}
