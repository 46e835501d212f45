/*
 * Middle layer of the sticker request, holding only optional getParams.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class StickerGroupRequestData(
    @SerializedName("getParams")
    val getParams: StickerGroupRequestGetParams? = null
)
