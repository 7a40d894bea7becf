/*
 * Countdown timer driven by a Handler bound to the looper of the thread that creates it. start
 * records a deadline from elapsedRealtime, which ignores wall-clock changes, and posts the first
 * message. Each message calls onTick with the remaining milliseconds and schedules the next one,
 * until onFinish runs at the deadline. cancel, start and message handling all lock on this object,
 * so a cancel cannot interleave with a tick. The duration is given in seconds and the interval in
 * milliseconds.
 */
package com.fenrivel.android.avatalk.utils

import android.os.Handler
import android.os.Message
import android.os.SystemClock

/**
 * ==============================
 * 描   述：时间比较长的倒计时
 * =============================
 */
abstract class LongTimeCountDown(var mSecondsInFuture: Long, var mCountdownInterval: Long) {
    /**
     * Checked at the start of each message, so a message already being dispatched stops once
     * cancel has run.
     */
    private var mCancelled = false
    private var mStopTimeInFuture: Long = 0

    @Synchronized
    fun cancel() {
        // The flag covers a message already taken from the queue; removeMessages drops those still
        // pending.
        mCancelled = true
        mHandler.removeMessages(MSG)
    }

    @Synchronized
    fun start(): LongTimeCountDown {
        // Clearing the flag lets a cancelled timer be started again.
        mCancelled = false
        // A zero or negative duration calls onFinish at once, on the caller's thread, with no
        // ticks.
        if (mSecondsInFuture <= 0) {
            onFinish()
            return this
        }
        // For example, 90 seconds sets the deadline 90000 ms after now.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mSecondsInFuture * 1000
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }


    /**
     * 倒计时结束回调
     */
    abstract fun onFinish()

    /**
     * 倒计时回调
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    abstract fun onTick(millisUntilFinished: Long)

    private val MSG = 1


    //noinspection HandlerLeak
    private val mHandler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                synchronized(this@LongTimeCountDown) {
                    if (mCancelled) {
                        return
                    }
                    val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
                    if (millisLeft <= 0) {
                        onFinish()
                    } else {
                        val lastTickStart =
                            SystemClock.elapsedRealtime()
                        onTick(millisLeft)

                        // take into account user's onTick taking time to execute
                        val lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart
                        // For the last partial interval, such as 400 ms left with a 1000 ms
                        // interval, it waits only the remaining time minus the tick's duration,
                        // then finishes.
                        if (millisLeft < mCountdownInterval) {
                            // just delay until done
                            val delay = millisLeft - lastTickDuration
                            sendMessageDelayed(obtainMessage(MSG), if (delay >= 0) delay else 0)
                        } else {
                            // If onTick overruns, missed ticks are skipped, not fired back to
                            // back. For example, with a 1000 ms interval and a 2500 ms tick, -1500
                            // becomes 500.
                            var msgDelay = mCountdownInterval - lastTickDuration
                            // onTick 耗时超过间隔时，跳过错过的间隔
                            while (msgDelay < 0) {
                                msgDelay += mCountdownInterval
                            }
                            sendMessageDelayed(obtainMessage(MSG), msgDelay)
                        }
                    }
                }
            }
        }
}
