/*
 * Key-based ad access: getNativeAd yields one ad, and refreshNativeAd streams RefreshNativeAdItem
 * values that NativeAd2ViewModel treats as countdown ticks or a replacement ad.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.domain.service

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.model.RefreshNativeAdItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import io.reactivex.Observable
import io.reactivex.Single

internal interface NativeAdService {
    fun getNativeAd(key: Int): Single<NativeAd>

    fun refreshNativeAd(key: Int): Observable<RefreshNativeAdItem>
}
