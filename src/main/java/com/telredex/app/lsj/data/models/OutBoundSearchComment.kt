/*
 * Holds one comment as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName; contents, mention and stampUrl may be null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class OutBoundSearchComment(
    @SerializedName("contents")
    val contents: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imgUrl")
    val imgUrl: String,
    @SerializedName("lastModifiedAt")
    val lastModifiedAt: Long,
    @SerializedName("likedByMyself")
    var likedByMyself: Boolean,
    @SerializedName("likedCount")
    var likedCount: Int,
    @SerializedName("mention")
    val mention: String? = null,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("repliesCount")
    val repliesCount: Int,
    @SerializedName("stampUrl")
    val stampUrl: String? = null,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("writer")
    val writer: String,
    @SerializedName("writerIdx")
    val writerIdx: Int,
    var repliesPage: Int = 0
)
