/*
 * Result code plus likes data; the JSON key data maps to the commentLikesData property.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CommentLikesResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val commentLikesData: CommentLikesData? = null
)
