/*
 * Carries a user token together with a name, phone number and email, all mutable.
 */
package com.telredex.app.lsj.data.models

data class EditCustomerInfoRequest(
    var userToken: String,
    var userName: String,
    var userPhoneNumber: String,
    var userEmail: String
)
