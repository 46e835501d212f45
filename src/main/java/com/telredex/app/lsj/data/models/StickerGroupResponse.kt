/*
 * Decoded group-list reply. Gson fills the "data" list and the "type" string, and each stays null
 * when its key is absent.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerGroupResponse(
    @SerializedName("data") val data: List<StickerGroupResponseData>? = null,
    @SerializedName("type") val type: String? = null
)
