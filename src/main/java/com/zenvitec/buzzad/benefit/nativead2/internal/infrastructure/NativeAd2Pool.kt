/*
 * Builds the ad pipeline for one unit id and is the entry point view code uses to reach it. The
 * init block wires one NativeRemoteConfig and one NativeAdServiceImpl into three use cases, and
 * the internal methods only forward to them. Binders are given the pool through add. View models
 * are kept in a plain map by int key, the same key passed to getNativeAd and refreshNativeAd.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.infrastructure

import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2ViewBinder
import com.zenvitec.buzzad.benefit.nativead2.internal.application.GetNativeAdUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.application.IsAutoRefreshEnabledOnUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.application.RefreshNativeAdUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.data.repository.NativeAdRepositoryImpl
import com.zenvitec.buzzad.benefit.nativead2.internal.data.service.NativeAdServiceImpl
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.model.RefreshNativeAdItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import io.reactivex.Observable
import io.reactivex.Single

class NativeAd2Pool internal constructor(
    unitId: String,
) {
    private val getNativeAdUseCase: GetNativeAdUseCase
    private val isAutoRefreshEnabledOnUseCase: IsAutoRefreshEnabledOnUseCase
    private val refreshNativeAdUseCase: RefreshNativeAdUseCase
    /**
     * A later registration for the same key replaces the earlier model.
     */
    private val viewModels = HashMap<Int, NativeAd2ViewModel>()

    init {
        val remoteConfig = NativeRemoteConfig(unitId)
        // The one remote config is shared by the service and the auto-refresh use case, and one
        // service backs both the get and refresh use cases.
        val service = NativeAdServiceImpl(NativeAdRepositoryImpl(unitId), remoteConfig)

        getNativeAdUseCase = GetNativeAdUseCase(service)
        isAutoRefreshEnabledOnUseCase = IsAutoRefreshEnabledOnUseCase(remoteConfig)
        refreshNativeAdUseCase = RefreshNativeAdUseCase(service)
    }

    fun add(nativeAd2ViewBinder: NativeAd2ViewBinder) {
        // Only passes the pool to the binder; the pool keeps no reference to the binder.
        nativeAd2ViewBinder.setPool(this)
    }

    internal fun getNativeAd(key: Int): Single<NativeAd> {
        return getNativeAdUseCase.invoke(key)
    }

    internal fun getNativeAd2ViewModel(key: Int): NativeAd2ViewModel? {
        // Yields null when no model was registered for the key.
        return if (viewModels.containsKey(key)) viewModels[key] else null
    }

    internal fun isAutoRefreshEnabled(): Single<Boolean> {
        return isAutoRefreshEnabledOnUseCase.invoke()
    }

    internal fun refreshNativeAd(key: Int): Observable<RefreshNativeAdItem> {
        return refreshNativeAdUseCase.invoke(key)
    }

    internal fun registerNativeAd2ViewModel(
        key: Int,
        nativeAd2ViewModel: NativeAd2ViewModel?,
    ) {
        // A null model is ignored, so any earlier model for the key stays registered.
        if (nativeAd2ViewModel == null) return

        viewModels[key] = nativeAd2ViewModel
    }
}
