/*
 * Serializable wrapper around the Destination read from the JSON key "registerDestination".
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RegisterDestinationData(
    @SerializedName("registerDestination")
    val registerDestination: Destination)
    : Serializable
