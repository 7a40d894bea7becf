/*
 * Measures download speed for mid-sized OkHttp responses. It times the call from before proceed
 * until the body is buffered, then divides header plus body bytes by the elapsed milliseconds. The
 * result is stored in NetManager, logged and reported to ThinkDataManager. Other responses pass
 * through unmeasured.
 */
package com.fenrivel.android.avatalk.base.utils

import android.os.SystemClock
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 速度计算器
 */
class SpeedTestInterceptor : Interceptor {

    companion object {
        const val TAG = "SpeedTestInterceptor"

        /**
         * byte 的单位
         */
        const val MIN = 50 * 1024

        /**
         * byte 的单位
         */
        const val MAX = 1024 * 1024
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime: Long = SystemClock.elapsedRealtime() //ms

        // Bodies in the counted size range are buffered here, so duration ends when the body
        // finishes downloading.
        val response = chain.proceed(request)
        response.body?.let { if (it.contentLength() in MIN + 1 until MAX) it.source().request(it.contentLength()) }
        val endTime: Long = SystemClock.elapsedRealtime() //ms
        val duration = endTime - startTime //ms

        val headerResponseSize = response.headers.byteCount()
        val bodyResponseSize = response.body?.contentLength() ?: 0L


        // Only declared lengths of 51201 to 1048575 bytes count, so an unknown length of -1 is
        // excluded. The check duration > 0 keeps the division off zero.
        if ((bodyResponseSize in MIN + 1 until MAX) && duration > 0) {
            // The speed is integer bytes per millisecond: 300 header bytes plus 102400 body bytes
            // in 200 ms gives 102700 / 200 = 513.
            val netSpeed = (headerResponseSize + bodyResponseSize) / duration
            NetManager.saveNetSpeed(netSpeed.toLong())
            LogUtils.i(TAG, "url: ${request.url}, size：${(headerResponseSize + bodyResponseSize) / 1024}KB, ${(headerResponseSize + bodyResponseSize) / duration}KB/s , duration : $duration ms")

            ThinkDataManager.getInstance().imgLoadReport(request.url.toString(), headerResponseSize + bodyResponseSize, duration)
        }

        return response
    }
}
