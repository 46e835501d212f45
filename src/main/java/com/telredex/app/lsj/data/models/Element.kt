/*
 * Maps one product entry from JSON through Gson, keeping nested price and make-option data
 * alongside mutable local selection fields.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * isChecked and quantity lack SerializedName and are var, so they can be changed in place; built
 * in code they start at true and 1.
 */
data class Element(
    @SerializedName("blankProductSaleStatus")
    val blankProductSaleStatus: Boolean,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("designColor")
    val designColor: String? = null,
    @SerializedName("designKey")
    val designKey: String? = null,
    @SerializedName("lastModifiedDate")
    val lastModifiedDate: Int? = null,
    @SerializedName("makeOptionInfos")
    val makeOptionInfos: List<MakeOptionInfo>,
    @SerializedName("priceInfo")
    val priceInfo: PriceInfo,
    @SerializedName("thumbnail")
    val thumbnail: Thumbnail? = null,
    @SerializedName("title")
    val title: String? = null,
    var isChecked: Boolean = true,
    var quantity: Int = 1
)
