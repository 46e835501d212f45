/*
 * Holds order and order-product ids with two reason texts, each read by Gson from its annotated
 * JSON key.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null.
 */
data class Result(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("orderProductId")
    val orderProductId: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("rejectReason")
    val rejectReason: String? = null
)
