// Stand-in for the ad SDK's remote-config holder: one RemoteConfig per unit, each stored in the
// given preferences and refreshed from the config server (absent here, so stored values and
// defaults are used).
package com.zenvitec.buzzad.benefit.config

import android.content.SharedPreferences
import com.zenvitec.lib.config.RemoteConfig
import com.zenvitec.lib.config.createRemoteConfig

class BuzzAdBenefitRemoteConfig(private val preferences: SharedPreferences) {
    private val remoteConfigs = HashMap<String, RemoteConfig>()

    fun get(unitId: String): RemoteConfig =
        synchronized(remoteConfigs) { remoteConfigs.getOrPut(unitId) { createRemoteConfig(unitId, preferences) } }
}
