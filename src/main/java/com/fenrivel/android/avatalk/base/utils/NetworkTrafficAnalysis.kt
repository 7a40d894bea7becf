/*
 * Tallies app traffic in two ways. The first is total bytes for the app's uid from TrafficStats,
 * measured from a baseline that loop takes. The second is per-source byte counts that callers add
 * through report, reportRTC and reportSocket into targetMap. loop starts a coroutine on the IO
 * dispatcher that logs, every two seconds, the elapsed time, the uid totals, the sum of reported
 * counts and each source's counts. All counters are plain object fields shared between callers and
 * that coroutine.
 */
package com.fenrivel.android.avatalk.base.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.TrafficStats

import com.fenrivel.android.avatalk.base.app.BaseApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NetworkTrafficAnalysis {

    const val TAG = "TrafficAnalysis"
    const val TAG_SOCKET = TAG + "_Socket"
    const val TAG_RTC = TAG + "_RTC"
    const val TAG_OKHTTP = TAG + "_OKHttp"
    const val TAG_GLIDE = TAG + "_glide"
    const val TAG_DOWNLOAD = TAG + "_download"

    const val TAG_DATA_SOCKET = TAG + "_Data_Socket"

    private var startPointRx = 0L
    private var startPointTx = 0L
    private var uid = 0
    private var duration = 0L

    private val builder = StringBuilder()

    /**
     * A fixed set of tracked sources keyed by tag; report changes the entries in place and loop
     * reads them.
     */
    private val targetMap: Map<String, TrafficTarget> = mapOf(
        TAG_RTC to TrafficTarget(TAG_RTC, "声网语音", 0, 0),
        TAG_OKHTTP to TrafficTarget(TAG_OKHTTP, "okhttp", 0, 0),
        TAG_SOCKET to TrafficTarget(TAG_SOCKET, "socket", 0, 0),
        TAG_GLIDE to TrafficTarget(TAG_GLIDE, "glide", 0, 0),
        TAG_DOWNLOAD to TrafficTarget(TAG_DOWNLOAD, "download", 0, 0)
    )

    private data class TrafficTarget (
        val tag: String,
        val name: String,
        var rx: Long,
        var tx: Long
    ){
        override fun toString(): String {
            return "$name -> 接收：${mb(rx)}, 发送：${mb(tx)}"
        }
    }

    /**
     * Picks the largest unit the size reaches in whole units, tested with integer division. For
     * example, 1536 gives 1536/1024 = 1, so the result is "1.50KB", while 1023 stays "1023B".
     */
    fun mb(size: Long): String {
        return when {
            size / 1024 / 1024 > 0 -> String.format("%.2fMB", size / 1024f / 1024f)
            size / 1024 > 0 -> String.format("%.2fKB", size / 1024f)
            else -> String.format("%dB", size)
        }
    }

    /**
     * Looks up the uid for a fixed package name and returns 0 on NameNotFoundException.
     */
    fun getUid(context: Context): Int {
        return try {
            val pm: PackageManager = context.getPackageManager()
            val ai: ApplicationInfo =
                pm.getApplicationInfo("com.fenrivel.android.avatalk", PackageManager.GET_ACTIVITIES)
            ai.uid
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun report(tag: String? = "", name: String? = "", rx: Long, tx: Long) {
        LogUtils.i(tag, "$name -> 接收: ${mb(rx)}, 发送: ${mb(tx)}")

        // Tags not in targetMap, including the default empty string, are logged but not added to
        // any total.
        val target = targetMap[tag]
        if(null != target){
            target.rx += rx
            target.tx += tx
        }
    }

    /**
     * The caller's tag only becomes the name in the log line; the counts always go to TAG_RTC.
     */
    fun reportRTC(tag: String? = "", rx: Long, tx: Long) = report(TAG_RTC, tag, rx, tx)
    fun reportSocket(tag: String? = "", data: String, rx: Long, tx: Long) {
        report(TAG_SOCKET, tag, rx, tx)
        LogUtils.i(TAG_DATA_SOCKET, data)
    }

    fun loop() {
        // The uid is resolved once and cached, but a failed lookup leaves 0, so the next loop call
        // tries again.
        if(0 == uid) {
            uid = getUid(BaseApp.context)
        }
        // Sets the baseline so the totals count only bytes since this call. Each loop call resets
        // the baseline and launches another coroutine that shares duration and builder.
        startPointRx = TrafficStats.getUidRxBytes(uid)
        startPointTx = TrafficStats.getUidTxBytes(uid)

        val processInfo = getCurProcessName(BaseApp.context)
        MainScope().launch(Dispatchers.IO) {
            delay(2000)
            while (true) {
                // Adds the delay length in seconds on each pass; for example, after three passes
                // duration reads 6.
                duration += 2
                val rx = TrafficStats.getUidRxBytes(uid) - startPointRx
                val tx = TrafficStats.getUidTxBytes(uid) - startPointTx

                // Sums rx and tx across all tracked sources; onEach is used only for its side
                // effect on size1 and size2.
                val trafficSize = targetMap.run {
                    var size1 = 0L
                    var size2 = 0L
                    this.onEach {
                        size1 += it.value.rx
                        size2 += it.value.tx
                    }
                    Pair(size1, size2)
                }
                // builder is shared object state, so it is cleared before each log text is put
                // together.
                builder.clear()
                builder.append(processInfo).append(" -> ").append("\n")
                builder.append("时长：").append(duration).append("秒\n")
                builder.append("总流量：").append("接收: ${mb(rx)}, 发送: ${mb(tx)}").append("\n")
                builder.append("总可见：").append("接收: ${mb(trafficSize.first)}, 发送: ${mb(trafficSize.second)}").append("\n")
                targetMap.onEach {
                    builder.append(it.value.toString()).append("\n")
                }
                LogUtils.i(TAG, builder.toString())
                delay(2000)
            }
        }
    }

    /**
     * Finds this process's name by matching its pid among the running app processes. If no entry
     * matches it returns null, which the log header then shows as "null".
     */
    private fun getCurProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }
}
