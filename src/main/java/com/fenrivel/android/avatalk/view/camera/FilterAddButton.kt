/*
 * Inflates widget_filter_add_button directly into itself as a RelativeLayout and adds no behavior.
 * The JvmOverloads constructor lets both XML and code create it.
 */
package com.fenrivel.android.avatalk.view.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R

/**
 * desc: 添加按钮
 */
class FilterAddButton@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_filter_add_button,this,true)
    }
}
