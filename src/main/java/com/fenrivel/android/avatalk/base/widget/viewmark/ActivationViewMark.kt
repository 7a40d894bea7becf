/*
 * Shows the activity level as a number badge whose icon is chosen by ten-point band. It extends
 * BaseViewMark, so the shared setValue sets the number, the outlined text and the visibility
 * before the icon is picked here.
 */
package com.fenrivel.android.avatalk.base.widget.viewmark

import android.content.Context
import android.util.AttributeSet
import com.fenrivel.android.avatalk.base.ext.setGrayImageResource
import com.fenrivel.android.avatalk.widget.R

/**
 * 活跃度
 */
class ActivationViewMark @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseViewMark(context, attrs, defStyleAttr) {

    override fun setValue(value: Int, is_mine_tab: Boolean) {
        super.setValue(value, is_mine_tab)

        // Zero matches no band in the when below, so the 1–9 drawable passed to
        // setGrayImageResource here is the icon that stays for zero.
        if (value == 0) {
            icon?.setGrayImageResource(R.drawable.ic_active_level_small_1_9)
        }

        // Bands are ten wide and inclusive, so 47 picks the 40–49 drawable and 250 picks the 100
        // drawable. Negative values fall to the empty else and keep whatever icon was set before.
        when (value) {
            in 1..9 -> icon?.setImageResource(R.drawable.ic_active_level_small_1_9)
            in 10..19 -> icon?.setImageResource(R.drawable.ic_active_level_small_10_19)
            in 20..29 -> icon?.setImageResource(R.drawable.ic_active_level_small_20_29)
            in 30..39 -> icon?.setImageResource(R.drawable.ic_active_level_small_30_39)
            in 40..49 -> icon?.setImageResource(R.drawable.ic_active_level_small_40_49)
            in 50..59 -> icon?.setImageResource(R.drawable.ic_active_level_small_50_59)
            in 60..69 -> icon?.setImageResource(R.drawable.ic_active_level_small_60_69)
            in 70..79 -> icon?.setImageResource(R.drawable.ic_active_level_small_70_79)
            in 80..89 -> icon?.setImageResource(R.drawable.ic_active_level_small_80_89)
            in 90..99 -> icon?.setImageResource(R.drawable.ic_active_level_small_90_99)
            in 100..Int.MAX_VALUE -> icon?.setImageResource(R.drawable.ic_active_level_small_100)
            else -> {

            }
        }
    }

}
