// Stand-in for the ad SDK's roulette: receives the roulette game's analytics messages.
package com.zenvitec.buzzad.benefit.roulette

interface RouletteBIEventListener {
    fun trackEvent(message: String)
}
