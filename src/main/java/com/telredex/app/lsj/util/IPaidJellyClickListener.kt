/*
 * One callback that passes the product id of a clicked item.
 */
package com.telredex.app.lsj.util

interface IPaidJellyClickListener {
    fun paidJellyClick(productId: String)
}
