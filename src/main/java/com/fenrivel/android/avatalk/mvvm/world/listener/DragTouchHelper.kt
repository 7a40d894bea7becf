package com.fenrivel.android.avatalk.mvvm.world.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag to reorder and swipe to remove for a grid of photos; the listener (the adapter) moves or
 * removes the item in its data and decides whether a move is allowed.
 */
class DragTouchHelper(private val listener: OnItemPositionListener) : ItemTouchHelper.Callback() {

    interface OnItemPositionListener {
        fun onItemSwap(srcPosition: Int, targetPosition: Int): Boolean

        fun onItemMoved(position: Int)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return listener.onItemSwap(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onItemMoved(viewHolder.adapterPosition)
    }
}
