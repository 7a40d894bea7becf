/*
 * Contract for the HTTP and ping host checks; checkNet may throw IOException or
 * InterruptedException.
 */
package com.fenrivel.android.avatalk.host

import java.io.IOException

/**
 * 定义检测主机的通用接口
 */
interface InspectHost {
    @Throws(IOException::class, InterruptedException::class)
    fun checkNet(domain: String): Boolean
}
