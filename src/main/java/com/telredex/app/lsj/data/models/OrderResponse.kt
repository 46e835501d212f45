/*
 * Gson maps the JSON code and data keys here; missing keys stay null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("code")
    val code:Int? = null,
    @SerializedName("data")
    val data: OrderData? = null
)
