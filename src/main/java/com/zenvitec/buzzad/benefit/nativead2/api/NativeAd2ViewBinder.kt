/*
 * Binds Native 2.0 ads into a fixed set of views gathered by the Builder and keeps one view model
 * per key in a NativeAd2Pool. Every public method takes a key, which defaults to 0, fetches or
 * creates that key's view model in the pool, and forwards the call with the shared components.
 * Listener methods return the binder for chaining. build checks the required views, wraps them in
 * NativeAd2ViewComponents and attaches a pool for the unit id, so setPool must run before any
 * other call.
 */
package com.zenvitec.buzzad.benefit.nativead2.api

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.nativead2.internal.infrastructure.NativeAd2Pool
import com.zenvitec.buzzad.benefit.nativead2.internal.infrastructure.NativeAd2ViewModel
import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2ViewComponents
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener

/**
 * Native 2.0 광고를 뷰와 바인딩해주는 클래스이다.
 *
 * @property components
 */
class NativeAd2ViewBinder private constructor(private val components: NativeAd2ViewComponents) {
    /**
     * Assigned by setPool; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var pool: NativeAd2Pool

    /**
     * On the first use of a key this creates and registers a fresh NativeAd2ViewModel, then reads
     * it back from the pool so the pool stays the owner of each key's view model; callers use ?.
     * because the lookup is nullable.
     */
    private fun getViewModel(key: Int): NativeAd2ViewModel? {
        if (pool.getNativeAd2ViewModel(key) == null) {
            pool.registerNativeAd2ViewModel(key, NativeAd2ViewModel())
        }
        return pool.getNativeAd2ViewModel(key)
    }

    /**
     * Native 2.0 광고 상태 리스너를 추가한다.
     *
     * @param nativeAd2StateChangedListener
     * @return
     */
    fun addNativeAd2StateChangedListener(
        nativeAd2StateChangedListener: NativeAd2StateChangedListener,
        key: Int = 0,
    ): NativeAd2ViewBinder {
        this@NativeAd2ViewBinder.getViewModel(key)?.addNativeAd2StateChangedListener(
            nativeAd2StateChangedListener,
        )
        return this
    }

    /**
     * Native Ad 이벤트 리스너를 추가한다.
     *
     * @param nativeAdEventListener
     * @return
     */
    @Deprecated("이전 버전의 Native 호환을 위해 제공하는 메서드이므로 사용하지 않는 것을 권장합니다.")
    fun addNativeAdEventListener(
        nativeAdEventListener: NativeAdEventListener,
        key: Int = 0,
    ): NativeAd2ViewBinder {
        this@NativeAd2ViewBinder.getViewModel(key)?.addNativeAdEventListener(nativeAdEventListener)
        return this
    }

    /**
     * Binder를 통해 생성된 뷰에 Native 2.0 광고를 바인드한다.
     *
     */
    fun bind(key: Int = 0) {
        this@NativeAd2ViewBinder.getViewModel(key)?.bind(pool = pool, key = key, components)
    }

    fun dispose(key: Int = 0) {
        this@NativeAd2ViewBinder.getViewModel(key)?.dispose(components)
    }

    fun removeNativeAd2StateChangedListener(
        nativeAd2StateChangedListener: NativeAd2StateChangedListener,
        key: Int = 0,
    ): NativeAd2ViewBinder {
        this@NativeAd2ViewBinder.getViewModel(key)
            ?.removeNativeAd2StateChangedListener(nativeAd2StateChangedListener)
        return this
    }

    /**
     * Native Ad 이벤트 리스너를 제거한다.
     *
     * @param nativeAdEventListener
     * @return
     */
    @Deprecated("이전 버전의 Native 호환을 위해 제공하는 메서드이므로 사용하지 않는 것을 권장합니다.")
    fun removeNativeAdEventListener(
        nativeAdEventListener: NativeAdEventListener,
        key: Int = 0,
    ): NativeAd2ViewBinder {
        this@NativeAd2ViewBinder.getViewModel(key)
            ?.removeNativeAdEventListener(nativeAdEventListener)
        return this
    }

    /**
     * When a pool is already set, the key's view model is fetched, or created if needed, and
     * registered again in the old pool before the swap. The new pool starts without it, so the
     * next lookup on that key creates a new view model there.
     */
    internal fun setPool(
        nativeAd2Pool: NativeAd2Pool,
        key: Int = 0,
    ) {
        if (::pool.isInitialized) {
            pool.registerNativeAd2ViewModel(key, getViewModel(key))
        }
        pool = nativeAd2Pool
    }

    fun unbind(key: Int = 0) {
        this@NativeAd2ViewBinder.getViewModel(key)?.unbindView(components)
    }

    /**
     * Collects the views for a binder; build requires every lateinit view, while sponsoredLayout
     * and the clickable views are optional.
     */
    class Builder {
        private lateinit var nativeAd2View: NativeAd2View
        private lateinit var mediaView: MediaView
        private lateinit var ctaView: CtaView
        private lateinit var titleTextView: TextView
        private lateinit var descriptionTextView: TextView
        private lateinit var iconImageView: ImageView
        private var sponsoredLayout: ViewGroup? = null
        /**
         * Holds every view passed to addClickableView, in the order added and including
         * duplicates.
         */
        private val clickableViews: ArrayList<View> = arrayListOf()

        fun addClickableView(view: View): Builder {
            clickableViews.add(view)
            return this
        }

        @Throws(Exception::class)
        fun build(unitId: String): NativeAd2ViewBinder {
            // runCatching turns an uninitialized lateinit read into a failure, so the required
            // views are checked in this order and only the first missing one is reported.
            if (runCatching { nativeAd2View }.isFailure) {
                throw Exception("NativeAd2View is not bound.")
            }
            if (runCatching { mediaView }.isFailure) {
                throw Exception("MediaView is not bound.")
            }
            if (runCatching { ctaView }.isFailure) {
                throw Exception("CtaView is not bound.")
            }
            if (runCatching { titleTextView }.isFailure) {
                throw Exception("TitleTextView is not bound.")
            }
            if (runCatching { descriptionTextView }.isFailure) {
                throw Exception("DescriptionTextView is not bound.")
            }
            if (runCatching { iconImageView }.isFailure) {
                throw Exception("IconImageView is not bound.")
            }
            // Each build call creates a new binder with its own NativeAd2Pool for unitId.
            return NativeAd2ViewBinder(
                NativeAd2ViewComponents(
                    nativeAd2View = nativeAd2View,
                    mediaView = mediaView,
                    ctaView = ctaView,
                    titleTextView = titleTextView,
                    descriptionTextView = descriptionTextView,
                    iconImageView = iconImageView,
                    sponsoredLayout = sponsoredLayout,
                    clickableViews = clickableViews,
                ),
            ).also { binder ->
                binder.setPool(NativeAd2Pool(unitId))
            }
        }

        fun ctaView(ctaView: CtaView) = apply { this.ctaView = ctaView }

        fun descriptionTextView(descriptionTextView: TextView) =
            apply {
                this.descriptionTextView = descriptionTextView
            }

        fun iconImageView(iconImageView: ImageView) = apply { this.iconImageView = iconImageView }

        fun mediaView(mediaView: MediaView) = apply { this.mediaView = mediaView }

        fun nativeAd2View(nativeAd2View: NativeAd2View) = apply { this.nativeAd2View = nativeAd2View }

        fun sponsoredLayout(sponsoredLayout: ViewGroup) = apply { this.sponsoredLayout = sponsoredLayout }

        fun titleTextView(titleTextView: TextView) = apply { this.titleTextView = titleTextView }
    }

    companion object
}
