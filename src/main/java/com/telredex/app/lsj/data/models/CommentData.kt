/*
 * Pairs comments with comment replies; unlike sibling models, neither is nullable or defaulted.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CommentData(
    @SerializedName("comments")
    val comments: Comments,
    @SerializedName("commentReplies")
    val commentReplies: Comments,
)
