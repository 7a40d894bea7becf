/*
 * Compound view that inflates the add-button layout into itself; FilterMultiPicAdapter sizes it
 * and wires the click on its tvAddButton child.
 */
package com.fenrivel.android.albumlibrary.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.albumlibrary.R

class FilterAddButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_filter_add_button, this, true)
    }
}
