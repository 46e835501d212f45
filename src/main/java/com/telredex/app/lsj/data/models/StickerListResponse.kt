/*
 * Decoded sticker-list reply with the same data-plus-type shape as StickerGroupResponse, listing
 * StickerListResponseData entries.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerListResponse(
    @SerializedName("data") val data: List<StickerListResponseData>? = null,
    @SerializedName("type") val type: String? = null
)
