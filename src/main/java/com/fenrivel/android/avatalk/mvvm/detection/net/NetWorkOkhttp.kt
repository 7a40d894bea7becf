/*
 * Performs one OkHttp request to the given URL so that the attached traffic interceptor and
 * per-call event listener factory can observe it. Apart from the start marker, no output is
 * written here directly. The response body is read in full and discarded, and any throwable is
 * swallowed without being reported.
 */
package com.fenrivel.android.avatalk.mvvm.detection.net

import com.fenrivel.android.avatalk.base.utils.TrafficInterceptor
import com.fenrivel.android.avatalk.mvvm.detection.handler.NetEventListener
import com.fenrivel.android.avatalk.mvvm.detection.handler.NetWorkLogHandler
import okhttp3.OkHttpClient
import okhttp3.Request

class NetWorkOkhttp(
    val host: String,
    val sendCount: Int = 1
) :Runnable {

    override fun run() {
        try {
            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("\n====okhttp detection start====\n")

            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(TrafficInterceptor())
                .eventListenerFactory(NetEventListener.FACTORY)
                .build()
            val request: Request = Request.Builder().url(host).build()
            okHttpClient.newCall(request).execute().body?.string()
        }catch (e : Throwable){

        }
    }
}
