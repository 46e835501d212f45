/*
 * Wraps one background image string, which is empty when none is given.
 */
package com.telredex.app.kakaobulider.httpmethod

data class UserBackgroundVO(
    val backgroundImage: String = ""
)
