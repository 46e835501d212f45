/*
 * Top-level storage list reply with a status code and a GoodsStorageData payload, either of which
 * may be null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class GoodsStorageListResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: GoodsStorageData? = null
)
