/*
 * Gson-mapped wrapper of a result code and calculation data, both nullable.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CalculateResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val `data`: CalculateData? = null
)
