// Stand-in for the ad SDK's AdFit banner provider: the network serves no ads here, so every load
// ends with a no-fill error.
package com.zenvitec.adnadloader.adfit

import android.content.Context
import android.view.View
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.NoFillException
import com.zenvitec.adnadloader.SdkBannerProvider
import io.reactivex.Single

class AdFitBannerProvider(private val adnAdLoadData: AdnAdLoadData) : SdkBannerProvider {
    override fun load(context: Context): Single<View> = Single.error(NoFillException(adnAdLoadData.type))
}
