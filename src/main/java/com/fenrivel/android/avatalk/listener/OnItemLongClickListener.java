/*
 * Reports a long press on a RecyclerView item, with its position and message view.
 */
package com.fenrivel.android.avatalk.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder view, int pos, View messageItem);
}
