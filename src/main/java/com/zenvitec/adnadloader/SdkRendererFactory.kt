/*
 * Produces an SdkRenderer for an ad load request, only for the ADFIT_NATIVE type and only when its
 * SDK is present. Every other case yields a Single that fails with a "not integrated" error. A
 * Dagger component, built on each call from the context and the request, supplies the AdFit
 * renderer.
 */
package com.zenvitec.adnadloader

import android.content.Context
import com.zenvitec.adnadloader.di.DaggerSdkRendererFactoryComponent
import com.zenvitec.adnadloader.di.SdkRendererFactoryComponent
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleEmitter

class SdkRendererFactory(private val context: Context) {

    private val tag = "SdkRendererFactory"
    fun create(adnAdLoadData: AdnAdLoadData): Single<SdkRenderer> {
        // A new component is created on every call, bound to this context and this request.
        val factory = DaggerSdkRendererFactoryComponent.factory()
        val sdkRendererFactoryComponent: SdkRendererFactoryComponent = factory.create(context, adnAdLoadData)
        return try {
            when (adnAdLoadData.type) {
                AdnAdLoadData.AdnNetwork.ADFIT_NATIVE -> {
                    if (SdkIntegrationChecker().hasAdFitIntegrated()) {
                        sdkRendererFactoryComponent.adFitRenderer
                    } else {
                        emitNotIntegratedError(adnAdLoadData)
                    }
                }
                else -> emitNotIntegratedError(adnAdLoadData)
            }
        } catch (t: Throwable) {
            BuzzLog.w(tag, adnAdLoadData.type.toString() + " library error: " + t)
            emitNotIntegratedError(adnAdLoadData)
        }
    }

    private fun emitNotIntegratedError(adnAdLoadData: AdnAdLoadData): Single<SdkRenderer> {
        // The error is raised only when the returned Single is subscribed, not when create
        // returns.
        return Single.create { emitter: SingleEmitter<SdkRenderer> -> emitter.tryOnError(IllegalStateException(adnAdLoadData.type.toString() + " is not integrated.")) }
    }
}
