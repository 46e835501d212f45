// Stand-in for the ad SDK's roulette: hears whether the roulette notification setting changed.
package com.zenvitec.buzzad.benefit.roulette

interface RouletteNotificationStatusListener
