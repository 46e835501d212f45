/*
 * Wraps a single optional Order read from the JSON key "order".
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class OrderData(

	@SerializedName("order")
	val order: Order? = null
)
