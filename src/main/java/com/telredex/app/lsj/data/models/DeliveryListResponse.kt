/*
 * Pairs a response code with the delivery destinations; any missing key leaves its field null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class DeliveryListResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: DeliveryData? = null
)
