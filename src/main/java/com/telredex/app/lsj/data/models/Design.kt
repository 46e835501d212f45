/*
 * Maps one design record's JSON keys to nullable fields, so callers must check every value,
 * including the sale and transparency flags, before use.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so renaming a property does not change which key Gson
 * reads.
 */
data class Design(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("designColor")
    val designColor: String? = null,
    @SerializedName("designId")
    val designId: String? = null,
    @SerializedName("designName")
    val designName: String? = null,
    @SerializedName("designThumbnailUrl")
    val designThumbnailUrl: String? = null,
    @SerializedName("payload")
    val payload: String? = null,
    @SerializedName("sale")
    val sale: Boolean? = null,
    @SerializedName("sourceOrigin")
    val sourceOrigin: String? = null,
    @SerializedName("transparency")
    val transparency: Boolean? = null,
    @SerializedName("w1200")
    val w1200: String? = null,
    @SerializedName("w480")
    val w480: String? = null,
    @SerializedName("w720")
    val w720: String? = null
)
