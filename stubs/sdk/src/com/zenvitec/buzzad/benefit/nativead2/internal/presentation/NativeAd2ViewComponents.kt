// Stand-in for the ad SDK's native 2.0: the views a binder fills with an ad.
package com.zenvitec.buzzad.benefit.nativead2.internal.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2View
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/**
 * Binding fills only the title, description and ad view; unbinding clears them only when that ad
 * is still bound.
 */
class NativeAd2ViewComponents(
    val nativeAd2View: NativeAd2View,
    val mediaView: MediaView,
    val ctaView: CtaView,
    val titleTextView: TextView,
    val descriptionTextView: TextView,
    val iconImageView: ImageView,
    val sponsoredLayout: ViewGroup?,
    val clickableViews: List<View>,
) {
    fun bindNativeAd(nativeAd: NativeAd) {
        nativeAd2View.setNativeAd(nativeAd)
        titleTextView.text = nativeAd.ad.title
        descriptionTextView.text = nativeAd.ad.description
        nativeAd2View.visibility = View.VISIBLE
    }

    fun unbindNativeAd(nativeAd: NativeAd) {
        if (nativeAd2View.nativeAd === nativeAd) {
            nativeAd2View.setNativeAd(null)
            titleTextView.text = null
            descriptionTextView.text = null
        }
    }
}
