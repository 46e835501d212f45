/*
 * One order's history entries together with its id and creation time, which stays a nullable
 * string exactly as received.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class OrderGroup(

	@SerializedName("histories")
	val histories: List<HistoryData>? = null,

	@SerializedName("orderId")
	val orderId: String?=null,

	@SerializedName("orderCreatedAt")
	val orderCreatedAt: String? = null
)
