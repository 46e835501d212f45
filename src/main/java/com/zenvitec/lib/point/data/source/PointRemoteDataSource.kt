/*
 * Fetches the point balance and app config through PointServiceApi, turning each blocking call
 * into a Single that runs on the IO scheduler. The constructor adds an Authorization bearer header
 * and identity encoding to the API client once, and every later call made through that client
 * carries them.
 */
package com.zenvitec.lib.point.data.source

import com.zenvitec.lib.point.data.mapper.AppConfigMapper
import com.zenvitec.lib.point.domain.model.PointAppConfig
import com.zenvitec.point.api.PointServiceApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PointRemoteDataSource(private val pointServiceApi: PointServiceApi, authToken: String) : PointDataSource {
    /**
     * These headers are set on the client shared by this PointServiceApi, so they must be in place
     * before any call.
     */
    init {
        pointServiceApi.apiClient.run {
            addDefaultHeader("accept-encoding", "identity")
            addDefaultHeader("Authorization", "Bearer $authToken")
        }
    }

    override fun getBalance(): Single<Int> {
        return Single.create<Int> { emitter ->
            try {
                val balanceResponse = pointServiceApi.getBalance()
                // parseInt rejects a non-integer amount such as "12.5", and that error then
                // reaches the subscriber.
                emitter.onSuccess(Integer.parseInt(balanceResponse.amount))
            } catch (e: Exception) {
                // tryOnError skips delivery if the subscriber has already disposed.
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAppConfig(): Single<PointAppConfig> {
        return Single.create<PointAppConfig> { emitter ->
            try {
                val appConfigResponse = pointServiceApi.appConfig
                val appConfig = AppConfigMapper().transformFrom(appConfigResponse)
                emitter.onSuccess(appConfig)
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io())
    }
}
