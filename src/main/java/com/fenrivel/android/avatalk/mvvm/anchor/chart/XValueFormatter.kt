/*
 * Turns an axis value, read as seconds since the epoch, into a month.day label; negative values
 * and formatting errors give an empty label.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import java.util.Date

class XValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        if (value < 0) {
            return ""
        }
        return try {
            // Multiplying by 1000 turns seconds into the milliseconds that Date expects.
            TimeUtils.getTime(
                Date((value * 1000).toLong()),
                "MM.dd"
            )
        } catch (t: Throwable) {
            LogUtils.printStackTrace(t)
            ""
        }
    }
}
