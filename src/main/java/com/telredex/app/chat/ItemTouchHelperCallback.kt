package com.telredex.app.chat

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets chat rows be dragged up and down to reorder and swiped sideways to remove, passing both to
 * the adapter's ItemActionListener.
 */
class ItemTouchHelperCallback(private val listener: ItemActionListener) : ItemTouchHelper.Callback() {

    /**
     * Rows can only be dragged up or down. A swipe toward either the start or the end removes the
     * row, so right-to-left layouts behave the same.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    /**
     * Returning true accepts the move, so ItemTouchHelper keeps dragging from the target slot. The
     * listener has to have reordered its data by then.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        listener.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onItemSwiped(viewHolder.adapterPosition)
    }
}
