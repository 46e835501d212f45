// Stand-in for the ad SDK's native 2.0: the view asks for the next ad.
package com.zenvitec.buzzad.benefit.nativead2.internal.presentation

interface NativeAd2ViewEventListener {
    fun readyForLoadNextAd()
}
