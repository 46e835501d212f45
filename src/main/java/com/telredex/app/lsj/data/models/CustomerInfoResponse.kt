/*
 * Pairs a response code with customer data; any key missing from the JSON leaves its field null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CustomerInfoResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: CustomerData? = null
)
