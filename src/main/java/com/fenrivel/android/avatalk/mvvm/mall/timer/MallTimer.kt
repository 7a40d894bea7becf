/*
 * A single shared ticker that, once started, calls onChange on every registered observer
 * immediately and then once a minute, on the background thread of a java.util.Timer. Lifecycle
 * events drive it: ON_START starts it, and ON_DESTROY drops all observers and cancels the timer so
 * that the next start schedules afresh.
 */
package com.fenrivel.android.avatalk.mvvm.mall.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class MallTimer private constructor() : LifecycleObserver {

    private var mTimer: Timer? = null

    /**
     * Prevents a repeated ON_START from scheduling a second repeating task; only removeAllListener
     * resets it.
     */
    private var isTiming = false

    /**
     * 每多久执行一次回调
     */
    private val mTimeStep: Long = 1000 * 60

    private val mObserverList: ArrayList<MallTimerObserver?> = ArrayList()

    /**
     * Duplicates are kept, so an observer added twice is called twice per tick, and removeObserver
     * drops only one copy.
     */
    fun addObserver(listener: MallTimerObserver) {
        synchronized(mObserverList) { mObserverList.add(listener) }
    }

    fun startTimer() {
        if (isTiming) {
            return
        }
        if (mTimer == null) {
            mTimer = Timer()
        }
        isTiming = true

        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Because the list is copied under the lock, callbacks can add or remove observers
                // without disturbing this loop.
                val observers = synchronized(mObserverList) { ArrayList(mObserverList) }
                if (observers.isNotEmpty()) {
                    for (observer in observers) {
                        observer?.onChange()
                    }
                }
            }
        }, 0, mTimeStep)
    }


    fun removeObserver(listener: MallTimerObserver?) {
        listener?.let {
            synchronized(mObserverList) {
                if (mObserverList.contains(listener)) {
                    mObserverList.remove(listener)
                }
            }
        }
    }

    companion object {
        val INSTANCE = MallTimer()
    }

    private fun removeAllListener() {
        synchronized(mObserverList) { mObserverList.clear() }
        // A cancelled Timer cannot schedule again, so it is discarded and startTimer creates a new
        // one.
        mTimer?.cancel()
        mTimer = null
        isTiming = false
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        startTimer()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeAllListener()
    }
}
