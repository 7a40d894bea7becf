/*
 * Extension helpers on Long that turn second-based timestamps into milliseconds and format
 * durations and ratios as display strings. audioTimeFormatMs rounds milliseconds to whole seconds
 * and hands the result to audioTimeFormat; both return "00:00" for negative input.
 */
package com.fenrivel.android.model_library.ext

import kotlin.math.roundToLong

/**
 * 校验 时间戳
 */
fun Long.checkTimeMillis() =
    if (this > 0 && this.toString().length <= 10) {
        // Positive values of ten digits or fewer are taken as seconds, so 1700000000 becomes
        // 1700000000000; zero, negatives and longer values are returned unchanged.
        this * 1000
    } else
        this

/**
 * 毫秒转分秒
 */
fun Long.audioTimeFormatMs(): String {
    if (this < 0L) {
        return "00:00"
    }

    //分秒
    return (this / 1000.0f).roundToLong().audioTimeFormat()
}

/**
 * 秒转分秒
 */
fun Long.audioTimeFormat(): String {
    if (this < 0L) {
        return "00:00"
    }

    //秒
    //两位不够补零
    val hour = this / 3600L
    // Example: 3725 gives hour 1, remainder 125, minutes 2 and seconds 5, so "01:02:05"; the hour
    // part is left out when it is zero, so 125 gives "02:05".
    val andSecond = this.mod(3600L)
    val author = andSecond / 60L
    val second = andSecond.mod(60L)
    var result = ""
    if (hour > 0L)
        result += if (hour < 10L) ("0$hour:") else "$hour:"
    result += if (author < 10L) ("0$author:") else "$author:"
    result += if (second < 10L) ("0$second") else second.toString()
    return result
}

fun Long.percentFormat(total: Long?): String {
    if (total == null || total == 0L) {
        return ""
    }
    // The percentage is truncated, not rounded: 1 of 3 gives "33%", and a value above total gives
    // more than 100%.
    val per = this.toFloat() / total.toFloat()
    if (per < 0f) {
        return "0%"
    }
    return "${(per * 100).toInt()}%"
}
