/*
 * Holds one payment cancellation: the tid, the cancel amount with its tax-free and VAT parts, and
 * order, bundle and user identifiers.
 */
package com.telredex.app.lsj.data.models

data class PaymentCancelRequest(
    val tid: String,
    val cancelAmount: Int,
    val cancelTaxFreeAmount: Int,
    val cancelVatAmount: Int,
    val payload: String,
    val orderProductId : String,
    val bundleId : String,
    val orderId : String,
    val userToken : String
)
