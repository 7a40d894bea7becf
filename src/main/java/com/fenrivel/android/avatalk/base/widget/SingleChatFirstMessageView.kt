/*
 * Shows a title and a summary through a data binding. Setting either property pushes both values
 * into the binding again.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.widget.databinding.WidgetSingleChatFirstMessageBinding

class SingleChatFirstMessageView : ConstraintLayout {

    private var binding: WidgetSingleChatFirstMessageBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = WidgetSingleChatFirstMessageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Property initializers run before this constructor body, so the binding receives the
        // initial empty strings here.
        updateUI()
    }

    var title: String? = ""
        set(value) {
            field = value
            updateUI()
        }

    var summary: String? = ""
        set(value) {
            field = value
            updateUI()
        }

    private fun updateUI() {
        binding?.title = title
        binding?.summary = summary
    }
}
