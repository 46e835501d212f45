/*
 * Holds one shipping destination that Gson reads from or writes to JSON. It also implements Java
 * Serializable, so an instance can be written out as a byte stream.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except isChecked and userToken has an explicit JSON key. Those two fall back to
 * Gson's default, which uses the field name as the key. isChecked is the only property that can be
 * changed after construction.
 */
data class Destination(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("addressDetail")
    val addressDetail: String? = null,
    @SerializedName("baseDestination")
    val baseDestination: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phoneNumber1")
    val phoneNumber1: String? = null,
    @SerializedName("phoneNumber2")
    val phoneNumber2: String? = null,
    @SerializedName("shippingDstName")
    val shippingDstName: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("overShippingFee")
    val overShippingFee: Int,
    var isChecked: Boolean = false,
    val userToken: String
) : Serializable
