/*
 * Value record of a tag whose fields, order values included, are all strings defaulting to empty.
 */
package com.telredex.app.kakaobulider.httpmethod

data class RecommendTags(
    val id : String = "",
    val tagType : String = "",
    val t_title : String = "",
    val order : String = "",
    val moreViewOrder : String = "",
    val platform : String = ""
)
