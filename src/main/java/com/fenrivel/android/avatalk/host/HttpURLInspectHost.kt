/*
 * Checks a URL by opening an HttpURLConnection and reading its status code; only HTTP 200 counts
 * as success, and any exception, such as a string with no scheme, leaves the result false.
 */
package com.fenrivel.android.avatalk.host

import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.net.HttpURLConnection
import java.net.URL

class HttpURLInspectHost : InspectHost {
    override fun checkNet(domain: String): Boolean {
        var result = false
        var con: HttpURLConnection? = null
        try {
            con = URL(domain).openConnection() as HttpURLConnection
            val resultCode = con.responseCode
            LogUtils.d("HostManager", "checkNet get $domain code= $resultCode")
            result = HttpURLConnection.HTTP_OK == resultCode
        } catch (e: java.lang.Exception) {
        } finally {
            // Runs after success and failure alike, and is skipped when no connection was opened.
            con?.disconnect()
        }
        return result
    }
}
