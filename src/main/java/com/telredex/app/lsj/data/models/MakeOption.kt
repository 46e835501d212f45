/*
 * Gson maps the code, name, price and saleStatus JSON keys onto these nullable fields, and a key
 * that is absent stays null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class MakeOption(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("saleStatus")
    val saleStatus: Boolean? = null

)
