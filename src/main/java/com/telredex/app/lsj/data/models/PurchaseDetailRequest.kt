package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Asks for one order's purchase history detail, for the signed-in account.
 */
data class PurchaseDetailRequest(
    @SerializedName("userToken")
    val userToken: String,
    @SerializedName("orderId")
    val orderId: String
)
