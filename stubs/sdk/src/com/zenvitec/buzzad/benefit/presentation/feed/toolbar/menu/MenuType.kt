// Stand-in for the ad SDK's feed: the feed toolbar's menu entries (none are shown in this build).
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu

enum class MenuType
