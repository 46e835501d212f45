/*
 * Holds an optional Result read from the JSON key "result".
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class RejectData(
    @SerializedName("result")
    val result: Result? = null)
