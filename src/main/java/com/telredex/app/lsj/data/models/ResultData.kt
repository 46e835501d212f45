/*
 * Wraps one optional message string, which is null when not given.
 */
package com.telredex.app.lsj.data.models

data class ResultData(
    val message: String? = null
)
