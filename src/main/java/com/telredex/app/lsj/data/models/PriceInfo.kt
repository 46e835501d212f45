/*
 * Gson fills a price summary: the current total, the summed blank-product prices, one blank
 * product's id, name and unit price, a discount price and a discount flag.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only the product id and name may be null; the JSON key "discount" fills discountStatus, so the
 * Kotlin name differs from the wire name.
 */
data class PriceInfo(
    @SerializedName("totalCurrentPrice")
    val totalCurrentPrice: Int,
    @SerializedName("totalBlankProductPrice") //무인기기 판매 제품 가격 개개인 제품가격 총합
    val totalBlankProductPrice: Int,
    @SerializedName("blankProductId")
    val blankProductId: String? = null,
    @SerializedName("blankProductName")
    val blankProductName: String? = null,
    @SerializedName("blankProductPrice")
    val blankProductPrice: Int,      // 제품 하나 가격
    @SerializedName("discountPrice")
    val discountPrice: Int,
    @SerializedName("discount")
    val discountStatus: Boolean,
)
