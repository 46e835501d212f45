/*
 * Lets a row's drag handle ask the screen to start dragging that row.
 */
package com.telredex.app.chat

import androidx.recyclerview.widget.RecyclerView

interface ItemDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
