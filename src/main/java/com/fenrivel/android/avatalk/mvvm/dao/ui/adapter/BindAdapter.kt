/*
 * Lets a layout attach a click listener through the bindQuickClick attribute; a null listener
 * still installs a handler that does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.dao.ui.adapter

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["bindQuickClick"], requireAll = false)
fun bindQuickClick(view: View, bindQuickClick: View.OnClickListener? = null) {
    view.setOnClickListener {
        bindQuickClick?.onClick(it)
    }
}
