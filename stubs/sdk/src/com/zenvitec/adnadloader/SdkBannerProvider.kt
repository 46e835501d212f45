// Stand-in for the ad SDK's ad-network loader: a banner from one network, loaded as a View.
package com.zenvitec.adnadloader

import android.content.Context
import android.view.View
import io.reactivex.Single

interface SdkBannerProvider {
    fun load(context: Context): Single<View>
}
