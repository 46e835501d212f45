/*
 * One entry of the StickerGroupResponse data list. Gson maps five snake_case JSON keys onto
 * camelCase properties.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String that defaults to null, so any value, capacity included, arrives
 * as text or null.
 */
data class StickerGroupResponseData(
    @SerializedName("capacity") val capacity: String? = null,
    @SerializedName("stamp_gr_cd") val stampGrCd: String? = null,
    @SerializedName("stamp_gr_idx") val stampGrIdx: String? = null,
    @SerializedName("stamp_gr_img") val stampGrImg: String? = null,
    @SerializedName("stamp_gr_nm") val stampGrNm: String? = null
)
