/*
 * Holds the state a feed screen observes: tab and filter names, remote-config flags, total reward,
 * point unit and base-reward results, all as LiveData. The init block subscribes to five sources
 * at construction, and the subscriptions added to disposables are cleared in onCleared. The caller
 * must invoke fetchRouletteConfig and requestBaseRewardIfAvailable itself. The base-reward path
 * fetches the reward, claims it when positive, then asks whether bridge point is activated to pick
 * which LiveData receives the amount. Menu clicks and fragment destruction are forwarded through
 * SingleLiveEvent fields.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopSuccessEvent
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class FeedViewModel(
    private val feedConfig: FeedConfig,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val userProfile: UserProfile?,
    private val pointManager: PointManager?,
    private val totalRewardUseCase: TotalRewardUseCase,
) : ViewModel() {
    /**
     * Private writable backing field; totalReward exposes it read-only so only this class posts
     * totals.
     */
    private val totalRewardData = MutableLiveData<Int>()
    val totalReward: LiveData<Int>
        get() = totalRewardData
    var tabNames = MutableLiveData<List<String>>()
    /**
     * Stays null until a remote config with non-null tabs arrives, then holds one inner list per
     * tab index.
     */
    var filterNames = MutableLiveData<List<List<String>>>(null)
    val receivedBaseReward = MutableLiveData<Int>()
    val bridgePointReceivedBaseReward =
        MutableLiveData<BridgePointBaseReward>()
    val optInAndShowPopSuccess = MutableLiveData<Boolean>()
    val isFeedFragmentDestroyed = SingleLiveEvent<Boolean>()

    val isProcessing = MutableLiveData<Boolean>()
    val isRouletteEnabled = MutableLiveData<Boolean>()
    val clickedMenu = SingleLiveEvent<MenuType>()
    var isTabVisible = MutableLiveData(false)
    val isNewUiEnabled = MutableLiveData<Boolean>()
    val pointUnit = MutableLiveData<String>()

    private val disposables = CompositeDisposable()

    /**
     * Posted only when bridge point is activated, pairing the claimed amount with the app config's
     * minimum redeem amount.
     */
    data class BridgePointBaseReward(val amount: Int, val minRedeemReward: Int)

    companion object {}

    /**
     * Subscriptions start as soon as the ViewModel is built, so each LiveData fills when its
     * source emits, before any caller action.
     */
    init {
        observeRemoteConfig()
        observeNewUiEnabled()
        observeOptInEvent()
        observeTotalReward()
        observeUserContext()
    }

    private fun observeRemoteConfig() {
        // Fields are set in doOnSuccess and the success consumer is empty; on error the failure is
        // only logged and tabNames, isTabVisible and filterNames keep their earlier values.
        feedRemoteConfigService.getFeedRemoteConfig()
            .doOnSuccess {
                tabNames.value = it.tabNames
                isTabVisible.value = it.isTabUiEnabled

                // With three tabs, filterNames becomes [getFilterNames(0), getFilterNames(1),
                // getFilterNames(2)]; with null tabs it is left untouched.
                if (it.tabs != null) {
                    val each = mutableListOf<List<String>>()
                    for (i in 0 until it.tabs!!.size) {
                        each.add(it.getFilterNames(i))
                    }
                    filterNames.value = each
                }
            }
            .subscribe({
                // nothing to do
            }, {
                BuzzLog.e(
                    "FeedViewModel",
                    "Failed to load FeedRemoteConfigRecord",
                    it
                )
            })
    }

    private fun observeTotalReward() {
        val disposable = totalRewardUseCase.getTotalReward()
            .subscribe({ totalRewardData.value = it }, { BuzzLog.d("FeedViewModel", "", it) })

        disposables.add(disposable)
    }

    /**
     * Work runs on the IO scheduler and results land on the main thread; any error reports
     * roulette as disabled instead of leaving the value unset.
     */
    fun fetchRouletteConfig() {
        feedRemoteConfigService.isFeedRouletteEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isRouletteEnabled.value = it
            }, {
                isRouletteEnabled.value = false
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added to disposables, so their callbacks stop writing to
        // LiveData after the ViewModel is cleared.
        disposables.clear()
    }

    fun onFeedFragmentDestroyed() {
        isFeedFragmentDestroyed.value = true
    }

    fun onMenuClicked(menuType: MenuType) {
        clickedMenu.value = menuType
    }

    fun requestBaseRewardIfAvailable() {
        // Returns when the profile is null or either id is null or empty, so the profile and both
        // ids are non-null past this point.
        if (userProfile?.userId.isNullOrEmpty() || userProfile?.adId.isNullOrEmpty()) {
            return
        }

        val userId = userProfile!!.userId
        val adId = userProfile.adId
        val userDeviceId = userProfile.userDeviceId
        val uid = feedConfig.unitId

        baseRewardUseCase.fetchFeedBaseReward(userId!!, adId!!, userDeviceId, uid)
            .subscribe({
                // Only positive amounts are claimed; an amount of 0 ends the flow with nothing
                // posted.
                if (it.amount > 0) {
                    requestBaseReward(it)
                }
            }, {
                BuzzLog.e("FeedViewModel", "Failed to get base reward", it)
            })
    }

    private fun observeUserContext() {
        // Posts the unit from the user context's point info on the main thread; failures are only
        // logged.
        disposables.add(
            BuzzAdBenefitBase.getInstance().core.getUserContextUsecase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userContext ->
                    pointUnit.value = userContext.pointInfo.unit
                }, {
                    BuzzLog.e("FeedViewModel", "Failed to load UserContext", it)
                })
        )
    }

    private fun observeOptInEvent() {
        // Every OptInAndShowPopSuccessEvent sets optInAndShowPopSuccess to true; nothing in this
        // class sets it back to false.
        RxBus.register(OptInAndShowPopSuccessEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ optInAndShowPopSuccess.value = true }, { BuzzLog.d("FeedViewModel", it) })
            .addTo(disposables)
    }

    private fun observeNewUiEnabled() {
        // Errors are ignored, so isNewUiEnabled stays unset when the flag cannot be read.
        feedRemoteConfigService.isNewUiEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isNewUiEnabled.value = it
            }, {
                // nothing to do
            })
    }

    private fun requestBaseReward(baseReward: BaseReward) {
        // A null profile ends the claim without a request.
        val profile = userProfile ?: return
        // The claim must complete before the activation check runs. For example, with amount 10,
        // activation true and minRedeemAmount 100, the result is BridgePointBaseReward(10, 100);
        // with activation false, receivedBaseReward becomes 10.
        baseRewardUseCase.requestBaseReward(
            profile.userId,
            profile.adId,
            profile.userDeviceId,
            feedConfig.unitId,
            baseReward
        )
            .andThen(fetchBridgePointActivated())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isBridgePointActivated ->
                if (isBridgePointActivated) {
                    // If the app config fetch fails, the failure is logged and neither base-reward
                    // LiveData is set.
                    pointManager?.getAppConfig()
                        ?.subscribe({ appConfig ->
                            bridgePointReceivedBaseReward.value = BridgePointBaseReward(
                                baseReward.amount,
                                appConfig.minRedeemAmount
                            )
                        }, {
                            BuzzLog.e("FeedViewModel", "Failed to handle base reward: $baseReward", it)
                        })
                } else {
                    receivedBaseReward.value = baseReward.amount
                }
            }, {
                BuzzLog.e("FeedViewModel", "Failed to handle base reward: $baseReward", it)
            })
    }

    /**
     * A null pointManager counts as not activated, which sends the amount to receivedBaseReward.
     */
    private fun fetchBridgePointActivated(): Single<Boolean> =
        pointManager?.isActivated() ?: Single.just(false)
}
