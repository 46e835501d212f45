/*
 * Serializable response envelope pairing a non-null Int "code" with the RegisterDestinationData
 * read from "data".
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RegisterDestinationResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val destinationData: RegisterDestinationData)
    : Serializable
