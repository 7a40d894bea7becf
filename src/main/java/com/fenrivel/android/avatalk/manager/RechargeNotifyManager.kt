/*
 * Keeps one process-wide list of recharge listeners and, when notifyAllListeners runs, calls each
 * in the order added on the caller's thread. All four list operations lock the same list while
 * they run.
 */
package com.fenrivel.android.avatalk.manager

import java.util.ArrayList

class RechargeNotifyManager private constructor() {

    interface OnRechargeListener {
        fun onRechargeSuccess()
    }

    private val listeners = ArrayList<OnRechargeListener>()

    fun notifyAllListeners() {
        synchronized(listeners) {
            listeners.forEach {
                it.onRechargeSuccess()
            }
        }
    }

    fun addListener(listener: OnRechargeListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: OnRechargeListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    fun clearListeners() {
        synchronized(listeners) {
            listeners.clear()
        }
    }

    companion object {
        /**
         * Renamed on the JVM so this getter does not clash with getInstance; both return the one
         * lazily built instance.
         */
        @get:JvmName("lazyInstance")
        val instance: RechargeNotifyManager by lazy { RechargeNotifyManager() }

        @JvmStatic
        fun getInstance(): RechargeNotifyManager = instance
    }
}
