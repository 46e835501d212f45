/*
 * Response envelope where Gson maps the "code" and "data" keys, and either one may be null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryResponse(
  @SerializedName("code")
  val code: Int? = null,
  @SerializedName("data")
  val data: PurchaseHistoryData? = null)
