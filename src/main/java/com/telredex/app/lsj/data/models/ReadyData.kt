/*
 * Gson model for an object holding the Android and iOS app schemes, a creation time, a next
 * redirect URL and a tid, all as nullable strings.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * A key that is absent from the JSON leaves its field null.
 */
data class ReadyData(
    @SerializedName("androidAppScheme")
    val androidAppScheme: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("iosAppScheme")
    val iosAppScheme: String? = null,
    @SerializedName("nextRedirectAppUrl")
    val nextRedirectAppUrl: String? = null,
    @SerializedName("tid")
    val tid: String? = null)
