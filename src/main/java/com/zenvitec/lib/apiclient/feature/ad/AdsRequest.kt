/*
 * Holds the parameters of an ad request sent to the /v3/ads path, with each property tagged by the
 * parameter key it maps to. Constructor values are fixed once the request is built, while cursor
 * and isMockResponse can be set afterwards.
 */
package com.zenvitec.lib.apiclient.feature.ad

import com.zenvitec.lib.paramsbuilder.annotation.Key
import com.zenvitec.lib.paramsbuilder.annotation.Params

/**
 * adId, deviceName, locale, sessionKey, timezone, types and userAgent must always be given.
 * creativeSize defaults to 0, while every other optional value defaults to null.
 */
@Params(path = "/v3/ads")
data class AdsRequest(
    @Key("ad_id") val adId: String,
    @Key("birth_year") val birthYear: Int? = null,
    @Key("birthday") val birthday: String? = null,
    @Key("categories") val categories: String? = null,
    @Key("device_name") val deviceName: String,
    @Key("device_id") val deviceId: String? = null,
    @Key("os_version") val osVersion: String? = null,
    @Key("gender") val gender: String? = null,
    @Key("latitude") val latitude: String? = null,
    @Key("longitude") val longitude: String? = null,
    @Key("locale") val locale: String,
    @Key("mcc_mnc") val mccMnc: String? = null,
    @Key("membership_days") val membershipDays: Int? = null,
    @Key("network_type") val networkType: String? = null,
    @Key("relationship") val relationship: String? = null,
    @Key("sdk_version") val sdkVersion: Int? = null,
    @Key("session_key") val sessionKey: String,
    @Key("size") val size: Int? = null,
    @Key("target_fill") val targetFill: Int? = null,
    @Key("timezone") val timezone: String,
    @Key("types") val types: String,
    @Key("user_agent") val userAgent: String,
    @Key("unit_id") val unitId: String? = null,
    @Key("creative_size") val creativeSize: Int? = 0,
    @Key("app_version_code") val appVersionCode: Int? = null,
    @Key("app_version_name") val appVersionName: String? = null,
) {
    /**
     * Because it is declared in the body, it is left out of the data-class equals, hashCode,
     * toString and copy, so a copy starts with it null.
     */
    @Key("cursor")
    var cursor: String? = null

    /**
     * Like cursor, it stays null until assigned and is ignored by the generated data-class
     * members.
     */
    @Key("is_mock_response")
    var isMockResponse: Boolean? = null
}
