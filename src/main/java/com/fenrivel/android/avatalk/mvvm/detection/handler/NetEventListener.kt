package com.fenrivel.android.avatalk.mvvm.detection.handler

import com.fenrivel.android.avatalk.mvvm.detection.model.NetEventModel
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * OkHttp event listener of the okhttp detection (NetWorkOkhttp): records the phases of one call
 * in a [NetEventModel] and writes each phase's time to [NetWorkLogHandler]'s listener.
 */
class NetEventListener : EventListener() {

    private val model = NetEventModel()

    private fun now() = System.currentTimeMillis()

    private fun log(line: String) {
        NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("$line\n")
    }

    override fun callStart(call: Call) {
        model.callStart = now()
        log("callStart: ${call.request().url}")
    }

    override fun dnsStart(call: Call, domainName: String) {
        model.dnsStart = now()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        model.dnsEnd = now()
        log("dns: $domainName -> ${inetAddressList.joinToString { it.hostAddress ?: "" }} (${model.dnsTime} ms)")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        model.connectStart = now()
    }

    override fun secureConnectStart(call: Call) {
        model.secureConnectStart = now()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        model.secureConnectEnd = now()
        log("tls: ${handshake?.tlsVersion?.javaName ?: ""} (${model.secureConnect} ms)")
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        model.connectEnd = now()
        log("connect: $inetSocketAddress ${protocol ?: ""} (${model.connectTime} ms)")
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        model.connectFailed = now()
        log("connectFailed: $inetSocketAddress $ioe")
    }

    override fun callEnd(call: Call) {
        model.callEnd = now()
        log("callEnd: (${model.callTime} ms)")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        model.callFailed = now()
        log("callFailed: $ioe (${model.callFailed - model.callStart} ms)")
    }

    companion object {
        /** A new listener, and so a new [NetEventModel], for each call. */
        val FACTORY: EventListener.Factory = EventListener.Factory { NetEventListener() }
    }
}
