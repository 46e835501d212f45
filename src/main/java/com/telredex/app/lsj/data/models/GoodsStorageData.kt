/*
 * Holds the userDesign object from a storage list reply, which is null when the JSON lacks it.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class GoodsStorageData(
    @SerializedName("userDesign")
    val userDesign: UserDesign? = null
)
