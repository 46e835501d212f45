/*
 * Holds five money figures, each kept as the String Gson reads from its JSON key, with no numeric
 * parsing.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("total")
    val total: String,
    @SerializedName("taxFree")
    val taxFree: String,
    @SerializedName("vat")
    val vat: String,
    @SerializedName("point")
    val point: String,
    @SerializedName("discount")
    val discount: String
)
