/*
 * Measures TCP connect times to a host and reports each step as text through NetWorkLogHandler's
 * listener. run parses the host field as a URL and resolves every address of its host part. For
 * each address, execIP makes up to sendCount connection attempts through execSocket. execSocket
 * writes each result into the shared rttTimes array, and execIP reads it right back. All results
 * and errors are reported as messages rather than returned.
 */
package com.fenrivel.android.avatalk.mvvm.detection.net

import android.text.TextUtils
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.detection.handler.NetWorkLogHandler
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URL

/**
 * 网络诊断帮助类
 *
 */
class NetWorkSocket : Runnable {

    var host: String

    var sendCount: Int

    var port: Int

    /**
     * One slot per attempt, sized from sendCount at construction: elapsed milliseconds on success,
     * -1 on timeout, -2 on any other IOException. The same array is reused and overwritten for
     * every resolved address.
     */
    private val rttTimes : LongArray

    constructor(host: String, sendCount: Int, port: Int = 80){
        this.host = host
        this.sendCount = sendCount
        this.port = port
        rttTimes = LongArray(sendCount)
    }



    override fun run() {

        try {


            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("====tcp detection start====\n")

            // The host field must be a full URL with a scheme, or this throws and only the
            // exception message is reported. Only the URL's host part is used; the port comes from
            // the port field.
            val url = URL(
                host
            )
            val host = url.host

            val remoteInetAddressResult = mutableListOf<Boolean>()
            val hostAddressList = InetAddress.getAllByName(host)
            if (hostAddressList != null){
                hostAddressList.forEach {

                    val address: InetAddress = it
                    val hostAddress = address.hostAddress
                    remoteInetAddressResult.add(execIP(it, hostAddress))

                }
            } else {
                NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo(ResourcesUtils.getString(R.string.dns_failed_host_unreach))
            }

            // The completion message is sent only if at least one resolved address reported a
            // connection.
            remoteInetAddressResult.find { remoteIP ->
                remoteIP == true
            }?.apply {
                NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("Host testing completed")
            }


        } catch (t: Throwable){
            // Any failure, including a bad URL or an unresolvable name, ends the run with just the
            // throwable's message reported.
            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo(t.message.toString())
        }


    }


    private fun execIP(
        inetAddress: InetAddress,
        ip: String?
    ): Boolean {
        var isConnect = false
        val pingBuilder = StringBuilder()
        if (!TextUtils.isEmpty(ip)) {

            // Starts at 6000 ms, and each timeout adds 4000. For example, if attempt 1 times out
            // after 6000 ms, attempt 2 waits up to 10000 ms. If attempt 2 also times out, the loop
            // stops and the address counts as unreachable.
            var timeOut = 3 * 2000

            val remoteSA = InetSocketAddress(inetAddress, port)

            NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("Connect to host: $ip...\n")

            // Stays true unless two consecutive attempts fail the same way. A timeout followed by
            // an IOException does not stop the loop. An empty ip skips all attempts and returns
            // false.
            isConnect = true
            for (index in 0 until sendCount) {

                execSocket(remoteSA, timeOut, index)

                if (rttTimes[index] == -1L) {
                    NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("seq:NO." + (index + 1) + " time=" + "TimeOut" + ",")
                    NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo(ResourcesUtils.getString(R.string.dns_ok_connect_timeout))
                    timeOut += 2 * 2000
                    if (index > 0 && rttTimes[index - 1] == -1L) {
                        isConnect = false
                        break
                    }
                } else if (rttTimes[index] == -2L) {
                    NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("seq:NO." + (index + 1) + " time=" + "IOException")
                    NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo(ResourcesUtils.getString(R.string.dns_ok_io_abnormal_tcp_failure))
                    if (index > 0 && rttTimes[index - 1] == -2L) {
                        isConnect = false
                        break
                    }
                } else {
                    NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("seq:NO." + (index + 1) + " time=" + (rttTimes[index]) + "ms,")
                }
            }
        }
        NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo(pingBuilder.toString())
        return isConnect
    }



    /**
     * 创建Socket。
     *
     * @param remoteSA Socket地址和端口号
     * @param timeout  超时时间
     * @param index    第几次操作Socket
     */
    private fun execSocket(remoteSA: InetSocketAddress, timeout: Int, index: Int) {
        var socket: Socket? = null
        try {
            socket = Socket()
            val sstime = System.currentTimeMillis()
            // The time covers only the connect call; the socket is closed in finally whether or
            // not the connect succeeds.
            socket.connect(remoteSA, timeout)
            val setime = System.currentTimeMillis()
            rttTimes[index] = (setime - sstime)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // keep -1 distinct from -2.
            rttTimes[index] = (-1L)
            e.printStackTrace()
        } catch (e: IOException) {
            rttTimes[index] = (-2L)
            e.printStackTrace()
        } finally {
            try {
                socket?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


}
