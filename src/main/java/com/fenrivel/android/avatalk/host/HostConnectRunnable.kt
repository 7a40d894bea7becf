/*
 * Probes one type's candidate hosts in list order and reports the first reachable one through the
 * callback, as a full URL with a trailing slash. If no host responds, it reports an empty string.
 * API and socket hosts are checked with an HTTP request to their /user/ping path, image and H5
 * hosts by pinging the bare domain, and any other type counts as unreachable.
 */
package com.fenrivel.android.avatalk.host

import android.text.TextUtils

import java.net.URL

class HostConnectRunnable(
    val urls: List<String>,
    val typeKey: String,
    val callBack: ((type: String, url: String) -> Unit)
) : Runnable {

    override fun run() {
        var availableUrl = ""
        for (u in urls) {
            if (TextUtils.isEmpty(u)) {
                continue
            }
            val pingHost = getPingHost(u)
            // A malformed entry makes URL throw here, which ends run without calling the callback.
            val domain = URL(pingHost).host
            // 接口类host请求ping接口，资源类host直接ping域名
            val canUse = if (typeKey == HostManager.baseHostType || typeKey == HostManager.socketHostType) {
                HttpURLInspectHost().checkNet("$pingHost/user/ping")
            } else if (typeKey == HostManager.imageHostType || typeKey == HostManager.h5HostType) {
                PingInspectHost().checkNet(domain)
            } else {
                false
            }
            if (canUse) {
                availableUrl = u
                break
            }
        }
        callBack.invoke(typeKey, getRealHost(availableUrl, typeKey))
    }

    private fun getRealHost(url: String, typeKey: String): String {
        if (url.isEmpty()) return ""
        var realUrl: String
        if (typeKey == HostManager.socketHostType) { // socket链接
            realUrl =
                if (url.startsWith("ws://")) url.replace("ws://", "https://")+"/" else if (!url.startsWith(
                        "ws"
                    )
                ) ("wss://$url") +"/" else url +"/"
        } else {
            realUrl =
                if (url.startsWith("http://")) url.replace("http://", "https://")+"/" else if (!url.startsWith(
                        "http"
                    )
                ) ("https://$url") +"/" else url +"/"
        }
        return realUrl
    }

    private fun getPingHost(url: String): String {
        if (url.isEmpty()) return ""
        var pingUrl = url
        if (pingUrl.startsWith("ws://")) {
            pingUrl = pingUrl.replace("ws://", "https://")
        } else if (pingUrl.startsWith("wss://")) {
            pingUrl = pingUrl.replace("wss://", "https://")
        } else if (!pingUrl.startsWith("http")) {
            pingUrl = "https://$pingUrl"
        }
        return pingUrl
    }
}
