/*
 * One item of the StickerListResponse data list. Its stamp_gr_cd key is the one sent in
 * StickerListRequestGetParams and returned in group entries.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerListResponseData(
    @SerializedName("stamp_cd") val stampCd: String? = null,
    @SerializedName("stamp_gr_cd") val stampGrCd: String? = null,
    @SerializedName("stamp_idx") val stampIdx: String? = null,
    @SerializedName("stamp_img") val stampImg: String? = null,
    @SerializedName("stamp_nm") val stampNm: String? = null
)
