/*
 * Receives the periodic tick from MallTimer, on its timer thread.
 */
package com.fenrivel.android.avatalk.mvvm.mall.timer

interface MallTimerObserver {
    fun onChange()
}
