// Stand-in for the ad SDK's reward result: how a reward request ended.
package com.zenvitec.buzzad.benefit.presentation.reward

enum class RewardResult
