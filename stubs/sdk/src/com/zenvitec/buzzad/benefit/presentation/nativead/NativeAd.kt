// Stand-in for the ad SDK's loaded native ad: the ad and what the user has done with it.
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.core.models.Ad

class NativeAd(val ad: Ad) {
    var isClicked = false
    var isParticipated = false
    var isRewarded = false

    private val eventListeners = LinkedHashSet<NativeAdEventListener>()

    fun addNativeAdEventListener(listener: NativeAdEventListener) {
        eventListeners.add(listener)
    }

    fun removeNativeAdEventListener(listener: NativeAdEventListener) {
        eventListeners.remove(listener)
    }
}
