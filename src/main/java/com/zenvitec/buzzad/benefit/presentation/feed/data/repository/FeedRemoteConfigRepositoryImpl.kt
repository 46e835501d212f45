/*
 * Loads the feed remote config for one unit id, checking the cache first. A cached record that is
 * not outdated is used as it is. Otherwise the remote source is queried, the record's expiry is
 * adjusted, and the record is saved locally. If the chain fails anywhere, or a record has no
 * config, the config from the default source is used instead. The resulting DTO is then mapped to
 * the domain value object.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig as FeedRemoteConfigDto
import com.zenvitec.buzzad.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.dagger.base.qualifier.Local
import com.zenvitec.dagger.base.qualifier.Remote
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import javax.inject.Inject

class FeedRemoteConfigRepositoryImpl @Inject constructor(
    @UnitId private val unitId: String,
    private val localDataSource: FeedRemoteConfigWritableDataSource,
    @Remote private val remoteDataSource: FeedRemoteConfigReadOnlyDataSource,
    @Local private val defaultDataSource: FeedRemoteConfigReadOnlyDataSource,
    private val convertService: FeedRemoteConfigMapper
) : FeedRemoteConfigRepository {

    override fun load(): Single<FeedRemoteConfig> {
        BuzzLog.d(TAG, "load()")
        // The cache result or cache error is wrapped in CacheResponse, so a cache miss becomes a
        // value instead of ending the chain. flatMap can then choose the remote path.
        return localDataSource.load(unitId)
            .doOnError {
                BuzzLog.d(TAG, "Failed to load from cache. Try to fetch from remote.")
            }
            .map<CacheResponse> {
                CacheResponse.Success(it)
            }
            .onErrorReturn {
                CacheResponse.Error(it)
            }
            .flatMap {
                when (it) {
                    is CacheResponse.Success -> {
                        // An outdated record hands its config to requestRemote. If the remote
                        // fetch fails, the stale config is still kept in the error-lifespan
                        // record.
                        if (it.record.isOutdated()) {
                            // Outdated
                            requestRemote(cachedConfig = it.record.config)
                        } else {
                            // Valid
                            Single.just(it.record)
                        }
                    }
                    is CacheResponse.Error -> {
                        // Not Exists, Error
                        requestRemote()
                    }
                    else -> throw IllegalStateException("CacheResponse is invalid")
                }
            }
            .map {
                // A null config throws here, for example an error record made after a cache miss.
                // The next step turns that error into the default config.
                it.config!!
            }
            .onErrorResumeNext {
                // return default config
                loadDefaultConfig()
            }
            .map {
                // The mapping runs for cached, remote and default configs alike.
                convertService.transform(it)
            }
    }

    /**
     * The checks run in order, so a record that is outdated is reset for being outdated even if
     * its lifespan is also too long.
     */
    private fun FeedRemoteConfigRecord.resetExpiresAtIfNeeded(): FeedRemoteConfigRecord {
        return when {
            isOutdated() -> {
                resetExpiresAtOnOutdated()
            }
            hasTooLongLifespan() -> {
                resetExpiresAtOnLongLifespan()
            }
            else -> this
        }
    }

    /**
     * cachedConfig is null on the cache-miss path. Save errors are logged and then completed, so
     * the new record is returned even when it could not be stored.
     */
    private fun requestRemote(cachedConfig: FeedRemoteConfigDto? = null): Single<FeedRemoteConfigRecord> {
        return remoteDataSource.load()
            .doOnError {
                BuzzLog.d(TAG, "Failed to load Remote Config from remote.")
            }
            .doOnSuccess {
                BuzzLog.d(TAG, "Try to save the result of fetching Remote Config.")
            }
            .map {
                // The fallback below comes after this map, so an error thrown while adjusting the
                // expiry is also replaced by the error-lifespan record.
                it.resetExpiresAtIfNeeded()
            }
            .onErrorResumeNext {
                // Keep a record with the error lifespan so failed requests are not repeated right away
                Single.just(FeedRemoteConfigRecord(unitId, cachedConfig).resetExpiresAtOnError())
            }
            .flatMap { newRecord ->
                localDataSource.save(unitId, newRecord)
                    .doOnError {
                        BuzzLog.d(TAG, "Failed to save the fetched Remote Config.")
                    }
                    .doOnComplete {
                        BuzzLog.d(TAG, "The result of fetched Remote Config is saved.")
                    }
                    .onErrorComplete()
                    .toSingleDefault(newRecord)
            }
    }

    private fun loadDefaultConfig(): Single<FeedRemoteConfigDto> {
        BuzzLog.d(TAG, "Use the default config.")
        // Only the record's config is passed on; the rest of the default record is dropped.
        return defaultDataSource.load().map {
            it.config
        }
    }

    companion object {
        /**
         * Tag used for every debug log line in this repository.
         */
        private const val TAG = "FeedRemoteConfigRepositoryImpl"
    }
}
