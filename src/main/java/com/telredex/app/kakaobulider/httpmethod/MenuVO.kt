/*
 * Value record of a menu's id, title, icon and order, all with defaults.
 */
package com.telredex.app.kakaobulider.httpmethod

data class MenuVO(
    val id : Int = 0,
    val title : String = "",
    val icon : String = "",
    val order : Int = 0
)
