/*
 * ViewHolder subtype of the sealed base, used for item rows.
 */
package com.fenrivel.android.avatalk.base

import android.view.View

class ItemBindingViewHolder(itemView: View) : BaseBindingViewHolder(itemView)
