/*
 * Gson-mapped order summary with id, name, amount and quantity, and Serializable for Java
 * serialization; the fields are non-null in Kotlin, but Gson does not enforce that when a JSON key
 * is missing.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Order(

	@SerializedName("orderId")
	val orderId: String,

	@SerializedName("orderName")
	val orderName: String,

	@SerializedName("totalAmount")
	val totalAmount: Int,

	@SerializedName("totalQuantity")
	val totalQuantity: Int
) : Serializable
