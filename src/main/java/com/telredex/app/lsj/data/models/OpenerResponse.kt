/*
 * Gson model of a response carrying an optional numeric code and optional Data payload.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class OpenerResponse(

	@SerializedName("code")
	val code: Int? = null,

	@SerializedName("data")
	val data: Data? = null,
)
