/*
 * Four nullable fields, all null by default, with no SerializedName annotations.
 */
package com.telredex.app.lsj.data.models

data class InAppProduct(
    val productId: Int? = null,
    val name: String? = null,
    val thumbNailUrl: String? = null,
    val marketProductId: String? = null
)
