// Stand-in for the ad SDK's per-unit remote config: values come from the config repository's local
// copy, refreshed by update() when the stored copy is outdated.
package com.zenvitec.lib.config

import android.content.SharedPreferences
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigMetadataSource
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.ConfigRepository
import io.reactivex.Completable

class RemoteConfig internal constructor(
    private val unitId: String,
    private val repository: ConfigRepository,
) {
    private val params = ConfigParams(unitId)

    fun update(): Completable =
        if (repository.isUpdateRequired(params)) repository.update(params) else Completable.complete()

    fun getLong(key: String, defaultValue: Long): Long =
        repository.getConfig(unitId, key).toLongOrNull() ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        repository.getConfig(unitId, key).toBooleanStrictOrNull() ?: defaultValue
}

/** A unit's RemoteConfig over its copy stored in [preferences] and the config server. */
fun createRemoteConfig(unitId: String, preferences: SharedPreferences): RemoteConfig =
    RemoteConfig(
        unitId,
        ConfigRepositoryImpl(ConfigRemoteDataSource(), ConfigLocalDataSource(preferences), ConfigMetadataSource()),
    )
