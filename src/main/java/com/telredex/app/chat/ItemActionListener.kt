/*
 * Callbacks that carry drag and swipe results into the adapter's list.
 */
package com.telredex.app.chat

interface ItemActionListener {
    fun onItemMoved(from: Int, to: Int)
    fun onItemSwiped(position: Int)
}
