/*
 * Wraps exactly one Destination under the JSON key changeDestination.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditDestinationData(
    @SerializedName("changeDestination")
    val changeDestination: Destination
) : Serializable
