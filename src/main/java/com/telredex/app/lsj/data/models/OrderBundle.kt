/*
 * Groups one manufacturer's order products with a shipping fee that can be reassigned; it has no
 * SerializedName, so Gson uses the property names as keys.
 */
package com.telredex.app.lsj.data.models

import java.io.Serializable

data class OrderBundle(
    val manufacturerId: String? = null,
    val orderProducts: List<OrderProduct>? = null,
    var shippingFee: Int
) : Serializable
