/*
 * Formats activity start and end times, given in seconds, into display strings whose field order
 * depends on whether LanguageUtil reports English. getPlayTime compares the year, month and day of
 * a Conf's start and end on a default-time-zone Calendar and passes both dates to one of four
 * private formatters. Each formatter builds new SimpleDateFormat instances with Locale.US. The
 * other helpers format a single date, turn a time of day into a 12-hour string, choose the AM/PM
 * resource and read the system 12/24-hour setting.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.utils

import android.content.Context
import android.provider.Settings
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ActivityDateUtils {

    /**
     * English patterns put the time before month/day, and only the full pattern adds the year.
     */
    val EnglishPatternAll = "hh:mm aa MM/dd/yyyy"
    val EnglishPattern_hhmm_mm_dd = "hh:mm aa MM/dd"
    val EnglishPattern_hhmm = "hh:mm aa"
    val EnglishPattern_mmddyyyy = "MM/dd/yyyy"


    /**
     * Non-English patterns put the day before the month, and the full pattern puts the date before
     * the time.
     */
    val AribicPatternAll = "dd/MM/yyyy hh:mm aa"
    val AribicPattern_hhmm_mm_dd = "dd/MM hh:mm aa"
    val AribicPattern_hhmm = "hh:mm aa"
    val AribicPattern_mmddyyyy = "dd/MM/yyyy"

    /**
     * getYMd uses this pattern in both language branches.
     */
    val yyyymmdd = "yyyy-MM-dd"
    /**
     * 获取时间：
     * - 同年、同月、同日：12:00 PM 07/11 - 02:00 PM
     * - 同年，同月，不同日：12:00 PM 07/11 - 02:00 PM 07/12
     * - 同年，不同月: 12:00 PM 07/11 - 02:00 PM 08/12
     * - 不同年: 12:00 PM 07/11/2023 - 02:00 PM 07/12/2024
     */
    fun getPlayTime(item: Conf, followBySystem: Boolean = false): String {
        // start_time and end_time are seconds, so multiplying by 1000 gives the milliseconds that
        // Date expects; 1,700,000,000 becomes 1,700,000,000,000.
        val startDate = Date(item.start_time * 1000)
        val endDate = Date(item.end_time * 1000)

        // One Calendar is reused, so the start fields must be read before its time is reset to the
        // end date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDate.time
        val startYear = calendar[Calendar.YEAR]
        val startMonth: Int = calendar.get(Calendar.MONTH)
        val startDay: Int = calendar.get(Calendar.DAY_OF_MONTH)

        calendar.timeInMillis = endDate.time
        val endYear = calendar[Calendar.YEAR]
        val endMonth: Int = calendar.get(Calendar.MONTH)
        val endDay: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // The year is compared first, so 07/11/2023 to 07/11/2024 goes to notSameYear even though
        // the month and day match.
        if (startYear == endYear) {
            if (startMonth == endMonth) {
                if (startDay == endDay) { // 同年，同月，同日
                    return sameDate(startDate, endDate)
                } else {//同年，同月，不同日
                    return notSameDate(startDate, endDate)
                }
            } else { // 同年，不同月
                return notSameMonth(startDate, endDate)
            }
        } else { // 不同年
            return notSameYear(startDate, endDate)
        }
    }

    private fun notSameYear(
        startDate: Date,
        endDate: Date
    ): String {
        var dateResult1 = ""
        if (LanguageUtil.getInstance().isEnglish) {
            dateResult1 =
                SimpleDateFormat(EnglishPatternAll, Locale.US).format(startDate) +
                        " - " +
                        SimpleDateFormat(EnglishPatternAll, Locale.US).format(endDate)
        } else {
            // In the non-English branch the end date comes first and the start date second, the
            // reverse of the English branch; all four formatters use this ordering.
            dateResult1 =
                SimpleDateFormat(AribicPatternAll, Locale.US).format(endDate) +
                        " - " +
                        SimpleDateFormat(AribicPatternAll, Locale.US).format(startDate)
        }
        return dateResult1
    }

    private fun notSameMonth(
        startDate: Date,
        endDate: Date
    ): String {
        var dateResult1 = ""
        if (LanguageUtil.getInstance().isEnglish) {
            dateResult1 =
                SimpleDateFormat(EnglishPattern_hhmm_mm_dd, Locale.US).format(startDate) +
                        " - " +
                        SimpleDateFormat(EnglishPattern_hhmm_mm_dd, Locale.US).format(endDate)
        } else {
            dateResult1 =
                SimpleDateFormat(AribicPattern_hhmm_mm_dd, Locale.US).format(endDate) +
                        " - " +
                        SimpleDateFormat(AribicPattern_hhmm_mm_dd, Locale.US).format(startDate)
        }
        return dateResult1
    }

    private fun notSameDate(
        startDate: Date,
        endDate: Date
    ): String {
        var dateResult1 = ""
        if (LanguageUtil.getInstance().isEnglish) {
            dateResult1 =
                SimpleDateFormat(EnglishPattern_hhmm_mm_dd, Locale.US).format(startDate) +
                        " - " +
                        SimpleDateFormat(EnglishPattern_hhmm_mm_dd, Locale.US).format(endDate)
        } else {
            dateResult1 =
                SimpleDateFormat(AribicPattern_hhmm_mm_dd, Locale.US).format(endDate) +
                        " - " +
                        SimpleDateFormat(AribicPattern_hhmm_mm_dd, Locale.US).format(startDate)
        }
        return dateResult1
    }

    private fun sameDate(
        startDate: Date,
        endDate: Date
    ): String {
        var dateResult1 = ""
        if (LanguageUtil.getInstance().isEnglish) {
            // Only the start carries month/day because the day is shared, giving "12:00 PM 07/11 -
            // 02:00 PM".
            dateResult1 =
                SimpleDateFormat(EnglishPattern_hhmm_mm_dd, Locale.US).format(startDate) +
                        " - " +
                        SimpleDateFormat(EnglishPattern_hhmm, Locale.US).format(endDate)
        } else {
            dateResult1 =
                SimpleDateFormat(AribicPattern_hhmm, Locale.US).format(endDate) +
                        " - " +
                        SimpleDateFormat(AribicPattern_hhmm_mm_dd, Locale.US).format(startDate)
        }
        return dateResult1
    }

    /**
     * selectDate is in milliseconds and goes straight to format, whereas getYMd takes seconds.
     */
    fun getYearMonthDay(selectDate: Long) : String {
        var dateResult1 = ""
        if (LanguageUtil.getInstance().isEnglish) {
            dateResult1 =
                SimpleDateFormat(EnglishPattern_mmddyyyy, Locale.US).format(selectDate)
        } else {
            dateResult1 =
                SimpleDateFormat(AribicPattern_mmddyyyy, Locale.US).format(selectDate)
        }
        return dateResult1
    }

    fun getYMd(selectDate: Long?) : String {
        // A null timestamp gives an empty string instead of a date.
        if (selectDate==null)return  ""
        var dateResult1 = ""
        if (LanguageUtil.getInstance().isEnglish) {
            dateResult1 =
                SimpleDateFormat(yyyymmdd, Locale.US).format(selectDate*1000)
        } else {
            dateResult1 =
                SimpleDateFormat(yyyymmdd, Locale.US).format(selectDate*1000)
        }
        return dateResult1
    }

    /**
     * Reads selectTime as milliseconds into a day and returns a zero-padded 12-hour string;
     * 49,500,000 ms is 49,500 s and 825 min, which gives hour 13 and minute 45 and so "01:45" plus
     * the PM string, while leftover seconds are dropped.
     */
    fun getTimeStr(selectTime: Long): String{
        var diff = selectTime / 1000
        var min: Long = 0
        var hour: Long = 0
        if (diff >= 60) {
            min = diff / 60
            diff %= 60
        }
        if (min >= 60) {
            hour = min / 60
            min %= 60
        }
        // AM/PM is picked from the 24-hour value before conversion: 12 stays 12 and is PM, and 0
        // becomes 12 and is AM.
        val ampm = if (hour>=12) ResourcesUtils.getString(R.string.activity_notice_pm) else ResourcesUtils.getString(R.string.activity_notice_am)
        hour = if (hour > 12) {
            hour - 12
        } else if (hour == 0L) {
            12L
        } else {
            hour
        }
        return "${if (hour < 10) "0${hour}" else "$hour"}:${if (min < 10) "0$min" else "$min"} $ampm"
    }

    fun getPMorAM(hour: Int): String {
        return if (hour >= 12) {
            ResourcesUtils.getString(R.string.activity_notice_pm)
        } else {
            ResourcesUtils.getString(R.string.activity_notice_am)
        }
    }

    fun is24Hour() : Boolean {
        val time_12_24 = Settings.System.getString(
            BaseApp.context.contentResolver,
            Settings.System.TIME_12_24
        )

        // If the setting is unset the string is null and the result is false; only the exact value
        // "24" gives true.
        return time_12_24 == "24"
    }
}
