/*
 * Paged liked-comment results: the entries, a hasNext flag for more pages, and a total count.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CommentLikedList(
    @SerializedName("hasNext")
    val hasNext: Boolean? = null,
    @SerializedName("searchCommentLiked")
    val searchCommentLiked: List<SearchCommentLiked>? = null,
    @SerializedName("totalCount")
    val totalCount: Int? = null
)
