/*
 * Gson maps the integer "code" and the "data" object, whose "ready" entry holds ReadyData.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PaymentReadyResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: PaymentReadyData
)
