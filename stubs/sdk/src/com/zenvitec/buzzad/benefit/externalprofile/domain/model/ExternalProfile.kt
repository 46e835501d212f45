// Stand-in for the ad SDK's external profile: the profile a partner game (the roulette) gets.
package com.zenvitec.buzzad.benefit.externalprofile.domain.model

data class ExternalProfile(val userId: String)
