/*
 * Plain value holder pairing an integer type with image and price strings.
 */
package com.telredex.app.kakaobulider.data

data class AssetData(
    val type: Int,
    val img: String,
    val price: String
)
