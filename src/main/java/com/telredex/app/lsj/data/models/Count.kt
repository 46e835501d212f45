/*
 * Counts per order status, each a nullable Int defaulting to null, so an absent JSON key stays
 * distinguishable from a real zero.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class Count(
    @SerializedName("allDelivery")
    val allDelivery: Int? = null,

    @SerializedName("deliveryComplete")
    val deliveryComplete: Int? = null,

    @SerializedName("paymentComplete")
    val paymentComplete: Int? = null,

    @SerializedName("purchaseConfirmation")
    val purchaseConfirmation: Int? = null,

    @SerializedName("shipping")
    val shipping: Int? = null
)
