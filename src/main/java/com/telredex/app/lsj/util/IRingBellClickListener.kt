/*
 * Callbacks for picking a sort value and editing one RingBellData item.
 */
package com.telredex.app.lsj.util

import com.telredex.app.lsj.data.models.RingBellData

interface IRingBellClickListener {
    fun selectSortListener(sort: String)
    fun editClickListener(item: RingBellData)
}
