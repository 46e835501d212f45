/*
 * Holds one nullable code and is Serializable, so Java serialization can write it.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MakeOptionId(
    @SerializedName("code")
    val code: String? = null

) : Serializable
