/*
 * Gson target for the purchase detail reply: a code plus PurchaseDetailData, each nullable.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PurchaseDetailResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: PurchaseDetailData? = null,
)
