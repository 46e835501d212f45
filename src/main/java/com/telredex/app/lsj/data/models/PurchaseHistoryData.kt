/*
 * Holds the History object that Gson reads from the JSON key "history".
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryData(
    @SerializedName("history")
    val history: History)
