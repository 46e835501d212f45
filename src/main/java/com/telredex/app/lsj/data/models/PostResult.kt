/*
 * Both fields are nullable and default to null, so a result can be built with either one left out.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class PostResult(
        @SerializedName("code") val code: Int? = null,
        @SerializedName("data") val data: ResultData? = null
)
