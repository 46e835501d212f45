/*
 * User contact details and token, all nullable; Serializable, so instances can go through Java
 * object serialization.
 */
package com.telredex.app.lsj.data.models

import java.io.Serializable

data class PurchaseUser(
    val email: String? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val userToken: String? = null)
    : Serializable
