package com.fenrivel.android.avatalk.base.widget.calendar.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers of the calendar.
 */
object TimeUtil {

    /** The time formatted with [pattern] (English digits). */
    @JvmStatic
    fun dateText(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(time))

    /** The date parsed with [pattern], null when it does not parse. */
    @JvmStatic
    fun parse(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(text)
        } catch (e: Exception) {
            null
        }
    }

    /** Today, [months] months back (the start of a "last months" range). */
    @JvmStatic
    fun getPreDate(months: Int): Date =
        Calendar.getInstance().apply { add(Calendar.MONTH, -months) }.time

    /** Midnight at the start of the day of [date]. */
    @JvmStatic
    fun dayStart(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
