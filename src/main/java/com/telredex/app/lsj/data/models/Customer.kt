/*
 * Nullable contact fields mapped from JSON; implementing Serializable lets an instance be written
 * with Java object serialization.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Customer(
    @SerializedName("userEmail")
    val userEmail: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("userPhoneNumber")
    val userPhoneNumber: String? = null
): Serializable
