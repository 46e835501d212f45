/*
 * Option parsed from JSON with non-null sale flag, price, name and id; Gson may still leave
 * missing keys null despite these types.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderOption(

	@SerializedName("sale")
	val sale: Boolean,
	
	@SerializedName("price")
	val price: Int,

	@SerializedName("name")
	val name: String,

	@SerializedName("optionId")
	val optionId: String
) : Serializable
