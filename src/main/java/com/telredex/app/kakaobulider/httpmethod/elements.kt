/*
 * Bundles color strings, an order number and file paths; every field defaults to an empty string
 * or zero.
 */
package com.telredex.app.kakaobulider.httpmethod

data class elements(
    val textColor1: String = "",
    val textColor2: String = "",
    val backgroundColor1: String= "",
    val backgroundColor2: String = "",
    val backgroundColor3: String = "",
    val backgroundColor4: String = "",
    val order: Int = 0,
    val filePath: String = "",
    val thumbnail: String = ""
)
