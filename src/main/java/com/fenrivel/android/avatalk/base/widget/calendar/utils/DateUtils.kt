package com.fenrivel.android.avatalk.base.widget.calendar.utils

import java.util.Calendar

/**
 * Calendar-day comparisons of times in milliseconds, in the device's time zone.
 */
object DateUtils {

    /** Whether both times fall on the same calendar day. */
    @JvmStatic
    fun isSomeDay(time1: Long, time2: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = time1 }
        val b = Calendar.getInstance().apply { timeInMillis = time2 }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isToday(time: Long): Boolean = isSomeDay(time, System.currentTimeMillis())

    @JvmStatic
    fun isYesterday(time: Long): Boolean {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return isSomeDay(time, yesterday.timeInMillis)
    }
}
