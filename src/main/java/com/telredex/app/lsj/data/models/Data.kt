/*
 * Carries the "surl" string from JSON, which is null when the key is missing.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("surl")
    val surl: String? = null
)
