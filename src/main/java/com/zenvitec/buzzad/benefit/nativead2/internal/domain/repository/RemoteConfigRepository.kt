/*
 * Remote settings as single-value streams: the ad transition duration in seconds and the
 * auto-refresh switch.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository

import io.reactivex.Single

internal interface RemoteConfigRepository {
    fun getAdTransitionDurationSeconds(): Single<Long>

    val isAutoRefreshEnabled: Single<Boolean>
}
