// Stand-in for the ad SDK's config library: keeps each unit's fetch metadata for this process.
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams

internal class ConfigMetadataSource {
    private val metadata = HashMap<ConfigParams, ConfigMetadata>()

    fun getConfigMetadata(configParams: ConfigParams): ConfigMetadata? =
        synchronized(metadata) { metadata[configParams] }

    fun setConfigMetadata(configParams: ConfigParams, configMetadata: ConfigMetadata) {
        synchronized(metadata) { metadata[configParams] = configMetadata }
    }
}
