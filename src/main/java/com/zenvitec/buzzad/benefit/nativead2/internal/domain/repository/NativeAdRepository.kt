/*
 * Contract for loading one native ad, or a list for an optional count, as single-value Rx streams.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import io.reactivex.Single

internal interface NativeAdRepository {
    fun loadNativeAd(): Single<NativeAd>

    fun loadNativeAds(adCount: Int?): Single<List<NativeAd>>
}
