// Stand-in for the ad SDK's native ad loader. There is no ad server here: every load ends with a
// no-fill AdError.
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

class NativeAdLoader(private val unitId: String) {
    fun loadAds(params: NativeAdLoaderParams): Single<List<NativeAd>> =
        Single.defer {
            BuzzLog.d("NativeAdLoader", "No fill for unit $unitId (count ${params.count})")
            Single.error<List<NativeAd>>(AdError(AdError.AdErrorType.NO_FILL))
        }
}
