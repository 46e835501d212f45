// Stand-in for the ad SDK's native ad loader parameters.
package com.zenvitec.buzzad.benefit.presentation.nativead

class NativeAdLoaderParams private constructor(
    val count: Int?,
    val imageTypesEnabled: Boolean,
    val refresh: Boolean,
) {
    class Builder {
        private var count: Int? = null
        private var imageTypesEnabled = true
        private var refresh = false

        fun count(count: Int?): Builder = apply { this.count = count }

        fun imageTypesEnabled(enabled: Boolean): Builder = apply { imageTypesEnabled = enabled }

        fun refresh(refresh: Boolean): Builder = apply { this.refresh = refresh }

        fun build(): NativeAdLoaderParams = NativeAdLoaderParams(count, imageTypesEnabled, refresh)
    }
}
