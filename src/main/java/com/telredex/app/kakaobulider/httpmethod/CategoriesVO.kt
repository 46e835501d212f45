/*
 * Value record of a category's id, title and sort order, all with defaults.
 */
package com.telredex.app.kakaobulider.httpmethod

data class CategoriesVO(
    val id : Int = 0,
    val title : String = "",
    val order : Int = 0
)
