/*
 * Models a JSON reply that pairs an integer code with a data object holding one changed
 * Destination. The Kotlin property destinationData maps to the JSON key data.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditDestinationResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val destinationData: EditDestinationData
) : Serializable
