/*
 * Puts a cache and a remote FeedItemDataSource behind FeedItemRepository. fetchItems reads from
 * the remote source and writes every successful list into the cache. loadCache reads only from the
 * cache, using the same request fields. reset clears both sources.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import io.reactivex.Single

class FeedItemRepositoryImpl(
    private val cacheFeedItemDataSource: FeedItemDataSource,
    private val remoteFeedItemDataSource: FeedItemDataSource
) : FeedItemRepository {

    override fun fetchItems(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>> {
        // The cache is written as a side effect before the subscriber receives the list, so a
        // later loadCache can return it. A failed remote load skips the save and leaves the cache
        // unchanged.
        return remoteFeedItemDataSource.load(
            feedLoadRequest.refresh,
            feedLoadRequest.revenueTypes,
            feedLoadRequest.categories,
            feedLoadRequest.cpsCategories,
            feedLoadRequest.loadArticles
        )
            .doOnSuccess { cacheFeedItemDataSource.save(it) }
    }

    override fun loadCache(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>> {
        return cacheFeedItemDataSource.load(
            feedLoadRequest.refresh,
            feedLoadRequest.revenueTypes,
            feedLoadRequest.categories,
            feedLoadRequest.cpsCategories,
            feedLoadRequest.loadArticles
        )
    }

    override fun reset() {
        // The cache is cleared before the remote source; the two calls are independent.
        cacheFeedItemDataSource.reset()
        remoteFeedItemDataSource.reset()
    }
}
