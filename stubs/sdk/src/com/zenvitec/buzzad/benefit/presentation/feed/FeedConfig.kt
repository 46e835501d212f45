// Stand-in for the ad SDK's feed config: the ad unit a feed loads from.
package com.zenvitec.buzzad.benefit.presentation.feed

class FeedConfig private constructor(val unitId: String) {
    class Builder(private val unitId: String) {
        fun build(): FeedConfig = FeedConfig(unitId)
    }
}
