/*
 * Carries the approved order as Gson maps it from JSON: its id, approval time as a string, amount
 * and order name.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PaymentAllowOrderData(
	@SerializedName("orderId")
	val orderId: String,					// 주문번호
	@SerializedName("approvedAt")
	val approvedAt: String,
	@SerializedName("amount")
	val amount: Amount,
	@SerializedName("orderName")
	val orderName: String
)
