/*
 * Gson maps the reply's "historyDetail" object here; null when the key is absent.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PurchaseDetailData(
    @SerializedName("historyDetail")
    val historyDetail: HistoryDetail? = null
)
