/*
 * Formats dates, timestamps and second counts into display strings for the chat UI. The two
 * message-time methods read today's day-of-year and year from a fresh Calendar before pointing it
 * at the given date, then choose a pattern by comparing them. The other methods are stand-alone
 * conversions, each building a new SimpleDateFormat per call.
 */
package com.fenrivel.android.im.uikit.util

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间相关辅助类
 *
 */
object DateTimeUtil {
    private const val minute = (60 * 1000).toLong() // 1分钟
    private const val hour = 60 * minute // 1小时
    private const val day = 24 * hour // 1天
    /**
     * A month is fixed at 31 days, so year works out to 372 days.
     */
    private const val month = 31 * day // 月
    private const val year = 12 * month // 年

    /**
     * 此方法在调用 SimpleDateFormat 的 format 的时候会有开销
     */
    fun getLobbyTimeFormatText(date: Date?): String? {
        var foramtText: String? = null
        if (date == null) {
            return foramtText
        }
        val calendar = Calendar.getInstance()
        // Today's values must be read before calendar.time is replaced with the argument, since
        // the same Calendar is reused.
        val today = calendar[Calendar.DAY_OF_YEAR]
        val thisYear = calendar[Calendar.YEAR]
        calendar.time = date
        val dateYear = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_YEAR]
        // Dates in an earlier year show the full date. A date on today's day-of-year shows only
        // the time. Anything else in this or a later year shows month/day plus time.
        foramtText = if (dateYear < thisYear) {
            val sdfUS = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            sdfUS.format(date)
        } else if (today == day) {
            val sdfUS = SimpleDateFormat("HH:mm", Locale.US)
            sdfUS.format(date)
        } else {
            val sdfUS = SimpleDateFormat("MM/dd HH:mm", Locale.US)
            sdfUS.format(date)
        }
        return foramtText
    }

    /**
     * 消息时间：当天显示 时:分，昨天显示 昨天 时:分，更早显示 月 日(, 年) hh:mm:ss
     */
    fun getTimeFormatText(date: Date?): String? {
        if (date == null) return null

        val calendar = Calendar.getInstance()
        val today = calendar[Calendar.DAY_OF_YEAR]
        val thisYear = calendar[Calendar.YEAR]
        calendar.time = date
        val dateYear = calendar[Calendar.YEAR]
        val dateDay = calendar[Calendar.DAY_OF_YEAR]
        val dateMinute = calendar[Calendar.MINUTE]
        // 15:23
        val hourStr = calendar[Calendar.HOUR_OF_DAY]
        // Builds H:mm by hand: the hour is not padded but minutes below 10 are, so 9 h 5 min gives
        // 9:05.
        var hour = (hourStr).toString() + ":"
        hour =
            if (dateMinute < 10) "$hour" + "0" + dateMinute else "$hour" + dateMinute
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        return if (today == dateDay && thisYear == dateYear) {
            hour
        } else {
            val context = IMUIKit.appContext
            // This is a difference of days-of-year, meaningful only when the years match, which
            // each branch below also checks. A date in another year falls through to the pattern
            // that includes the year.
            val distanceOfDays = today - dateDay // 相距天数
            if (distanceOfDays == 1 && thisYear == dateYear) {
                //昨天 15:23
                ResourcesUtils.getStr(R.string.yesterday) + " " + hour
            } else if (distanceOfDays > 1 && thisYear == dateYear) {
                //Aug 27, 03:56:30 PM
                SimpleDateFormat("MMM d, hh:mm:ss a",Locale.US).format(date)
            } else {
                //Aug 27, 2021 03:23:00 PM
                SimpleDateFormat("MMM d, yyyy hh:mm:ss a",Locale.US).format(date)
            }
        }
    }

    /**
     * 将毫秒加一天后格式化为 yyyy-MM-dd HH:mm
     */
    fun formatMsToDate(millisecond: Long): String {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // Adds one day (86,400,000 ms) before formatting, so an input of 0 prints the epoch plus
        // one day in the device's time zone.
        return simpleDateFormat.format(Date(millisecond + day))
    }

    fun formatSeconds(timeSeconds: Long): String {
        var time = "" + timeSeconds
        // Up to 60 seconds returns the bare number, and up to 60 minutes gives minutes:seconds.
        // Beyond that it gives hours:m:s, with a day count in front once hours reach a multiple of
        // 24 or exceed 24. No field is zero-padded, e.g. 3725 gives 1:2:5 and 90000 (25 h) gives 1
        // 1:0:0.
        if (timeSeconds <= 60) {
            //timeSeconds <= 60
            time = "$timeSeconds"
        } else if (timeSeconds / 60 <= 60) {
            //minutes <= 60
            val seconds = timeSeconds % 60
            val minutes = timeSeconds / 60
            time = "$minutes:$seconds"
        } else {
            val seconds = timeSeconds % 60
            val minutes = timeSeconds / 60
            val m = minutes % 60
            val hours = minutes / 60
            time = "$hours:$m:$seconds"
            if (hours % 24 == 0L) {
                time = "${hours / 24} 0:$m:$seconds"
            } else if (hours > 24) {
                time = "${hours / 24} ${(hours % 24)}:$m:$seconds"
            }
        }
        return time
    }

    /**
     * Zero-pads every field to two digits and adds an hour field only when hours are positive,
     * e.g. 75 gives 01:15 and 3725 gives 01:02:05.
     */
    fun formatSecondsTo00(timeSeconds: Int): String {
        var time = ""
        val seconds = timeSeconds % 60
        val minutes = timeSeconds / 60
        if (minutes > 0) {
            val m = minutes % 60
            val hours = minutes / 60
            if (hours > 0) {
                time = (if (hours >= 10) "" else "0") + "$hours" + ":"
                time += if (m >= 10) "$m" else "0$m"
                time += ":"
                time += if (seconds >= 10) "$seconds" else "0$seconds"
            } else {
                time = if (m >= 10) "$m" else "0$m"
                time += ":"
                time += if (seconds >= 10) "$seconds" else "0$seconds"
            }
        } else {
            time = "00:"
            time += if (seconds >= 10) "$seconds" else "0$seconds"
        }
        return time
    }
    fun getStringToDate(dateString: String?, pattern: String?): Long {
        val dateFormat = SimpleDateFormat(pattern)
        // Defaults to now, so a string that fails to parse returns the current time in
        // milliseconds instead of throwing.
        var date = Date()
        try {
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date.time
    }


}
