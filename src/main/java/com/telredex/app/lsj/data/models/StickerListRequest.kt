/*
 * Outer request envelope that pairs a "type" string with a nested data object; both may be null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerListRequest(
    @SerializedName("data") val data: StickerListRequestData? = null,
    @SerializedName("type") val type: String? = null
)
