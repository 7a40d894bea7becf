/*
 * Runs the system ping command with three echo requests against the domain and treats exit status
 * 0 as success.
 */
package com.fenrivel.android.avatalk.host

import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.io.IOException

class PingInspectHost : InspectHost {
    /**
     * exec throws IOException when the process cannot be started, and waitFor throws
     * InterruptedException if the waiting thread is interrupted.
     */
    @Throws(IOException::class, InterruptedException::class)
    override fun checkNet(domain: String): Boolean {
        // 以参数数组执行，避免 domain 中的空格拆出额外的命令参数
        val result = Runtime.getRuntime().exec(arrayOf("ping", "-c", "3", domain)).waitFor()
        LogUtils.d("HostManager", "checkNet ping $domain result= $result")
        // Any nonzero exit status yields false.
        return result == 0
    }
}
