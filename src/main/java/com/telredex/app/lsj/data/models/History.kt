/*
 * Order history summary from JSON, giving per-status counts for delivery and for exchange or
 * refund, plus an optional list of order groups.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only orderGroups is nullable with a default; every count is a plain Int that the constructor
 * requires.
 */
data class History(
    @SerializedName("allDelivery")
    val allDelivery: Int,
    @SerializedName("deliveryComplete")
    val deliveryComplete: Int,
    @SerializedName("orderGroups")
    val orderGroups: List<OrderGroup>? = null,
    @SerializedName("paymentComplete")
    val paymentComplete: Int,
    @SerializedName("purchaseConfirmation")
    val purchaseConfirmation: Int,
    @SerializedName("shipping")
    val shipping: Int,
    @SerializedName("allExchangeRefund")
    val allExchangeRefund: Int,
    @SerializedName("exchange")
    val exchange: Int,
    @SerializedName("exchangeComplete")
    val exchangeComplete: Int,
    @SerializedName("refund")
    val refund: Int,
    @SerializedName("refundComplete")
    val refundComplete: Int
)
