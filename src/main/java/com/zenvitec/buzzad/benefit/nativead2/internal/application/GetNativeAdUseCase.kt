/*
 * Exposes the ad lookup as a callable object that forwards each key straight to the native ad
 * service.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import io.reactivex.Single

internal class GetNativeAdUseCase(
    private val nativeAdService: NativeAdService,
) {
    operator fun invoke(key: Int): Single<NativeAd> = nativeAdService.getNativeAd(key)
}
