// Stand-in for the ad SDK's roulette API (implemented by IntegratedBuzzAdBenefitRoulette) and the
// listeners it reports to.
package com.zenvitec.buzzad.benefit

import android.app.Activity
import android.content.Context
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener

/**
 * Roulette calls and their listeners: availability, ticket counts, notification changes and starts
 * report through listeners, and only the notification status is returned directly.
 */
interface BuzzAdBenefitRoulette {
    fun init(
        feedConfig: FeedConfig?,
        getExternalProfileUseCase: GetExternalProfileUseCase,
        buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService,
    )

    fun checkRouletteAvailability(
        context: Context,
        userProfile: UserProfile,
        rouletteAvailabilityListener: RouletteAvailabilityListener,
    )

    fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener)

    fun getRouletteNotificationStatus(): Boolean

    fun setRouletteNotificationAction(rouletteNotificationAction: RouletteNotificationAction)

    fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig)

    fun setRouletteNotificationStatus(
        context: Context,
        useNotification: Boolean,
        rouletteNotificationStatusListener: RouletteNotificationStatusListener,
    )

    fun startRoulette(activity: Activity, rouletteStartListener: RouletteStartListener)
}

interface RouletteAvailabilityListener {
    fun onAvailable()

    fun onNotAvailable()
}

interface RouletteAvailableTicketCountListener {
    fun onCountFetched(count: Int)
}

interface RouletteStartListener

/** Carries the app's start listener to the roulette game. */
class RouletteStartCallback(val rouletteStartListener: RouletteStartListener)
