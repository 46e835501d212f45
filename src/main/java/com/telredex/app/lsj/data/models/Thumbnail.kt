/*
 * Three optional strings read from the JSON keys w1200, w480 and w720, each null when missing.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName("w1200") val w1200: String? = null,
    @SerializedName("w480") val w480: String? = null,
    @SerializedName("w720") val w720: String? = null
)
