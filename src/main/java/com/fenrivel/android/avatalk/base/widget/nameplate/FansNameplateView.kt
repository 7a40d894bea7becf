/*
 * Shows a fan-group name as a text label with a capped width and passes taps on that label to an
 * action the caller supplies; the label is inflated at construction, so either method can be
 * called afterwards.
 */
package com.fenrivel.android.avatalk.base.widget.nameplate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.widget.databinding.ViewFansNameplateLayoutBinding

class FansNameplateView : RelativeLayout {
    private val binding = ViewFansNameplateLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * A null or empty name returns before the label is touched, so the earlier text and width
     * stay. Otherwise the dp cap, 77.5 unless given, is converted to pixels for maxWidth.
     */
    fun bindDataToView(name: String?, maxWidthDp: Float = 77.5f) {
        if (name.isNullOrEmpty()) {
            return
        }

        binding.tvLabel.text = name
        binding.tvLabel.maxWidth = DisplayUtils.dp2px(maxWidthDp)
    }

    fun bindFansNameClick(click: () -> Unit) {
        binding.tvLabel.clickWithTrigger {
            click()
        }
    }
}
