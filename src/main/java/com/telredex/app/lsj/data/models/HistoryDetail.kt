/*
 * Gson reads one order JSON object into this class: order id and creation time, buyer and receiver
 * contact and address fields, a shipping memo, a products list and three amounts. Each text field
 * and the list are nullable and default to null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * price, shippingFee and totalPrice have no default, so the class has no no-arg constructor; Gson
 * then creates it without calling a constructor, and a missing amount is left at 0.
 */
data class HistoryDetail(

    @SerializedName("createAt")
    val createAt: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("paymentType")
    val paymentType: String? = null,

    @SerializedName("products")
    val products: List<Product?>? = null,

    @SerializedName("purchaseEmail")
    val purchaseEmail: String? = null,

    @SerializedName("purchaseName")
    val purchaseName: String? = null,

    @SerializedName("purchasePhoneNumber")
    val purchasePhoneNumber: String? = null,

    @SerializedName("receiverAddress")
    val receiverAddress: String? = null,

    @SerializedName("receiverAddressDetail")
    val receiverAddressDetail: String? = null,

    @SerializedName("receiverName")
    val receiverName: String? = null,

    @SerializedName("receiverPhoneNumber1")
    val receiverPhoneNumber1: String? = null,

    @SerializedName("receiverZipCode")
    val receiverZipCode: String? = null,

    @SerializedName("shippingMemo")
    val shippingMemo: String? = null,

    @SerializedName("price")
    val price: Int,

    @SerializedName("shippingFee")
    val shippingFee: Int,

    @SerializedName("totalPrice")
    val totalPrice: Int

)
