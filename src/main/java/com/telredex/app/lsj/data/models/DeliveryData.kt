/*
 * Holds the "destinations" list, where both the list and each entry may be null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class DeliveryData(
    @SerializedName("destinations")
    val destinations: List<Destination?>? = null
)
