/*
 * Six required report fields with no SerializedName, so Gson keys equal the property names.
 */
package com.telredex.app.lsj.data.models

data class ContentReportRequest(
    val myToken: String,
    val itemId: Int,
    val itemType: String,
    val reportCd: String,
    val etcReason: String,
    val platform: String
)
