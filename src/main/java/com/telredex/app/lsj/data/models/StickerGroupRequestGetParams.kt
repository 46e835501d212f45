/*
 * Innermost layer, carrying one optional req string under key req.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerGroupRequestGetParams(
    @SerializedName("req")
    val req: String? = null
)
