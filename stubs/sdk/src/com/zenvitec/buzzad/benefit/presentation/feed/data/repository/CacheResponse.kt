// Stand-in for the ad SDK's feed: the outcome of reading the cached feed config record.
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord

sealed class CacheResponse {
    class Success(val record: FeedRemoteConfigRecord) : CacheResponse()

    class Error(val throwable: Throwable) : CacheResponse()
}
