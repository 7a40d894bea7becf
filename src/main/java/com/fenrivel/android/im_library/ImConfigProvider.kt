/*
 * Each invocation returns a new SDK configuration in which only the log level is set.
 */
package com.fenrivel.android.im_library

import com.tencent.imsdk.v2.V2TIMSDKConfig

internal object ImConfigProvider : () -> V2TIMSDKConfig {

    override fun invoke(): V2TIMSDKConfig {
        val config = V2TIMSDKConfig()
        // 日志等级
        config.logLevel = 3
        return config
    }


}
