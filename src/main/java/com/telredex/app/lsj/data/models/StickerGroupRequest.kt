/*
 * Outer request: a type string and data, which nests getParams and req.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerGroupRequest(
    @SerializedName("data")
    val `data`: StickerGroupRequestData? = null,
    @SerializedName("type")
    val type: String? = null
)
