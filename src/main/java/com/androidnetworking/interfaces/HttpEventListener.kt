package com.androidnetworking.interfaces

import com.fenrivel.android.avatalk.base.utils.LogUtils
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * Logs how long each HTTP call takes, from its start to its end or failure.
 */
class HttpEventListener(private val callId: Long, private val startNanos: Long) : EventListener() {

    override fun callEnd(call: Call) {
        log(call, "end")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        log(call, "failed: ${ioe.message}")
    }

    private fun log(call: Call, what: String) {
        val tookMs = (System.nanoTime() - startNanos) / 1_000_000
        LogUtils.d(TAG, "#$callId ${call.request().url} $what after $tookMs ms")
    }

    companion object {
        private const val TAG = "HttpEventListener"
        private var nextCallId = 1L

        @JvmField
        val FACTORY: EventListener.Factory = EventListener.Factory {
            HttpEventListener(synchronized(this) { nextCallId++ }, System.nanoTime())
        }
    }
}
