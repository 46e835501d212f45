/*
 * Customer-service request body of five required strings, with order and product IDs held as text.
 */
package com.telredex.app.lsj.data.models

data class CsUploadRequest(
    val userId: String,
    val orderId: String,
    val orderProductId: String,
    val requestType: String,
    val reason: String
)
