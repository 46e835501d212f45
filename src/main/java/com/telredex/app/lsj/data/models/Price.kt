package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Per the field notes, currentPrice equals discountProductPrice for a discounted product and
 * notDiscountProductPrice otherwise; totalNotDiscountPrice sums original prices and
 * totalCurrentPrice sums current prices.
 */
data class Price(
    /** 할인 가격 있으면 즉 할인율이 적용된  */
    @SerializedName("discountProductPrice")
    val discountProductPrice: Int,
    /** 할인 적용 가격 없으면 기존 가격 그대로  */
    @SerializedName("notDiscountProductPrice")
    val notDiscountProductPrice: Int,
    /** 제품 기존 가격 합 (할인가격 적용 안 된 제품 기존 가격 포함)  */
    @SerializedName("totalNotDiscountPrice")
    val totalNotDiscountPrice: Int,  //제품 기존 가격 합
    /** 주문 현재 제품 가격 합  */
    @SerializedName("totalCurrentPrice")
    val totalCurrentPrice: Int,
    /** 제품 현재 가격 : 할인 제품의 경우 할인가격, 기존 할인 x 가격 : 기존 가격 */
    @SerializedName("currentPrice")
    val currentPrice: Int,
)
