/*
 * Maps a paged comment result with hasNext, totalCount and two OutBoundSearchComment lists, of
 * which only outBoundSearchComment is nullable and defaults to null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class Comments(
    @SerializedName("hasNext") val hasNext: Boolean,
    @SerializedName("outBoundSearchComment") val outBoundSearchComment: List<OutBoundSearchComment>? = null,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("searchCommentReplies") val searchCommentReplies: List<OutBoundSearchComment>
)
