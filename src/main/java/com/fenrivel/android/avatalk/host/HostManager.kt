/*
 * Downloads a JSON host list, probes each host type's candidates in parallel and records the first
 * reachable URL of each type. loadHostFromOss builds a map from type to up to three candidates.
 * checkCanUseHost gives each type its own HostConnectRunnable, and its callback writes the results
 * into BaseApp fields and SPUtils preferences. Callbacks run on pool threads, in no fixed order
 * between types.
 */
package com.fenrivel.android.avatalk.host

import android.text.TextUtils

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

import org.json.JSONObject

object HostManager {
    private const val HOST_FILE = "pro-host.json"
    /** Where the host list is read; InitAppConfigTask sets it from the app's settings. */
    var hostFileUrl = "https://config.example/conf/$HOST_FILE"
    private const val TAG = "HostManager"
    const val baseHostType = "host"
    const val imageHostType = "image_host"
    const val h5HostType = "h5_host"
    const val socketHostType = "socket_host"

    fun checkLocalHost(localHost: String?, hostType: String?) {
        // 拿到oss上的所有可用host
        val hosts = loadHostFromOss()
        checkCanUseHost(hosts)
    }

    private fun checkCanUseHost(hosts: Map<String, List<String>>) {
        LogUtils.d(TAG, "hosts=$hosts")
        // One thread per type lets all types probe at once. An empty map, as after a failed
        // download, makes newFixedThreadPool throw IllegalArgumentException.
        val executor = Executors.newFixedThreadPool(hosts.size)
        for ((key, value) in hosts) {
            executor.execute(HostConnectRunnable(value, key) { type, url ->
                var newUrl = url
                if (!TextUtils.isEmpty(newUrl)) {
                    when (type) {
                        // The base host is kept only in memory. The image host goes into both
                        // BaseApp and preferences, and the H5 host only into preferences.
                        baseHostType -> {
                            BaseApp.baseUrl = newUrl
                        }

                        imageHostType -> {
                            BaseApp.imageBaseUrl = newUrl
                            SPUtils.getInstance().put("KEY_IMAGE_BASE", newUrl)
                        }

                        h5HostType -> {
                            SPUtils.getInstance().put("KEY_H5_BASE", newUrl)
                        }

                        socketHostType -> {
                            newUrl += "ws"
                            SPUtils.getInstance().put("KEY_SOCKET_BASE", newUrl)
                        }
                    }
                    LogUtils.d(TAG, "$type=$newUrl")
                }
            })
        }
        // shutdown lets the queued probes finish but does not wait for them, so this method
        // returns before any results arrive.
        executor.shutdown()
    }

    private fun loadHostFromOss(): Map<String, List<String>> {
        val result = HashMap<String, List<String>>()
        var client: HttpURLConnection? = null
        try {
            client = URL(hostFileUrl).openConnection() as HttpURLConnection
            client.requestMethod = "GET"
            client.connectTimeout = 1000 * 60
            client.useCaches = false
            // A non-200 response gives an empty map. Only the connect timeout, 60 seconds, is set.
            if (client.responseCode != HttpURLConnection.HTTP_OK) {
                return result
            }
            val inputStream = client.inputStream
            val content = StringBuilder()
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                reader.lineSequence().forEach {
                    content.append(it)
                }
            }
            val server = JSONObject(content.toString())
            LogUtils.d(TAG, "hostsFromOssCof: $server")
            // Each loadHost throws if its type's object is missing under data. The catch then
            // keeps only the types stored before it, for example base and image when socket_host
            // is absent.
            result[baseHostType] = loadHost(server, baseHostType)
            result[imageHostType] = loadHost(server, imageHostType)
            result[socketHostType] = loadHost(server, socketHostType)
            result[h5HostType] = loadHost(server, h5HostType)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            client?.disconnect()
        }
        return result
    }

    private fun loadHost(hostConf: JSONObject, typeKey: String): MutableList<String> {
        val hosts = mutableListOf<String>()
        val server = hostConf.getJSONObject("data").getJSONObject(typeKey)
        // Each key is read on its own, so a missing main, sub or thd is skipped and the rest keep
        // the order main, sub, thd.
        runCatching {
            hosts.add(server.getString("main"))
        }
        runCatching {
            hosts.add(server.getString("sub"))
        }
        runCatching {
            hosts.add(server.getString("thd"))
        }
        return hosts
    }
}
