/*
 * Gson target for the purchase count reply: a code plus PurchaseCountData, each nullable.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PurchaseCountResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: PurchaseCountData? = null,
)
