/*
 * Wrapper for a JSON object whose only key is calculate.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CalculateData(
    @SerializedName("calculate")
    val calculate: Calculate
)
