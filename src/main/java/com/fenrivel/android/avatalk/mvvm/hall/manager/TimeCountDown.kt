/*
 * Counts down a given number of seconds in one-second steps. On each tick it gives an optional
 * listener an mm:ss string and the remaining whole seconds, then calls the listener's onFinish at
 * the end.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import android.os.CountDownTimer

/**
 * 倒计时工具类
 * @param sendTime 总时长(秒)
 */
class TimeCountDown(sendTime: Long, onTimeListener: OnTimeListener?) :
    CountDownTimer(sendTime * 1000, 1000L) {
    private val mOnTimeListener: OnTimeListener? = onTimeListener

    companion object {
        var FORMAT_MM_SS = "%02d:%02d"
    }

    /**
     * Minutes are not wrapped at 60: 3,700,000 ms is 3700 s, which gives seconds 40 and minutes
     * 61, so the listener receives "61:40" and 3700.
     */
    override fun onTick(time: Long) {
        var ms = time / 1000
        val scend = ms % 60
        ms /= 60
        val minute = ms
        ms /= 60
        val day = ms / 24
        val hour = ms % 24
        mOnTimeListener?.onTime(
            formatTime(minute.toInt(), scend.toInt()),
            minute.toInt() * 60 + scend.toInt()
        )
    }

    override fun onFinish() {
        mOnTimeListener?.onFinish()
        cancel()
    }

    /**
     * Pads each part to at least two digits; minute values longer than that stay as they are.
     */
    private fun formatTime(minute: Int, second: Int): String {
        var minuteStr = minute.toString()
        var scendStr = second.toString()
        if (minuteStr.length < 2) {
            minuteStr = "0" + minuteStr
        }
        if (scendStr.length < 2) {
            scendStr = "0" + scendStr
        }
        return "$minuteStr:$scendStr"
    }

    interface OnTimeListener {
        fun onTime(timeStr: String, second: Int)

        fun onFinish()
    }


}
