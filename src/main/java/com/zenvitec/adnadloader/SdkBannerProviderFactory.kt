/*
 * Turns an AdnAdLoadData into a loaded banner provider delivered through a Single. create defers
 * all work until subscription, when loadBannerProvider picks a provider class by network type and
 * refuses any type whose SDK SdkIntegrationChecker reports as missing. It then subscribes to that
 * provider's load. The Single succeeds with the provider itself once load emits, or fails with the
 * selection error or the load error. Each inner load subscription is held in the factory's shared
 * CompositeDisposable and removed when the outer subscriber disposes.
 */
package com.zenvitec.adnadloader

import android.content.Context
import android.view.View
import com.zenvitec.adnadloader.adfit.AdFitBannerProvider
import com.zenvitec.adnadloader.five.FiveBannerProvider
import com.zenvitec.adnadloader.igaworks.IgaworksBannerProvider
import com.zenvitec.adnadloader.igaworks.IgaworksNativeBannerProvider
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

class SdkBannerProviderFactory {

    /**
     * Shared by every Single this instance creates: each pending load subscription is added here
     * and taken out when its outer Single is cancelled.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Nothing is selected or loaded until the returned Single is subscribed, and each subscription
     * runs a fresh selection and load.
     */
    fun create(context: Context, adnAdLoadData: AdnAdLoadData): Single<SdkBannerProvider> {
        return Single.create { emitter ->
            loadBannerProvider(adnAdLoadData, context, this, emitter)
        }
    }

    companion object {
        /**
         * Lives in the companion, so the factory instance is passed in only to reach its
         * compositeDisposable.
         */
        private fun loadBannerProvider(adnAdLoadData: AdnAdLoadData, context: Context, sdkBannerProviderFactory: SdkBannerProviderFactory, emitter: SingleEmitter<SdkBannerProvider>) {
            var bannerProvider: SdkBannerProvider? = null
            val sdkIntegrationChecker = SdkIntegrationChecker()
            try {
                // A known type yields a provider only when its SDK check passes. Otherwise it
                // throws, as an unlisted type does, and the catch below signals the error.
                bannerProvider = when (adnAdLoadData.type) {
                    AdnAdLoadData.AdnNetwork.ADFIT_BANNER -> {
                        if (sdkIntegrationChecker.hasAdFitBannerIntegrated()) {
                            AdFitBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("ADFIT_BANNER is not integrated")
                        }
                    }
                    AdnAdLoadData.AdnNetwork.FIVE_BANNER -> {
                        if (sdkIntegrationChecker.hasFiveBannerIntegrated()) {
                            FiveBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("FIVE_BANNER is not integrated")
                        }
                    }
                    AdnAdLoadData.AdnNetwork.IGAWORKS_BANNER -> {
                        if (sdkIntegrationChecker.hasIgaworksBannerIntegrated()) {
                            IgaworksBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("IGAWORKS_BANNER is not integrated")
                        }
                    }
                    AdnAdLoadData.AdnNetwork.IGAWORKS_NATIVE -> {
                        if (sdkIntegrationChecker.hasIgaworksNativeIntegrated()) {
                            IgaworksNativeBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("IGAWORKS_NATIVE is not integrated")
                        }
                    }
                    else -> throw IllegalStateException("Unknown Banner type requested")
                }
            } catch (e: Exception) {
                BuzzLog.e("SdkBannerProviderFactory", "Failed to create SdkBannerProvider", e)
                // tryOnError is used because bannerProvider stays null and the branch below
                // signals again. On the already-terminated emitter, that second call does nothing.
                emitter.tryOnError(e)
            }

            if (bannerProvider == null) {
                emitter.tryOnError(IllegalStateException("Unknown Banner type requested"))
            } else {
                // Copied into a val so the lambdas below capture a non-null provider.
                val finalBannerProvider = bannerProvider
                val disposable = finalBannerProvider.load(context)
                        .subscribe({
                            // The value that load emits is not passed on; the subscriber receives
                            // the provider itself.
                            onProviderLoaded(emitter, finalBannerProvider, it)
                        }, { e ->
                            onProviderError(emitter, e)
                        })
                sdkBannerProviderFactory.compositeDisposable.add(disposable)
                // When the outer Single is disposed, removing the inner load subscription from the
                // composite also disposes it.
                emitter.setCancellable { sdkBannerProviderFactory.compositeDisposable.remove(disposable) }
            }
        }

        private fun onProviderLoaded(emitter: SingleEmitter<SdkBannerProvider>, bannerProvider: SdkBannerProvider, view: View) {
            emitter.onSuccess(bannerProvider)
        }

        private fun onProviderError(emitter: SingleEmitter<SdkBannerProvider>, exception: Throwable) {
            emitter.tryOnError(exception)
        }
    }
}
