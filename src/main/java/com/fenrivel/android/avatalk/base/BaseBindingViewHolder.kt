/*
 * Sealed ViewHolder base, so its subclasses must be in this package and module.
 */
package com.fenrivel.android.avatalk.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
