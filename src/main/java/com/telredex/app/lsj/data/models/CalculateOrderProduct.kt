/*
 * Holds one product of an order price calculation as Gson reads it from JSON: the blank product's
 * details, its design, make and order options, quantity and price.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so a missing JSON key leaves its property null.
 */
data class CalculateOrderProduct(
    @SerializedName("blankProductId")
    val blankProductId: String? = null,
    @SerializedName("blankProductName")
    val blankProductName: String? = null,
    @SerializedName("blankProductSaleStatus")
    val blankProductSaleStatus: Boolean? = null,
    @SerializedName("blankProductThumbnail")
    val blankProductThumbnail: String? = null,
    @SerializedName("canPurchase")
    val canPurchase: Boolean? = null,
    @SerializedName("design")
    val design: Design? = null,
    @SerializedName("discountStatus")
    val discountStatus: Boolean? = null,
    @SerializedName("makeOptions")
    val makeOptions: List<MakeOption>? = null,
    @SerializedName("orderOptions")
    val orderOptions: List<OrderOption>? = null,
    @SerializedName("orderQuantity")
    val orderQuantity: Int? = null,
    @SerializedName("price")
    val price: Price? = null
)
