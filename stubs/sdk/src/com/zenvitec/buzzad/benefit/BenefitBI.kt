// Stand-in for the ad SDK's analytics tracker. There is no analytics server here: events are
// written to the log.
package com.zenvitec.buzzad.benefit

import com.zenvitec.lib.BuzzLog

object BenefitBI {
    @JvmStatic
    fun trackEvent(unitId: String, category: String, action: String, attributes: Map<String, Any>) {
        BuzzLog.d("BenefitBI", "$category/$action unit=$unitId $attributes")
    }
}
