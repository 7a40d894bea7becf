/*
 * Callback for long presses on RecyclerView items; the holder and the view may be null.
 */
package com.fenrivel.android.albumlibrary.model

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface OnItemLongClickListener {
    fun onItemLongClick(holder: RecyclerView.ViewHolder?, position: Int, v: View?)
}
