/*
 * Middle layer of the request, holding only the "getParams" object.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerListRequestData(
    @SerializedName("getParams") val getParams: StickerListRequestGetParams? = null
)
