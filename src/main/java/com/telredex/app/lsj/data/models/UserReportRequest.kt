/*
 * Groups a token, a report index and code, plus an optional etcReason, for one report.
 */
package com.telredex.app.lsj.data.models

data class UserReportRequest(
	val myToken: String,
	val reportIdx: String,
	val reportCd: String,
	val etcReason: String?
)
