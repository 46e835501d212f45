/*
 * Decides at runtime whether an ad network's mediation module and SDK are both present and allowed
 * on the device's API level. Every check follows the same order: it looks up the network's key in
 * POSSIBLE_SDK_FOR_BUILD_VERSION, and only if the key is there does it load the mediation
 * BuildConfig class and the SDK class by name. Any Throwable along the way, such as a missing
 * class, is logged at debug level and reported as false, so callers get a plain yes or no.
 */
package com.zenvitec.adnadloader

import android.os.Build
import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAdCustomLayout
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.kakao.adfit.ads.ba.BannerAdView
import com.kakao.adfit.ads.na.AdFitNativeAdView

class SdkIntegrationChecker {

    /**
     * The ::class.java references sit inside the try, so a missing class fails either there or at
     * Class.forName, and both cases end as false.
     */
    fun hasAdFitIntegrated() = try {
        val mediationClass = com.zenvitec.mediation.adfit.BuildConfig::class.java
        val sdkClass = AdFitNativeAdView::class.java
        if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(ADFIT_NATIVE)) {
            Class.forName(mediationClass.name)
            Class.forName(sdkClass.name)
            true
        } else {
            false
        }
    } catch (throwable: Throwable) {
        BuzzLog.d("SdkIntegrationChecker", "ADFIT_NATIVE is not integrated.")
        false
    }
    fun hasAdFitBannerIntegrated() = try {
        val mediationClass = com.zenvitec.mediation.adfit.BuildConfig::class.java
        val sdkClass = BannerAdView::class.java
        if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(ADFIT_NATIVE)) {
            Class.forName(mediationClass.name)
            Class.forName(sdkClass.name)
            true
        } else {
            false
        }
    } catch (throwable: Throwable) {
        BuzzLog.d("SdkIntegrationChecker", "ADFIT is not integrated.")
        false
    }
    fun hasFiveBannerIntegrated() = try {
        val mediationClass = com.zenvitec.mediation.five.BuildConfig::class.java
        val sdkClass = FiveAdCustomLayout::class.java
        if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(FIVE_BANNER)) {
            Class.forName(mediationClass.name)
            Class.forName(sdkClass.name)
            true
        } else {
            false
        }
    } catch (throwable: Throwable) {
        BuzzLog.d("SdkIntegrationChecker", "FIVE is not integrated.")
        false
    }

    fun hasIgaworksBannerIntegrated() = try {
        val mediationClass = com.zenvitec.mediation.igaworks.BuildConfig::class.java
        val sdkClass = AdPopcornSSPBannerAd::class.java
        if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(IGAWORKS_BANNER)) {
            Class.forName(mediationClass.name)
            Class.forName(sdkClass.name)
            true
        } else {
            false
        }
    } catch (throwable: Throwable) {
        BuzzLog.d("SdkIntegrationChecker", "IGAW_BANNER is not integrated.")
        false
    }

    fun hasIgaworksNativeIntegrated() = try {
        val mediationClass = com.zenvitec.mediation.igaworks.BuildConfig::class.java
        val sdkClass = AdPopcornSSPNativeAd::class.java
        if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(IGAWORKS_NATIVE_BANNER)) {
            Class.forName(mediationClass.name)
            Class.forName(sdkClass.name)
            true
        } else {
            false
        }
    } catch (throwable: Throwable) {
        BuzzLog.d("SdkIntegrationChecker", "IGAW_NATIVE is not integrated.")
        false
    }

    companion object {
        // SDKs that can run on the device's API level
        val POSSIBLE_SDK_FOR_BUILD_VERSION: Set<String> = LinkedHashSet<String>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                add(ADFIT_NATIVE)
                add(ADFIT_BANNER)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                add(FIVE_BANNER)
            }
            // The two IGAW keys are added with no API-level condition.
            add(IGAWORKS_NATIVE_BANNER)
            add(IGAWORKS_BANNER)
        }

        /**
         * These values are the keys stored in and looked up from POSSIBLE_SDK_FOR_BUILD_VERSION.
         */
        const val ADFIT_BANNER = "ADFIT"
        const val ADFIT_NATIVE = "ADFIT_NATIVE"
        const val FIVE_BANNER = "FIVE"
        const val IGAWORKS_BANNER = "IGAW_BANNER"
        const val IGAWORKS_NATIVE_BANNER = "IGAW_NATIVE"
    }
}
