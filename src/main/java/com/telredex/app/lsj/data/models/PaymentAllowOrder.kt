/*
 * Wraps the order data found under the JSON key paymentAllow.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PaymentAllowOrder(
	@SerializedName("paymentAllow")
	val allowData: PaymentAllowOrderData
)
