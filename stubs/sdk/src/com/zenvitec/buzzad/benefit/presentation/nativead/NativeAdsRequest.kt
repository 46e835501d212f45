// Stand-in for the ad SDK's native ads request: which creative kinds a request accepts.
package com.zenvitec.buzzad.benefit.presentation.nativead

class NativeAdsRequest private constructor(val imageTypeEnabled: Boolean) {
    /** Image creatives are accepted unless a caller turns them off. */
    class Builder {
        fun build(): NativeAdsRequest = NativeAdsRequest(imageTypeEnabled = true)
    }
}
