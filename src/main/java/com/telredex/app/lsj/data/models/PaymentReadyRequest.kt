/*
 * Holds the order, user, item, quantity and amount fields for a payment-ready request, and
 * implementing Serializable lets Java serialization write it.
 */
package com.telredex.app.lsj.data.models

import java.io.Serializable

data class PaymentReadyRequest(
    val partnerOrderId: String,
    val partnerUserId: String,
    val itemName: String,
    val quantity: Int,
    val totalAmount: Int,
    val taxFreeAmount: Int
) : Serializable
