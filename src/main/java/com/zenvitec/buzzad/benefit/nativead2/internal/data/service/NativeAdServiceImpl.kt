/*
 * Hands out native ads per integer key, drawing each new assignment from the front of a deque of
 * fetched ads and fetching one more ad from the repository only when that deque is empty.
 * getNativeAd reuses a key's existing ad. refreshNativeAd always assigns a fresh ad to the key and
 * then emits a once-per-second countdown of Transition items, followed by one Completion that
 * carries the new ad. The countdown length comes from the remote config repository. The key map
 * and the deque are mutable fields shared by both paths.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.data.service

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.model.RefreshNativeAdItem
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.RemoteConfigRepository
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

internal class NativeAdServiceImpl(
    private val nativeAdRepository: NativeAdRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : NativeAdService {

    /**
     * Holds the ad currently assigned to each key. A refresh overwrites the entry; nothing in this
     * class removes entries.
     */
    private var nativeAds = hashMapOf<Int, NativeAd>()
    /**
     * Holds fetched ads that have not yet been assigned to a key. Assignment always consumes them
     * from the front.
     */
    private var cachedNativeAds = ArrayDeque<NativeAd>()

    override fun getNativeAd(key: Int): Single<NativeAd> {
        return try {
            if (nativeAds.containsKey(key)) {
                Single.just(nativeAds[key])
            } else {
                loadNativeAdForKey(key)
            }
        } catch (exception: IndexOutOfBoundsException) {
            Single.error(AdError(AdError.AdErrorType.INVALID_PARAMETERS))
        } catch (exception: Exception) {
            Single.error(AdError(exception))
        }
    }

    /**
     * Unlike getNativeAd, this ignores any existing assignment and replaces it before the
     * countdown starts.
     */
    override fun refreshNativeAd(key: Int): Observable<RefreshNativeAdItem> {
        return loadNativeAdForKey(key)
            .flatMapObservable { createRefreshStream(it) }
    }

    private fun fetchAndCacheNativeAds(adCount: Int? = 1): Single<List<NativeAd>> =
        nativeAdRepository.loadNativeAds(adCount)
            .map { newNativeAds -> replaceCachedNativeAds(newNativeAds) }

    /**
     * Clears and refills the same deque instance, so the list passed downstream is the cache field
     * itself.
     */
    private fun replaceCachedNativeAds(newNativeAds: List<NativeAd>): ArrayDeque<NativeAd> {
        cachedNativeAds.clear()
        cachedNativeAds.addAll(newNativeAds)

        return cachedNativeAds
    }

    // Hands the first cached ad to the key, loading new ads when the cache is empty.
    private fun loadNativeAdForKey(key: Int): Single<NativeAd> {
        val loadCache: Single<List<NativeAd>> = if (cachedNativeAds.isEmpty()) {
            fetchAndCacheNativeAds()
        } else {
            Single.just(cachedNativeAds)
        }

        return loadCache.flatMap { cache -> assignNativeAd(key, cache) }
    }

    private fun assignNativeAd(key: Int, cache: List<NativeAd>): Single<NativeAd> {
        // Takes the ad from the field, which is the same deque the cache argument refers to. If
        // the fetch returned no ads, removeFirst throws NoSuchElementException, and flatMap turns
        // it into an error.
        nativeAds[key] = cachedNativeAds.removeFirst()

        return Single.just(nativeAds[key])
    }

    private fun createRefreshStream(nativeAd: NativeAd): Observable<RefreshNativeAdItem> =
        remoteConfigRepository.getAdTransitionDurationSeconds().flatMapObservable { adTransitionDuration ->
            createRefreshObservable(nativeAd, adTransitionDuration)
        }

    private fun createRefreshObservable(
        nativeAd: NativeAd,
        adTransitionDuration: Long,
    ): Observable<RefreshNativeAdItem> {
        // Emits ticks 0 through the duration, one second apart and starting immediately. For a
        // duration of 3, ticks 0, 1, 2 and 3 become Transition items with 3, 2, 1 and 0 seconds
        // remaining, delivered on the main thread.
        val transitions = Observable.intervalRange(
            0,
            adTransitionDuration + 1,
            0,
            1,
            TimeUnit.SECONDS,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { createTransitionItem(adTransitionDuration, it) }

        val completion =
            Observable.create<RefreshNativeAdItem.Completion> { emitter -> emitCompletion(nativeAd, emitter) }

        // Concat subscribes to the completion only after the countdown completes, so the
        // Completion item always comes after the Transition with 0 seconds remaining.
        return Observable.concat(transitions, completion)
    }

    private fun createTransitionItem(
        adTransitionDuration: Long,
        count: Long,
    ): Observable<RefreshNativeAdItem.Transition> {
        // The remaining seconds are the tick subtracted from the total duration, so the last tick
        // yields 0.
        val remainingTime = (adTransitionDuration - count).toInt()
        val item = RefreshNativeAdItem.Transition(remainingTime)

        return Observable.create { emitter -> emitTransition(item, emitter) }
    }

    private fun emitTransition(
        item: RefreshNativeAdItem.Transition,
        emitter: ObservableEmitter<RefreshNativeAdItem.Transition>,
    ) {
        emitter.onNext(item)
        emitter.onComplete()
    }

    private fun emitCompletion(nativeAd: NativeAd, emitter: ObservableEmitter<RefreshNativeAdItem.Completion>) {
        emitter.onNext(RefreshNativeAdItem.Completion(nativeAd))
        emitter.onComplete()
    }
}
