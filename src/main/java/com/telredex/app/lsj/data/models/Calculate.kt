/*
 * Lacks a no-arg constructor, so Gson allocates it without running one, and a missing key leaves
 * even a non-null field null.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class Calculate(
    @SerializedName("baseCustomer")
    val baseCustomer: Customer,
    @SerializedName("baseDestination")
    val baseDestination: Destination,
    @SerializedName("bundles")
    val bundles: List<Bundle>,
    @SerializedName("orderPrice")
    val orderPrice: OrderPrice? = null
)
