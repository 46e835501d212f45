// Stand-in for the ad SDK's feed game (the roulette) that IntegratedBuzzAdBenefitRoulette drives.
package com.zenvitec.buzzad.benefit.presentation.feed.game

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zenvitec.buzzad.benefit.RouletteStartCallback
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.roulette.RouletteBIEventListener
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener
import io.reactivex.Single

interface SdkFeedGame {
    fun init(application: Application, appId: String, rouletteBIEventListener: RouletteBIEventListener)

    fun isProfileSet(): Boolean

    fun isAvailable(): Boolean

    fun launch(context: Context): Single<Boolean>

    fun getNotificationCount(): Single<Int>

    fun getNotificationStatus(): Boolean

    fun setZenvitecEnabled(enabled: Boolean)

    fun setProfile(externalProfile: ExternalProfile, adId: String)

    fun setNotificationAction(rouletteNotificationAction: RouletteNotificationAction)

    fun setNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig)

    fun setNotificationStatus(context: Context, useNotification: Boolean, listener: RouletteNotificationStatusListener)

    fun start(activity: Activity, rouletteStartCallback: RouletteStartCallback)
}
