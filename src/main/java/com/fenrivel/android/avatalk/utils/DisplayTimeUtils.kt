/*
 * Turns a publish time in seconds since the epoch into a display string relative to now, in two
 * styles. formatTime gives "just published", minutes or hours, or an absolute date once a day has
 * passed. formatTime2 always gives a relative count of minutes, hours or days, never below 1. Both
 * read their strings through ResourcesUtils and return an empty string if anything throws before a
 * value is set.
 */
package com.fenrivel.android.avatalk.utils

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import java.text.SimpleDateFormat
import java.util.Locale

object DisplayTimeUtils {
    /**
     * 格式化发布时间，用于展示用户发布时间
     */
    fun formatTime(publish_time: Long): String {
        var mPublish_time = ""
        //当前时间，单位是秒
        val currentTime = System.currentTimeMillis() / 1000

        //发布时间和当前时间的差值
        var offsetTime: Long
        try {
            when {
                (currentTime - publish_time).also { offsetTime = it } < 60 -> {
                    mPublish_time = ResourcesUtils.getString(R.string.display_time_just_published)
                }
                // Covers 60 to 3599 seconds, using integer division; for example, 150 s gives 2.
                offsetTime < 60 * 60 -> {
                    val min = offsetTime / 60
                    mPublish_time =
                        ResourcesUtils.getString(R.string.display_time_minutes_ago, min.toString())
                    // The singular fix only changes strings that contain the English word
                    // "minutes"; other translations are left as they are.
                    if (min == 1.toLong()) {
                        mPublish_time = mPublish_time.replace("minutes", "minute")
                    }
                }
                // For a day or more, the seconds are turned into milliseconds and formatted in the
                // device's default time zone.
                offsetTime >= 60 * 60 * 24 -> {
                    val date = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm",
                        Locale.US
                    ).format(publish_time * 1000)
                    if (date != null) {
                        mPublish_time = date
                    }
                }
                else -> {
                    // Covers 3600 to 86399 seconds; for example, 7200 s gives 2.
                    val hour = offsetTime / 3600
                    mPublish_time =
                        ResourcesUtils.getString(R.string.display_time_hours_ago, hour.toString())
                    if (hour == 1.toLong()) {
                        mPublish_time = mPublish_time.replace("hours", "hour")
                    }
                }
            }
        } catch (e: Throwable) {
            // After an exception, the string returned is whatever was set before it, possibly
            // empty.
            LogUtils.printStackTrace(e)
        }
        return mPublish_time
    }

    /**
     * topic 展示时间
     */
    fun formatTime2(publish_time: Long): String {
        var mPublish_time = ""
        //当前时间，单位是秒
        val currentTime = System.currentTimeMillis() / 1000
        //发布时间和当前时间的差值
        try {
            // There is no "just now" case here: offsets under 60 s, including negative ones, give
            // minute 0, which is shown as "1".
            val offsetTime = currentTime - publish_time
            if (offsetTime < 60 * 60) {
                val min = offsetTime / 60
                mPublish_time =
                    ResourcesUtils.getString(R.string.topic_time_min_ago, if (min < 1) "1" else min.toString())
            } else if (offsetTime < 60 * 60 * 24) {
                val hour = offsetTime / 3600
                mPublish_time = ResourcesUtils.getString(
                        R.string.topic_time_hours_ago,
                        if (hour < 1) "1" else hour.toString()
                    )
            } else {
                // Whole days by integer division; for example, 90000 s gives 1.
                val day = offsetTime / (3600 * 24)
                mPublish_time = ResourcesUtils.getString(
                        R.string.topic_time_day_ago,
                        if (day < 1) "1" else day.toString()
                    )
            }
        } catch (ignore: Throwable) {
        }
        return mPublish_time
    }
}
