/*
 * Counts the bytes each OkHttp exchange sends and receives, headers plus bodies, and reports them
 * per URL to NetworkTrafficAnalysis under the constructor tag. To get the real received size, the
 * whole response body is read into memory first.
 */
package com.fenrivel.android.avatalk.base.utils

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 * 流量统计
 */
class TrafficInterceptor(val tag:String = "TrafficAnalysis_OKHttp") : Interceptor {

    companion object {
        const val TAG = "TrafficInterceptor"
    }

    private val set = mutableMapOf<String, Long>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //request-start
        var response = chain.proceed(request)

        //request headers byteCounts
        val headersSent = request.headers.byteCount()

        //request body contentLength
        val bodySent = request.body?.contentLength() ?: 0L

        //response-start
        //response-header byteCount
        val headersReceived = response.headers.byteCount()

        //response ByteArray
        val okhttpBody = response.body?.bytes()

        //response body ByteArray byteCount
        val bodyReceived = okhttpBody?.size?.toLong() ?: 0L

        //report data
        NetworkTrafficAnalysis.report(tag,
                request.url.toString(),
                headersReceived + bodyReceived,
                headersSent + bodySent)
        //response end

        // 重新构造这个响应包
        if (response.body != null) {
            // bytes() has already consumed the original body, so the response is rebuilt around
            // those bytes with the same content type. A null body is left alone and counted as 0
            // bytes.
            response = response.newBuilder()
                    .body(ResponseBody.create(response.body?.contentType(), okhttpBody ?: byteArrayOf()))
                    .build()
        }

        return response
    }

}
