/*
 * Drives one native ad slot: bind loads an ad through NativeAd2Pool, attaches it to the view
 * components and reports progress to state listeners. Each bound ad installs a view event listener
 * that, when the view reports it is ready, checks the auto-refresh setting and subscribes to the
 * pool's refresh stream. Transition items re-announce a request, and a Completion rebinds with the
 * new ad, which starts the cycle again. Every subscription lives in one CompositeDisposable that
 * dispose tears down.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.infrastructure

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2StateChangedListener
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.model.RefreshNativeAdItem
import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2ViewComponents
import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2ViewEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NativeAd2ViewModel {
    /**
     * State listeners get onRequested, onSuccess and onError; the deprecated event listeners are
     * attached to whichever NativeAd is currently bound.
     */
    private val stateChangedListeners: ArrayList<NativeAd2StateChangedListener> = arrayListOf()
    private val eventListeners: ArrayList<NativeAdEventListener> = arrayListOf()

    /**
     * Null before the first successful bind and after dispose.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Subscriptions added after dispose() are disposed at once by CompositeDisposable.
     */
    internal val disposables = CompositeDisposable()

    fun addNativeAd2StateChangedListener(nativeAd2StateChangedListener: NativeAd2StateChangedListener) {
        stateChangedListeners.add(nativeAd2StateChangedListener)
    }

    @Deprecated("이전 버전의 Native 호환을 위해 제공하는 메서드이므로 사용하지 않는 것을 권장합니다.")
    fun addNativeAdEventListener(nativeAdEventListener: NativeAdEventListener) {
        eventListeners.add(nativeAdEventListener)
    }

    fun bind(
        pool: NativeAd2Pool,
        key: Int,
        nativeAd2ViewComponents: NativeAd2ViewComponents,
    ) {
        // onRequested fires synchronously on the caller's thread, before the load starts.
        notifyRequested()
        // Results arrive on the main thread, so view binding and listener calls run there; a
        // failure is wrapped in AdError and reported as onError.
        pool.getNativeAd(key)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onNativeAdReceived(this, pool, key, nativeAd2ViewComponents, it) },
                { handleBindError(this, it) },
            ).also { disposables.add(it) }
    }

    fun dispose(nativeAd2ViewComponents: NativeAd2ViewComponents) {
        // Disposing first keeps a pending load or refresh from binding an ad after teardown.
        disposables.dispose()
        eventListeners.clear()

        // Unbinding must run before clearNativeAd, because it needs the current ad reference.
        unbindView(nativeAd2ViewComponents)
        clearNativeAd()
    }

    fun removeNativeAd2StateChangedListener(nativeAd2StateChangedListener: NativeAd2StateChangedListener) {
        stateChangedListeners.remove(nativeAd2StateChangedListener)
    }

    @Deprecated("이전 버전의 Native 호환을 위해 제공하는 메서드이므로 사용하지 않는 것을 권장합니다.")
    fun removeNativeAdEventListener(nativeAdEventListener: NativeAdEventListener) {
        eventListeners.remove(nativeAdEventListener)
    }

    internal fun unbindView(nativeAd2ViewComponents: NativeAd2ViewComponents) {
        nativeAd?.let { nativeAd2ViewComponents.unbindNativeAd(it) }
    }

    internal fun notifyRequested() {
        stateChangedListeners.forEach { it.onRequested() }
    }

    private fun notifySuccess() {
        stateChangedListeners.forEach { it.onSuccess() }
    }

    internal fun notifyError(adError: AdError) {
        stateChangedListeners.forEach { it.onError(adError) }
    }

    private fun clearNativeAd() {
        nativeAd?.let { nativeAd ->
            eventListeners.forEach { nativeAdEventListener -> nativeAd.removeNativeAdEventListener(nativeAdEventListener) }
        }
        nativeAd = null
    }

    private fun onNativeAdReceived(
        nativeAd2ViewModel: NativeAd2ViewModel,
        pool: NativeAd2Pool,
        key: Int,
        nativeAd2ViewComponents: NativeAd2ViewComponents,
        it: NativeAd,
    ) {
        nativeAd2ViewModel.bindNativeAdRecursive2(pool, key, it, nativeAd2ViewComponents)
    }

    private fun handleBindError(
        nativeAd2ViewModel: NativeAd2ViewModel,
        it: Throwable,
    ) {
        nativeAd2ViewModel.notifyError(AdError(it))
    }

    internal fun bindNativeAdRecursive2(
        pool: NativeAd2Pool,
        key: Int,
        nativeAd: NativeAd,
        nativeAd2ViewComponents: NativeAd2ViewComponents,
    ) {
        // Serves both the first ad and each refresh Completion, so the previous ad is unbound and
        // its listeners detached before the new one is attached.
        unbindView(nativeAd2ViewComponents)
        clearNativeAd()

        attachNativeAd(nativeAd2ViewComponents, nativeAd)

        // A new listener is made for each bound ad, so its loadingNextAd flag lets that ad start
        // only one refresh chain; for example, a second readyForLoadNextAd call returns early, and
        // after a Completion the new ad's listener starts with the flag false.
        val nativeAd2ViewEventListener =
            object : NativeAd2ViewEventListener {
                private var loadingNextAd = false

                override fun readyForLoadNextAd() {
                    if (loadingNextAd) {
                        return
                    }
                    loadingNextAd = true
                    // flatMapObservable switches to the refresh stream or to an empty one,
                    // depending on the remote flag.
                    pool.isAutoRefreshEnabled()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapObservable { isAutoRefreshEnabled ->
                            refreshIfEnabled(this@NativeAd2ViewModel, pool, key, isAutoRefreshEnabled)
                        }
                        .subscribe(
                            { item ->
                                onRefreshItem(this@NativeAd2ViewModel, pool, key, nativeAd2ViewComponents, item)
                            },
                            { throwable ->
                                handleRefreshError(this@NativeAd2ViewModel, throwable)
                            },
                        )
                        .also { disposables.add(it) }
                }
            }
        // Replaces the listener installed for the previous ad.
        nativeAd2ViewComponents.nativeAd2View.setNativeAd2ViewEventListener(nativeAd2ViewEventListener)

        // Also fires after every refresh rebind, not only the first bind.
        notifySuccess()
    }

    private fun refreshIfEnabled(
        nativeAd2ViewModel: NativeAd2ViewModel,
        pool: NativeAd2Pool,
        key: Int,
        isAutoRefreshEnabled: Boolean,
    ): ObservableSource<out RefreshNativeAdItem> {
        // When auto-refresh is off, the stream completes with no items, so no callback fires and
        // loadingNextAd stays true for this ad.
        if (!isAutoRefreshEnabled) return Observable.create { emitter -> completeEmitter(emitter) }

        // onRequested fires before the refresh stream is subscribed.
        nativeAd2ViewModel.notifyRequested()
        return pool.refreshNativeAd(key)
    }

    private fun completeEmitter(emitter: ObservableEmitter<RefreshNativeAdItem>) {
        emitter.onComplete()
    }

    private fun onRefreshItem(
        nativeAd2ViewModel: NativeAd2ViewModel,
        pool: NativeAd2Pool,
        key: Int,
        nativeAd2ViewComponents: NativeAd2ViewComponents,
        item: RefreshNativeAdItem,
    ) {
        // Each countdown tick re-fires onRequested; the remaining seconds are not passed on.
        if (item is RefreshNativeAdItem.Transition) {
            nativeAd2ViewModel.notifyRequested()
        }

        if (item is RefreshNativeAdItem.Completion) {
            nativeAd2ViewModel.bindNativeAdRecursive2(pool, key, item.nativeAd, nativeAd2ViewComponents)
        }
    }

    private fun handleRefreshError(
        nativeAd2ViewModel: NativeAd2ViewModel,
        throwable: Throwable,
    ) {
        // Covers errors from both the auto-refresh check and the refresh stream.
        nativeAd2ViewModel.notifyError(AdError(throwable))
    }

    private fun attachNativeAd(
        nativeAd2ViewComponents: NativeAd2ViewComponents,
        nativeAd: NativeAd,
    ) {
        // Stored first so that later unbindView and clearNativeAd calls find this ad.
        this.nativeAd = nativeAd

        nativeAd2ViewComponents.bindNativeAd(nativeAd)
        // The deprecated event listeners follow each new ad.
        eventListeners.forEach { nativeAdEventListener ->
            nativeAd.addNativeAdEventListener(nativeAdEventListener)
        }
    }
}
