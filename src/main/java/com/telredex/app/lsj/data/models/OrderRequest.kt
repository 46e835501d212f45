/*
 * Holds an order submission; only shippingFeeEvent has no default, so every constructor call must
 * pass it.
 */
package com.telredex.app.lsj.data.models

import java.io.Serializable

data class OrderRequest(
    var bundles: List<OrderBundle>? = null,
    var purchaseUser: PurchaseUser? = null,
    var receiver: Receiver? = null,
    var totalAmount: Int? = null,
    var shippingFeeEvent: Boolean,
) : Serializable
