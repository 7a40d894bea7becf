/*
 * Plain view holder for an admin-list row; the adapter looks up each child view by id on itemView.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HallAdminViewHolder internal constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView)
