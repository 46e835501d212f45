// Stand-in for the ad SDK's roulette: what a roulette notification opens.
package com.zenvitec.buzzad.benefit.roulette

interface RouletteNotificationAction
