/*
 * Innermost request values: "req" and "stamp_gr_cd", the same key that group entries carry.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerListRequestGetParams(
    @SerializedName("req") val req: String? = null,
    @SerializedName("stamp_gr_cd") val stampGrCd: String? = null
)
