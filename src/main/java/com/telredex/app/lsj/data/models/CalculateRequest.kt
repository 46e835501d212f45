/*
 * Pairs design order entries with a user token under Gson keys, and is Java Serializable.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CalculateRequest(
    @SerializedName("designOrderInfo")
    val designOrderInfo: List<DesignOrderInfo>? = null,
    @SerializedName("userToken")
    val userToken: String? = null
) : Serializable
