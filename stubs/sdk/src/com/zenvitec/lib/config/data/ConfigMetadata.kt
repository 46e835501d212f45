// Stand-in for the ad SDK's config library: when a unit's config was last fetched.
package com.zenvitec.lib.config.data

internal data class ConfigMetadata(val updatedAtMillis: Long = System.currentTimeMillis()) {
    fun isOutdated(): Boolean = System.currentTimeMillis() - updatedAtMillis > LIFESPAN_MILLIS

    companion object {
        private const val LIFESPAN_MILLIS = 60 * 60 * 1000L
    }
}
