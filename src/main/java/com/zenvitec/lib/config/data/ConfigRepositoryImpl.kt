/*
 * Ties the remote and local config sources to stored update metadata. update downloads a unit's
 * full Config, saves it locally, then records a new ConfigMetadata. The Completable succeeds only
 * after both steps, and a remote failure leaves local data and metadata unchanged. getConfig reads
 * only local storage, while fetchConfigs returns the remote result without saving it.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.ConfigRepository
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

/**
 * ConfigRepositoryImpl is integration layer of Config Library
 */
internal class ConfigRepositoryImpl @Inject constructor(
    @Named("remote_datasource")
    private val configRemoteDataSource: ConfigDataSource,
    @Named("local_datasource")
    private val configLocalDataSource: ConfigDataSource,
    private val configMetadataSource: ConfigMetadataSource
) : ConfigRepository {
    override fun update(configParams: ConfigParams): Completable {
        val unitId = configParams.unitId
        return configRemoteDataSource.getAllConfig(unitId)
            .doOnSuccess {
                configLocalDataSource.updateConfig(unitId, it)
            }
            .doOnSuccess {
                // The metadata is written after the save, so if updateConfig throws, this step is
                // skipped and isUpdateRequired keeps returning true.
                configMetadataSource.setConfigMetadata(configParams, ConfigMetadata())
            }
            .ignoreElement()
    }

    override fun isUpdateRequired(configParams: ConfigParams): Boolean {
        // Missing metadata counts as needing an update.
        return configMetadataSource.getConfigMetadata(configParams)?.isOutdated() ?: true
    }

    override fun getConfig(
        unitId: String,
        key: String
    ): String {
        return configLocalDataSource.getValue(unitId, key)
    }

    override fun fetchConfigs(unitId: String): Single<Config> {
        return configRemoteDataSource.getAllConfig(unitId)
    }

    companion object {
        const val TAG = "ConfigRepositoryImpl"
    }
}
