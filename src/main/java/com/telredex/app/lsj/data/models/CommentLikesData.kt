/*
 * Nests the liked list under the commentLikedList JSON key, null if absent.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CommentLikesData(
    @SerializedName("commentLikedList")
    val commentLikedList: CommentLikedList? = null
)
