/*
 * Adapts an SdkFeedGame roulette to the BuzzAdBenefitRoulette interface, wrapping its asynchronous
 * calls in RxJava Singles. init must run first: it stores the feed config, the external-profile
 * use case and the remote config service, then initializes the game and registers a session-ready
 * receiver that loads an external profile into the game. checkRouletteAvailability either launches
 * straight away when the game already has a profile, or first fetches and applies the profile,
 * reads the remote feed-roulette flag, passes it to the game and then launches. Every Rx
 * subscription made here is added to one CompositeDisposable, and results reach listeners on the
 * Android main thread.
 */
package com.zenvitec.buzzad.benefit

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService
import com.zenvitec.buzzad.benefit.roulette.RouletteBIEventListener
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener
import com.zenvitec.buzzad.benefit.util.SessionEventBroadcastManager
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class IntegratedBuzzAdBenefitRoulette(
    private val context: Context,
    private val appId: String,
    private val buzzRoulette: SdkFeedGame,
) : BuzzAdBenefitRoulette {
    /**
     * Assigned only in init; isFeedRouletteEnabled and both launch chains read it, so calling them
     * before init throws UninitializedPropertyAccessException.
     */
    private lateinit var buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService
    /**
     * Assigned only in init and read by getExternalProfile, so profile fetches need init to have
     * run.
     */
    private lateinit var getExternalProfileUseCase: GetExternalProfileUseCase
    /**
     * May stay null; when it is null, fetchAndSetProfile returns early and
     * checkRouletteAvailability throws once the game has no profile yet.
     */
    private var feedConfig: FeedConfig? = null

    private val disposables = CompositeDisposable()

    override fun init(
        feedConfig: FeedConfig?,
        getExternalProfileUseCase: GetExternalProfileUseCase,
        buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService,
    ) {
        this.feedConfig = feedConfig
        this.getExternalProfileUseCase = getExternalProfileUseCase
        this.buzzAdBenefitRemoteConfigService = buzzAdBenefitRemoteConfigService
        // The fields are assigned before the game is initialized, so the session receiver
        // registered next reads the stored feedConfig when it fires.
        initBuzzRoulette()
    }

    fun initBuzzRoulette() {
        // Casts the application context to Application; the RouletteBIEventListener forwards each
        // game message to BenefitBI.
        buzzRoulette.init(context.applicationContext as Application, appId,
            object : RouletteBIEventListener {
                override fun trackEvent(message: String) {
                    // Every game message goes out as a "debug" event in the "buzz-roulette"
                    // category, with the text under "message" and "sdk" fixed to "benefit".
                    BenefitBI.trackEvent("", "debug", "buzz-roulette", HashMap<String, Any>().apply {
                        put("message", message)
                        put("sdk", "benefit")
                    })
                }
            })
        // The receiver runs on each session-ready broadcast and reads the user profile again at
        // that moment instead of using the one captured at registration.
        SessionEventBroadcastManager.registerSessionReadyBroadcastReceiver(
            context,
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    val userProfile = BuzzAdBenefit.getInstance().core.userProfile
                    // A null or empty user id skips the fetch, so a profile is loaded only for a
                    // logged-in user, keyed by the ad id.
                    if (!TextUtils.isEmpty(userProfile.userId)) {
                        fetchAndSetProfile(userProfile.adId, feedConfig)
                    }
                }
            },
            BuzzAdBenefit.getInstance().core.userProfile,
        )
    }

    /**
     * Check if BuzzRoulette is available with given userProfile
     */
    override fun checkRouletteAvailability(
        context: Context,
        userProfile: UserProfile,
        rouletteAvailabilityListener: RouletteAvailabilityListener,
    ) {
        // When a profile is already set, only the remote flag is read before launching; otherwise
        // the external profile for the feed unit is fetched and applied first.
        val responseSingle =
            if (buzzRoulette.isProfileSet()) {
                rouletteLaunch(context)
            } else {
                // This throws directly from checkRouletteAvailability before any subscription, so
                // the listener is not called in this case.
                val thisFeedConfig = feedConfig ?: throw IllegalStateException("FeedConfig is not set")
                setRouletteProfileUserAndLaunch(context, userProfile, thisFeedConfig.unitId)
            }

        // Any error in the chosen chain, including a failed profile fetch, ends as onNotAvailable
        // on the main thread.
        val disposable =
            responseSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { responseBoolean -> notifyAvailability(rouletteAvailabilityListener, responseBoolean) },
                    { notifyNotAvailable(rouletteAvailabilityListener, it) },
                )
        disposables.add(disposable)
    }

    /**
     * Get available roulette ticket count.
     * The listener receives 0 if fetching the available roulette ticket count fails.
     */
    override fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener) {
        // A successful count is passed on as is; any error is reported as a count of 0.
        val disposable =
            getBuzzRouletteNotificationCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> notifyTicketCount(rouletteAvailableTicketCountListener, result) },
                    { exception -> notifyTicketCountError(rouletteAvailableTicketCountListener, exception) },
                )
        disposables.add(disposable)
    }

    private fun logExternalProfileError(it: Throwable?) {
        BuzzLog.e("BuzzAdBenefitRoulette", "Fail to get externalProfile: $it")
    }

    private fun logRouletteLaunchError(it: Throwable?) {
        BuzzLog.e("BuzzAdBenefitRoulette", "Fail to setRouletteProfileUserAndLaunch: $it")
    }

    private fun fetchAndSetProfile(
        adid: String,
        feedConfig: FeedConfig?,
    ) {
        // Skipping when a profile exists keeps repeated session broadcasts from fetching and
        // overwriting the profile again.
        if (buzzRoulette.isProfileSet() || feedConfig == null) {
            return
        }

        // The fetch runs on the io scheduler and the profile is applied on the main thread;
        // failures are only logged.
        val disposable =
            getExternalProfile(feedConfig.unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { externalProfile -> applyProfile(adid, externalProfile) },
                    { logExternalProfileError(it) },
                )
        disposables.add(disposable)
    }

    private fun applyProfile(
        adid: String,
        externalProfile: ExternalProfile,
    ) {
        setBuzzRouletteProfile(externalProfile, adid)
    }

    private fun launchIfEnabled(
        context: Context,
        isFeedRouletteEnabled: Boolean,
    ): SingleSource<Boolean> {
        // The remote flag is passed to the game before launch, so the launch sees the current
        // setting.
        setBuzzRouletteZenvitecEnabled(isFeedRouletteEnabled)
        return buzzRouletteLaunch(context)
    }

    private fun logFeedRouletteError(it: Throwable?) {
        BuzzLog.e("BuzzAdBenefitRoulette", "Fail to get isFeedRouletteEnabled: $it")
    }

    private fun notifyNotAvailable(
        rouletteAvailabilityListener: RouletteAvailabilityListener,
        it: Throwable?,
    ) {
        rouletteAvailabilityListener.onNotAvailable()
    }

    private fun notifyAvailability(
        rouletteAvailabilityListener: RouletteAvailabilityListener,
        responseBoolean: Boolean,
    ) {
        // Both the launch result and the game's own isAvailable must be true; for example launch
        // true with isAvailable false still reports not available.
        if (!responseBoolean || !buzzRoulette.isAvailable()) {
            rouletteAvailabilityListener.onNotAvailable()
        } else {
            rouletteAvailabilityListener.onAvailable()
        }
    }

    private fun applyProfileAndCheckEnabled(
        userProfile: UserProfile,
        externalProfile: ExternalProfile,
    ): Single<Boolean> {
        // Applies the profile with the ad id from the given UserProfile, then switches the chain
        // to the remote flag lookup.
        setBuzzRouletteProfile(externalProfile, userProfile.adId)
        return isFeedRouletteEnabled()
    }

    private fun notifyTicketCount(
        rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener,
        it: Int?,
    ) {
        rouletteAvailableTicketCountListener.onCountFetched(it!!)
    }

    private fun notifyTicketCountError(
        rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener,
        it: Throwable?,
    ) {
        // The error itself is dropped; callers cannot tell a failure from a real count of zero.
        rouletteAvailableTicketCountListener.onCountFetched(0)
    }

    fun buzzRouletteLaunch(context: Context): SingleSource<Boolean> = buzzRoulette.launch(context)

    fun getBuzzRouletteNotificationCount(): Single<Int> = buzzRoulette.getNotificationCount()

    fun getExternalProfile(unitId: String): Single<ExternalProfile> = getExternalProfileUseCase.execute(unitId)

    override fun getRouletteNotificationStatus() = buzzRoulette.getNotificationStatus()

    fun isFeedRouletteEnabled(): Single<Boolean> = buzzAdBenefitRemoteConfigService.isFeedRouletteEnabled()

    /**
     * The flag lookup runs on io, the launch is started from the main thread, and errors are
     * logged by doOnError and still passed on to the subscriber.
     */
    fun rouletteLaunch(context: Context): Single<Boolean> =
        isFeedRouletteEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { launchIfEnabled(context, it) }
            .doOnError { logFeedRouletteError(it) }

    /**
     * Forwards the remote feed-roulette flag to the game unchanged.
     */
    fun setBuzzRouletteZenvitecEnabled(isFeedRouletteEnabled: Boolean) {
        buzzRoulette.setZenvitecEnabled(isFeedRouletteEnabled)
    }

    fun setBuzzRouletteProfile(
        externalProfile: ExternalProfile,
        adId: String,
    ) {
        buzzRoulette.setProfile(externalProfile, adId)
    }

    override fun setRouletteNotificationAction(rouletteNotificationAction: RouletteNotificationAction) {
        buzzRoulette.setNotificationAction(rouletteNotificationAction)
    }

    override fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {
        buzzRoulette.setNotificationServiceConfig(rouletteNotificationServiceConfig)
    }

    override fun setRouletteNotificationStatus(
        context: Context,
        useNotification: Boolean,
        rouletteNotificationStatusListener: RouletteNotificationStatusListener,
    ) {
        buzzRoulette.setNotificationStatus(context, useNotification, rouletteNotificationStatusListener)
    }

    /**
     * Trace: fetch the profile for unitId, apply it with profile.adId, read the remote flag, pass
     * it to the game, then launch; any failed step logs once and ends the chain with that error.
     */
    fun setRouletteProfileUserAndLaunch(
        context: Context,
        profile: UserProfile,
        unitId: String,
    ): Single<Boolean> =
        getExternalProfile(unitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { applyProfileAndCheckEnabled(profile, it) }
            .flatMap { launchAfterEnabling(context, it) }
            .doOnError { logRouletteLaunchError(it) }

    override fun startRoulette(
        activity: Activity,
        rouletteStartListener: RouletteStartListener,
    ) {
        // The caller's listener is wrapped in RouletteStartCallback before being handed to the
        // game.
        buzzRoulette.start(activity, RouletteStartCallback(rouletteStartListener))
    }

    private fun launchAfterEnabling(
        context: Context,
        isFeedRouletteEnabled: Boolean,
    ): SingleSource<Boolean> {
        // Same steps as launchIfEnabled: the flag is set on the game before launch is called.
        setBuzzRouletteZenvitecEnabled(isFeedRouletteEnabled)
        return buzzRouletteLaunch(context)
    }

    companion object {
        const val TAG = "BuzzAdBenefitRoulette"
    }
}
