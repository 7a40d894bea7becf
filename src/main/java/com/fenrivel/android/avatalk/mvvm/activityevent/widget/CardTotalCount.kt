/*
 * Shows a total count in two mirrored containers, one for right-to-left layouts and one for
 * left-to-right, with only the one matching the view's layout direction visible. Assigning
 * totalCount writes the number into both text views and switches visibility. A click on either
 * container calls onCardTotalCountClick.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.databinding.WidgetCardTotalCountBinding

class CardTotalCount @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): RelativeLayout(context, attrs) {

    private var binding: WidgetCardTotalCountBinding? = null

    /**
     * Every assignment refreshes the UI, even when the value is unchanged; init never calls
     * updateUI, so the layout's own defaults show until the first assignment.
     */
    var totalCount: Int = 0
        set(value) {
            field = value
            updateUI()
        }

    /**
     * The callback is read when the click happens, so it can be set after construction.
     */
    var onCardTotalCountClick: (() -> Unit)? = null

    init {
        // The layout is inflated and attached to this view, and the binding wraps the result.
        binding = WidgetCardTotalCountBinding.bind(LayoutInflater.from(context).inflate(R.layout.widget_card_total_count, this, true))
        binding?.layoutContainerRtl?.clickWithTrigger {
            onCardTotalCountClick?.invoke()
        }
        binding?.layoutContainerLtr?.clickWithTrigger {
            onCardTotalCountClick?.invoke()
        }
    }

    private fun updateUI() {
        binding?.txtTotalCountLtr?.text = totalCount.toString()
        binding?.txtTotalCountRtl?.text = totalCount.toString()
        // A null binding or root makes this comparison false, so the left-to-right container is
        // shown.
        if (binding?.root?.isRtl() == true) {
            binding?.layoutContainerRtl?.visibility = View.VISIBLE
            binding?.layoutContainerLtr?.visibility = View.GONE
        } else {
            binding?.layoutContainerLtr?.visibility = View.VISIBLE
            binding?.layoutContainerRtl?.visibility = View.GONE
        }

    }
}
