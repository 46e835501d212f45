// Stand-in for the ad SDK's ad feed screen. The ad server is absent, so a feed has no ads to load
// (no fill): show() tells the user so instead of opening an empty feed.
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import android.widget.Toast
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.lib.BuzzLog

class BuzzAdFeed private constructor(private val feedConfig: FeedConfig?) {
    fun show(context: Context) {
        BuzzLog.d("BuzzAdFeed", "No fill for unit ${feedConfig?.unitId}")
        Toast.makeText(context, "지금은 볼 수 있는 광고가 없습니다.", Toast.LENGTH_SHORT).show()
    }

    /** Without a config of its own, the feed uses the default one given at init. */
    class Builder {
        fun build(): BuzzAdFeed = BuzzAdFeed(BuzzAdBenefitBase.getInstance().config.defaultFeedConfig)
    }
}
