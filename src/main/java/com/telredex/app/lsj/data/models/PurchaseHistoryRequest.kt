/*
 * Pairs a user token with an order product status, both non-null strings.
 */
package com.telredex.app.lsj.data.models

data class PurchaseHistoryRequest(val userToken: String, val orderProductStatus: String)
