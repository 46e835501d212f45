/*
 * Gson maps the reply's "count" object here; it stays null when absent.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PurchaseCountData(
    @SerializedName("count")
    val count: Count? = null
)
