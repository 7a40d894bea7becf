/*
 * Runs the system ping command against the host part of a URL and forwards each output line to the
 * shared log listener. sendCount becomes ping's -c count. The read loop ends only when ping closes
 * its output. Errors are reported by message, and the reader and process are released in finally.
 */
package com.fenrivel.android.avatalk.mvvm.detection.net

import com.fenrivel.android.avatalk.mvvm.detection.handler.NetWorkLogHandler
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

class NetWorkPing(
    val host: String,
    val sendCount: Int
) : Runnable{

    override fun run() {
        var bufferedReader: BufferedReader? = null
        var process: Process? = null

        try {
            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("\n=====ping detection start====\n")
            // A string without a scheme throws MalformedURLException here, which is then reported
            // through the catch block.
            val hostAdd = URL(host).host
            val pingCommand = arrayOf("ping", "-c", sendCount.toString(), hostAdd)
            process = Runtime.getRuntime().exec(pingCommand)
            bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            var inputLine: String? = null
            // Read ping response
            while (bufferedReader.readLine().also { inputLine = it } != null) {
                NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo(inputLine ?: "")
            }
            bufferedReader.close()
            // waitFor runs only after the output has been drained, so ping never stalls on a full
            // output pipe.
            process.waitFor()
        } catch (e: Exception) {
            // An exception without a message is reported as the text "null".
            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo(e.message.toString())
        } finally {
            try {
                bufferedReader?.close()
                process?.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
