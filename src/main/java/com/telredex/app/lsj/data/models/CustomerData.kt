/*
 * Wraps one optional Customer, read by Gson from the "customer" key.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class CustomerData(
    @SerializedName("customer")
    var customer: Customer? = null
)
