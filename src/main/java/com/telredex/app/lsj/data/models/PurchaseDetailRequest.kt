package com.telredex.app.lsj.data.models

data class PurchaseDetailRequest(
    val userToken: String,
    val orderId: String
)
