/*
 * A chart marker view that shows the highlighted entry's date and y value, with an optional suffix
 * and an icon that can be hidden.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.databinding.ViewDiamondMarkBinding
import java.util.Date

class ChartTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Appended directly to the y value with no separator.
     */
    var suffix = ""

    private val binding: ViewDiamondMarkBinding by ViewGroupViewBinding(
        ViewDiamondMarkBinding::class.java,
        LayoutInflater.from(context)
    )

    var showIcon: Boolean = true
        set(value) {
            field = value
            // The icon's visibility follows every assignment; false hides it.
            binding.icon.isVisible = showIcon
        }

    init {
        inflate(context, R.layout.view_diamond_mark, this)
    }

    fun setValueContent(e: Entry?, highlight: Highlight?) {
        // A null entry returns early and leaves the previous date and value on screen.
        if (e == null) return
        val time = runCatching {
            // The entry's data is read as seconds and multiplied by 1000 to get milliseconds for
            // Date. For example, 86400 becomes 86400000. If the data is null or not numeric,
            // toLong throws, and the date text becomes an empty string.
            TimeUtils.getTime(Date(e.data.toString().toLong() * 1000), TimeUtils.DATE_FORMAT_YYYY_MM_DD)
        }.getOrDefault("")
        binding.date?.text = time
        // For y = 12.0 and suffix "%", this shows "12.0%".
        binding.value?.text = e.y.toString() + suffix
    }

}
