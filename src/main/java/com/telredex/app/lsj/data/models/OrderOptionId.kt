/*
 * Serializable holder for an optional string read from the JSON key "code".
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderOptionId(
    @SerializedName("code")
    val code: String? = null
): Serializable
