/*
 * Loads native ads for one unit id through a single loader that is created once and reused for
 * every request. Both public methods go through one private loader call that always asks for
 * refreshed ads. Results arrive on the Android main thread.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.data.repository

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdsRequest

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class NativeAdRepositoryImpl(private val unitId: String) : NativeAdRepository {

    private val nativeAdLoader = NativeAdLoader(unitId)

    override fun loadNativeAd(): Single<NativeAd> {
        // Asks for exactly one ad and keeps the first element. If the loader returns an empty
        // list, the index throws IndexOutOfBoundsException inside map, and the Single fails with
        // it.
        return loadRemoteNativeAds(1)
            .map { nativeAds -> nativeAds[0] }
    }

    override fun loadNativeAds(adCount: Int?): Single<List<NativeAd>> = loadRemoteNativeAds(adCount)

    private fun loadRemoteNativeAds(adCount: Int?): Single<List<NativeAd>> {
        // A default request is built only to copy its image-type setting into the loader
        // parameters.
        val requestParams = NativeAdsRequest.Builder().build()
        val loaderParams = NativeAdLoaderParams.Builder()
            .count(adCount)
            .imageTypesEnabled(requestParams.imageTypeEnabled)
            .refresh(true)
            .build()

        // The load is subscribed on the io scheduler, and its result is delivered on the Android
        // main thread.
        return nativeAdLoader
            .loadAds(loaderParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
