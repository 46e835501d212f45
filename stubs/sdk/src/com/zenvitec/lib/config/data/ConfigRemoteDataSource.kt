// Stand-in for the ad SDK's config server: there is no such server here, so every fetch fails and
// callers keep their stored or default values.
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Single
import java.io.IOException

internal class ConfigRemoteDataSource : ConfigDataSource {
    override fun getAllConfig(unitId: String): Single<Config> =
        Single.error(IOException("No config server for unit $unitId"))

    override fun updateConfig(unitId: String, config: Config) {
        throw UnsupportedOperationException("The remote config is read-only")
    }

    override fun getValue(unitId: String, key: String): String =
        throw IOException("No config server for unit $unitId")
}
