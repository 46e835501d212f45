package com.zenvitec.buzzad.benefit.nativead2.api

import com.zenvitec.buzzad.benefit.core.ad.AdError

/**
 * Native 2.0 광고 상태 변경 콜백
 */
interface NativeAd2StateChangedListener {
    /**
     * 광고 로드 실패 시 호출된다.
     *
     * @param adError
     */
    fun onError(adError: AdError)

    /**
     * 광고 요청 시 호출된다.
     *
     */
    fun onRequested()

    /**
     * 광고 로드 성공 시 호출된다.
     *
     */
    fun onSuccess()
}
