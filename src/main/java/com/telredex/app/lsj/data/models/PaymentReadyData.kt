/*
 * Wraps the ReadyData that Gson reads from the JSON key "ready".
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PaymentReadyData(
    @SerializedName("ready")
    val readyData: ReadyData
)
