// Stand-in for the ad SDK's config library: one unit's key/value config (stored as JSON).
package com.zenvitec.lib.config.domain.model

data class Config(val configs: HashMap<String, String>) {
    /** An absent key reads as an empty string, which no typed getter parses. */
    fun getValue(key: String): String = configs[key] ?: ""
}
