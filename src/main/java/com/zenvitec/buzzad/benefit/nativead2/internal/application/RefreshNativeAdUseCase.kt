/*
 * Exposes the ad refresh as a callable object that forwards the key to the service and returns its
 * stream of refresh items.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.model.RefreshNativeAdItem
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService

import io.reactivex.Observable

internal class RefreshNativeAdUseCase(
    private val nativeAdService: NativeAdService,
) {
    operator fun invoke(key: Int): Observable<RefreshNativeAdItem> = nativeAdService.refreshNativeAd(key)
}
