// Stand-in for the ad SDK's feed: one row of the ad feed.
package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

interface FeedListItem
