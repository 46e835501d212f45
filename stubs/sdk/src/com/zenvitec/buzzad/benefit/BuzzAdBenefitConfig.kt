// Stand-in for the ad SDK's init config: the feed config used when a feed names none.
package com.zenvitec.buzzad.benefit

import android.content.Context
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig

class BuzzAdBenefitConfig private constructor(val defaultFeedConfig: FeedConfig?) {
    class Builder(context: Context) {
        private var defaultFeedConfig: FeedConfig? = null

        fun setDefaultFeedConfig(feedConfig: FeedConfig): Builder = apply { defaultFeedConfig = feedConfig }

        fun build(): BuzzAdBenefitConfig = BuzzAdBenefitConfig(defaultFeedConfig)
    }
}
