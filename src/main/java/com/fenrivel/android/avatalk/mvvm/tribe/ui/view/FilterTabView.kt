/*
 * Wraps a view-bound filter tab layout in a LinearLayout and exposes one text property. Assigning
 * filterText stores the string and pushes it straight into the bound filterText view.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.databinding.ViewFilterTabLayoutBinding

class FilterTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding: ViewFilterTabLayoutBinding by ViewGroupViewBinding(ViewFilterTabLayoutBinding::class.java, LayoutInflater.from(getContext()))
    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_tab_layout, this, false)
    }
    /**
     * Starts empty, and the setter only runs on assignment, so the bound view keeps its layout
     * text until filterText is first set.
     */
    var filterText: String = ""
        set(value) {
            field = value
            binding.filterText.text = field
        }
}
