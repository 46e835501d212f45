/*
 * Groups a user token with name, phone and email, all non-null.
 */
package com.telredex.app.lsj.data.models

data class SaveCustomerInfoRequest(
    var userToken: String,
    var userName: String,
    var userPhoneNumber: String,
    var userEmail: String
)
