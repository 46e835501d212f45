/*
 * Option record whose fields are all nullable and default to null, unlike OrderOption, which holds
 * the same data with required fields.
 */
package com.telredex.app.lsj.data.models

import java.io.Serializable

data class OrderMakeOption(
    val optionId: String? = null,
    val name: String? = null,
    val price: Int? = null,
    val sale: Boolean? = null
) : Serializable
