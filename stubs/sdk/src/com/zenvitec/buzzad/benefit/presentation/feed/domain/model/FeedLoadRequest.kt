// Stand-in for the ad SDK's feed: what a feed load asks for.
package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

data class FeedLoadRequest(
    val refresh: Boolean,
    val revenueTypes: List<String>?,
    val categories: List<String>?,
    val cpsCategories: List<String>?,
    val loadArticles: Boolean,
)
