// Stand-in for the ad SDK's config library: a source of unit configs (local or remote).
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Single

internal interface ConfigDataSource {
    fun getAllConfig(unitId: String): Single<Config>

    fun updateConfig(unitId: String, config: Config)

    fun getValue(unitId: String, key: String): String
}
