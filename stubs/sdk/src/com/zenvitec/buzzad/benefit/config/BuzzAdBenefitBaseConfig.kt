// Stand-in for the ad SDK's base config: the default feed the SDK was set up with.
package com.zenvitec.buzzad.benefit.config

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig

class BuzzAdBenefitBaseConfig(val defaultFeedConfig: FeedConfig?)
