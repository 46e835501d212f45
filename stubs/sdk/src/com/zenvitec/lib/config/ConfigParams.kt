// Stand-in for the ad SDK's config library: identifies the unit whose config is read or updated.
package com.zenvitec.lib.config

data class ConfigParams(val unitId: String)
