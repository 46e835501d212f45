/*
 * Extends NativeAdView for the Native 2.0 type and tells a NativeAd2ViewEventListener when the
 * shown ad is done and the next one can be loaded. The check runs when the window regains focus
 * and when the ad reports participation while the view has focus. The listener is set by internal
 * code, and nothing is signalled while it is null.
 */
package com.zenvitec.buzzad.benefit.nativead2.api

import android.content.Context
import android.util.AttributeSet
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.nativead.domain.NativeType
import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2ViewEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

/**
 * [NativeAdView] 를 상속한 Native 2.0 용 Native View이다.
 *
 * @constructor
 */
class NativeAd2View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    NativeAdView(context, attributeSet, defStyleAttr) {
    private var eventListener: NativeAd2ViewEventListener? = null

    init {
        nativeType = NativeType.NATIVE2
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            nativeAd?.also { ad -> readyForLoadNextAd(ad) }
        }
    }

    /**
     * Signals readiness if the ad was participated in or rewarded, or was clicked with its reward
     * already received, or was clicked while offering neither a reward nor an action reward. For
     * example, reward 0, actionReward 0 and a click are enough even if no reward status was
     * received.
     */
    fun readyForLoadNextAd(nativeAd: NativeAd) {
        val isCtaClicked =
            nativeAd.isClicked &&
                nativeAd.ad.rewardStatus == Ad.RewardStatus.RECEIVED
        val isCtalessAd =
            nativeAd.ad.reward == 0 && nativeAd.ad.actionReward == 0 &&
                nativeAd.isClicked
        if (nativeAd.isParticipated || nativeAd.isRewarded || isCtaClicked || isCtalessAd) {
            eventListener?.readyForLoadNextAd()
        }
    }

    override fun setNativeAd(nativeAd: NativeAd?) {
        super.setNativeAd(nativeAd)
        nativeAd?.addNativeAdEventListener(
            object : NativeAdEventListener {
                override fun onImpressed(nativeAd: NativeAd) {
                    // void
                }

                override fun onClicked(nativeAd: NativeAd) {
                    // void
                }

                override fun onParticipated(nativeAd: NativeAd) {
                    // Requiring focus means a participation that completes while the user is
                    // elsewhere is signalled later by onWindowFocusChanged instead.
                    if (this@NativeAd2View.hasWindowFocus() && nativeAd.isParticipated) {
                        eventListener?.readyForLoadNextAd()
                    }
                }

                override fun onRewardRequested(nativeAd: NativeAd) {
                    // void
                }

                override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {
                    // void
                }
            },
        )
    }

    internal fun setNativeAd2ViewEventListener(nativeAd2ViewEventListener: NativeAd2ViewEventListener?) {
        eventListener = nativeAd2ViewEventListener
    }
}
