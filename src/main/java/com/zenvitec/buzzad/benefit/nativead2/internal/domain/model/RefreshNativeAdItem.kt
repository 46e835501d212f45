/*
 * Refresh stream items: Transition carries seconds left before the next ad, and Completion carries
 * the replacement NativeAd.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.domain.model

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

internal sealed class RefreshNativeAdItem {
    data class Transition(
        val remainingDurationSeconds: Int,
    ) : RefreshNativeAdItem()

    data class Completion(
        val nativeAd: NativeAd,
    ) : RefreshNativeAdItem()
}
