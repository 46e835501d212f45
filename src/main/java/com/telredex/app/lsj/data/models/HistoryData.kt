/*
 * Holds one order product record read from JSON by Gson, with each property bound to the key named
 * in its SerializedName annotation. The ids, the four Boolean flags and the status description,
 * tracking and invoice text are declared non-null. Names, date, price, quantity and both option
 * lists are nullable and default to null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all 19 properties, so two records are equal
 * only when every field matches, including both option lists.
 */
data class HistoryData(
    @SerializedName("bundleId") val bundleId: String,
    @SerializedName("tid") val tid: String,
    @SerializedName("blankProductName") val blankProductName: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("designName") val designName: String? = null,
    @SerializedName("designThumbnailUrl") val designThumbnailUrl: String? = null,
    @SerializedName("orderProductId") val orderProductId: String,
    @SerializedName("orderProductStatus") val orderProductStatus: String? = null,
    @SerializedName("totalPrice") val totalPrice: Int? = null,
    @SerializedName("quantity") val quantity: Int? = null,

    @SerializedName("purchaseCancel") val purchaseCancel: Boolean,
    @SerializedName("exchange") val exchange: Boolean,
    @SerializedName("refund") val refund: Boolean,
    @SerializedName("purchaseConfirm") val purchaseConfirm: Boolean,

    @SerializedName("orderProductStatusDescription") val orderProductStatusDescription: String,
    @SerializedName("trackingUrl") val trackingUrl: String,
    @SerializedName("invoiceNumber") val invoiceNumber: String,

    @SerializedName("orderOptions") val orderOptions: List<OrderOption>? = null,
    @SerializedName("makeOptions") val makeOptions: List<MakeOption>? = null
)
