/*
 * Maps a JSON page of Element items, a page number and three Boolean flags through Gson's field
 * names.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys absent from the JSON stay null.
 */
data class UserDesign(
	@field:SerializedName("currentPage")
	val currentPage: Int? = null,

	@field:SerializedName("elements")
	val elements: List<Element>? = null,

	@field:SerializedName("hasNext")
	val hasNext: Boolean? = null,

	@field:SerializedName("orderStatus")
	val orderStatus: Boolean? = null,

	@field:SerializedName("subscribeStatus")
	val subscribeStatus: Boolean? = null
)
