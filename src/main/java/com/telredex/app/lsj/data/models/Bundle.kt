/*
 * Gson-mapped group of order products, where every field defaults to null, which also gives Kotlin
 * a no-arg constructor that Gson uses.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class Bundle(
    @SerializedName("canPurchase")
    val canPurchase: Boolean? = null,
    @SerializedName("defaultShippingFee")
    val defaultShippingFee: Int? = null,
    @SerializedName("manufacturerId")
    val manufacturerId: String? = null,
    @SerializedName("orderProducts")
    val orderProducts: List<CalculateOrderProduct>? = null
)
