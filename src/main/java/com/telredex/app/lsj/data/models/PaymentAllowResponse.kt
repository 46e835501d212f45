/*
 * Maps the approval reply: a status code plus the PaymentAllowOrder found under data.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PaymentAllowResponse(
    @SerializedName("code")
    val code: Int,                          // 상태코드
    @SerializedName("data")
    val data: PaymentAllowOrder,            // 결제 데이터
)
