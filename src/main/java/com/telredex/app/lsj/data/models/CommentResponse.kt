/*
 * Pairs an integer code with a CommentData payload read from the JSON key "data".
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CommentResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val commentData: CommentData
)
