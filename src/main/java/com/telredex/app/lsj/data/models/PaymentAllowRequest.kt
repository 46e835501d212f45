/*
 * Holds the fields sent to approve a payment, named for JSON by @SerializedName; because it is
 * Serializable, it can also be written to a Java object stream.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentAllowRequest(
	@SerializedName("tid")
	val tid: String,
	@SerializedName("orderId")
	val orderId: String,					// 주문번호
	@SerializedName("userToken")
	val userToken: String,
	@SerializedName("pgToken")
	val pgToken: String,					// 결제 고유 키
	@SerializedName("payload")
	val payload: String,					// 페이로드
	@SerializedName("totalAmount")
	val totalAmount: Int,					// 결제할 가격
) : Serializable
