/*
 * ViewHolder subtype of the sealed base, used for header rows.
 */
package com.fenrivel.android.avatalk.base

import android.view.View

class HeaderBindingViewHolder(itemView: View) : BaseBindingViewHolder(itemView)
