/*
 * Holds a comment writer's Gson-mapped nick, image URL, index, platform and followed flag.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class SearchCommentLiked(
    @SerializedName("followed")
    var followed: Boolean? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("nick")
    val nick: String? = null,
    @SerializedName("writer")
    val writer: String? = null,
    @SerializedName("writerIdx")
    val writerIdx: Int? = null,
    @SerializedName("platform")
    val platform: String? = null
)
