// Stand-in for the ad SDK's roulette: how the roulette notification is shown.
package com.zenvitec.buzzad.benefit.roulette

class RouletteNotificationServiceConfig
