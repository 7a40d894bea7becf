/*
 * Parcelable start/end pair whose getters derive the elapsed span, clamped to zero, as raw
 * milliseconds or as seconds text.
 */
package com.fenrivel.android.model_library.model.trace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecordModel(
    /**
     * 开始时间
     */
    var s: Long,
    /**
     * 结束时间
     */
    var e: Long
) : Parcelable {

    /**
     * 计算耗时
     */
    val durationTimeStr: String
        get() {
            val duration = if (e - s >= 0) (e - s) else 0L
            // For example, s = 1000 and e = 3456 give 2456, then 2.456F, shown as "2.46s"; e
            // before s gives "0.00s".
            val timeCost = duration / 1000F
            return try {
                // The format uses the default locale, so the decimal separator can be a comma.
                val formattedNumber = String.format("%.2f", timeCost)
                "${formattedNumber}s"
            } catch (e: Exception) {
                e.printStackTrace()
                "${timeCost}s"
            }
        }

    val durationTime: Long
        get() {
            val duration = if (e - s >= 0) (e - s) else 0L
            return duration
        }
}
