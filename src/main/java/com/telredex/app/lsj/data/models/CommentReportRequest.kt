/*
 * Carries a report's code, free-text reason and reporter; each is nullable, defaults to null, and
 * serializes under its own name.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CommentReportRequest(
    @SerializedName("etcReason") val etcReason: String? = null,
    @SerializedName("reportCd") val reportCd: String? = null,
    @SerializedName("reporter") val reporter: String? = null
)
