/*
 * Value record with id, title, item type, order and purchase fields; only elements and thumbnail
 * lack default values.
 */
package com.telredex.app.kakaobulider.httpmethod

data class AssetVO(
    val id : Int = 0,
    val title : String = "",
    val itemType : String = "",
    val order : Int = 0,
    val purchased : Boolean = true,
    val jellies : Int = 0,
    val elements : List<elements>,
    val thumbnail : String,
)
