/*
 * A one-second CountDownTimer that passes the time left to an optional OnTimeListener as an
 * "mm:ss" string plus total seconds, and forwards the finish event.
 */
package com.fenrivel.android.avatalk.base.utils

import android.os.CountDownTimer

/**
 * 计时器
 *
 */
class TimeCountDown(sendTime: Long, private val mOnTimeListener: OnTimeListener?) : CountDownTimer((sendTime + 1) * 1000, 1000) {

    companion object {
        var FORMAT_MM_SS: String = "%02d:%02d"
    }


    /**
     * The timer runs sendTime + 1 seconds, so with sendTime 60 a tick at 60999 ms left truncates
     * to 60 s and shows as 01:00.
     */
    override fun onTick(millisUntilFinished: Long) {

        // 秒
        var second: Long = millisUntilFinished / 1000

        // 分
        var minute: Long = second / 60
        second %= 60

        // 时
        val hour = minute / 60

        //天
        val day = hour / 24
        val hourTime = hour % 24

        // Hours are counted into the minutes, so 3725 s remaining reports "62:05" and 3725.
        mOnTimeListener?.onTime(formatTime(minute.toInt(), second.toInt()), minute * 60 + second)
    }

    override fun onFinish() {
        mOnTimeListener?.onFinish()
        cancel()
    }

    /**
     * Pads each part to two digits with a leading zero; a three-digit minute count such as 125
     * stays as it is.
     */
    private fun formatTime(minutes: Int, seconds: Int): String {
        var minutes = minutes
        var seconds = seconds
        var minuteStr = minutes.toString()
        var secondStr = seconds.toString()
        if (minuteStr.length < 2) minuteStr = "0$minuteStr"
        if (secondStr.length < 2) secondStr = "0$secondStr"
        return "$minuteStr:$secondStr"
    }

    interface OnTimeListener {
        fun onTime(timeStr: String, second: Long)
        fun onFinish()
    }
}
