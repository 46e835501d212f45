/*
 * Serializable recipient address, phone numbers and shipping memo; only shippingMemo is a var, so
 * it is the one field that can change after creation.
 */
package com.telredex.app.lsj.data.models

import java.io.Serializable

data class Receiver(
    val address: String? = null,
    val addressDetail: String? = null,
    val name: String? = null,
    val phoneNumber1: String? = null,
    val phoneNumber2: String? = null,
    var shippingMemo: String? = null,
    val zipCode: String? = null)
    : Serializable
