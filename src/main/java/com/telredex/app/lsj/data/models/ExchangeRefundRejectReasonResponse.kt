/*
 * Response envelope for reject reasons, where code and data stay null when the JSON omits them.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class ExchangeRefundRejectReasonResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: RejectData? = null
)
