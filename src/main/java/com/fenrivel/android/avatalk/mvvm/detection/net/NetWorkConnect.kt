/*
 * Probes a URL with a plain HttpURLConnection and reports progress lines through the shared log
 * listener. It announces the target, reads the status code, and derives a round-trip time from the
 * sent and received timestamp headers. It reports success only for status 200. Any throwable is
 * reported by its message, and the connection is disconnected in finally whenever one was opened.
 */
package com.fenrivel.android.avatalk.mvvm.detection.net

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.detection.handler.NetWorkLogHandler
import java.net.HttpURLConnection
import java.net.URL

class NetWorkConnect(
    val domain: String
) : Runnable {
    override fun run() {
        var connection: HttpURLConnection? = null
        try {
            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("\n=====connect detection start====\nconnect to ${domain}\n")
            val url = URL(domain) // 创建 URL 对象
            connection = url.openConnection() as HttpURLConnection
            // Reading responseCode sends the request, so an unreachable host or a malformed URL is
            // reported from the catch block.
            val responseCode: Int = connection.responseCode // 网络请求的状态码
            // A missing header falls back to 0, while a non-numeric header value throws
            // NumberFormatException into the catch.
            val receiveTime: Long =
                connection.headerFields?.get("X-Android-Received-Millis")?.get(0)?.toLong() ?: 0
            val sentTime: Long = connection.headerFields?.get("X-Android-Sent-Millis")?.get(0)?.toLong() ?: 0
            // Example: sent 1000 and received 1250 gives "connect time: 250 ms". When both headers
            // are missing the difference is 0, so nothing is appended.
            val sentReceiveInterval =
                if (receiveTime - sentTime > 0) "connect time: ${receiveTime - sentTime} ms" else ""
            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("code : $responseCode $sentReceiveInterval")
            LogUtils.d("checkNet get $domain code= $responseCode")
            // 请求成功
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val message: String? = connection.responseMessage
                val length: String = connection.contentLength.toString()
                LogUtils.d("message : $message ; length : $length ")
                NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("connect success")

            } else {
                // Any code other than 200 lands here, including other 2xx codes.
                NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("connect Failure")
            }
        }catch (e:Throwable){
            // A throwable without a message is reported as the text "null".
            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("${e.message}")
        } finally {
            connection?.disconnect()
        }
    }
}
