/*
 * Price totals from JSON: totalPrice, totalShippingFee, totalOverShippingFee and a
 * shippingFeeEvent flag, all required with no defaults and none Serializable.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class OrderPrice(

	@SerializedName("shippingFeeEvent")
	val shippingFeeEvent: Boolean,

	@SerializedName("totalOverShippingFee")
	val totalOverShippingFee: Int,

	@SerializedName("totalPrice")
	val totalPrice: Int,

	@SerializedName("totalShippingFee")
	val totalShippingFee: Int
)
