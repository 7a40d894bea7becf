package com.fenrivel.android.avatalk.manager

import android.os.Handler
import android.os.Looper
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.ui.music.MusicUtils

class MusicScanManager {
    private val delayRunnable: Runnable

    private var complete = false

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    var onScanCompleteListener: (() -> Unit)? = null

    companion object {
        private val instance: MusicScanManager = Holder.holder

        fun getInstance() = instance

        const val MIN_CALLBACK_DELAY = 300L
    }


    init {
        // Fires the listener only if the scan callback has already arrived
        delayRunnable = Runnable {
            LogUtils.d("MusicScanManager delayRunnable callback")
            if (complete) {
                LogUtils.d("MusicScanManager delayRunnable complete")
                onScanCompleteListener?.invoke()
            }
            complete = true
        }
    }

    /**
     * Calls onScanCompleteListener only after both the scan callback and the MIN_CALLBACK_DELAY
     * timer have fired, whichever is last, so it never fires sooner than 300 ms after this call.
     */
    fun startScan() {
        // Reset so that each scan waits for both events again.
        complete = false
        val context = WecoModule.context
        MusicUtils.sendBroadcastScanFile(context) { _, _ ->
            LogUtils.d("MusicScanManager sendBroadcastScanFile callback")
            // Runs second only when the timer already fired; posting moves this check and the
            // listener call onto the main looper, the same thread as the timer.
            mHandler.post {
                if (complete) {
                    LogUtils.d("MusicScanManager sendBroadcastScanFile complete")
                    onScanCompleteListener?.invoke()
                }
                complete = true
            }
        }
        mHandler.removeCallbacks(delayRunnable)
        mHandler.postDelayed(delayRunnable, MIN_CALLBACK_DELAY)
    }

    private object Holder {
        val holder = MusicScanManager()
    }
}
