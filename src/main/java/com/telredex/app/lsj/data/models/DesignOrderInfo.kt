/*
 * Describes one design order, with its design, blank product, option lists and quantity, each
 * nullable and read from JSON.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so the option list elements must serialize as well.
 */
data class DesignOrderInfo(
    @SerializedName("blankProductId")
    val blankProductId: String? = null,
    @SerializedName("designColor")
    val designColor: String? = null,
    @SerializedName("designId")
    val designId: String? = null,
    @SerializedName("makeOptionIds")
    val makeOptionIds: List<MakeOptionId>? = null,
    @SerializedName("orderOptionIds")
    val orderOptionIds: List<OrderOptionId>? = null,
    @SerializedName("orderQuantity")
    val orderQuantity: Int? = null
): Serializable
