// Stand-in for the ad SDK's feed: a stored feed config with the time it expires.
package com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig

data class FeedRemoteConfigRecord(
    val unitId: String,
    val config: FeedRemoteConfig?,
    val expiresAtMillis: Long = 0,
) {
    fun isOutdated(): Boolean = System.currentTimeMillis() >= expiresAtMillis

    fun hasTooLongLifespan(): Boolean = expiresAtMillis - System.currentTimeMillis() > MAX_LIFESPAN_MILLIS

    fun resetExpiresAtOnOutdated(): FeedRemoteConfigRecord = expiringIn(OUTDATED_LIFESPAN_MILLIS)

    fun resetExpiresAtOnLongLifespan(): FeedRemoteConfigRecord = expiringIn(MAX_LIFESPAN_MILLIS)

    fun resetExpiresAtOnError(): FeedRemoteConfigRecord = expiringIn(ERROR_LIFESPAN_MILLIS)

    private fun expiringIn(lifespanMillis: Long) = copy(expiresAtMillis = System.currentTimeMillis() + lifespanMillis)

    companion object {
        private const val OUTDATED_LIFESPAN_MILLIS = 60 * 60 * 1000L
        private const val MAX_LIFESPAN_MILLIS = 24 * 60 * 60 * 1000L
        private const val ERROR_LIFESPAN_MILLIS = 10 * 60 * 1000L
    }
}
