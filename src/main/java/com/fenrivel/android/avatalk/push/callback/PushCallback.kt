package com.fenrivel.android.avatalk.push.callback

/**
 * 推送回调
 */
interface PushCallback {
    /**
     * 接收到推送消息
     */
    fun onMessage(message: String)

    /**
     * 获取设备id
     */
    fun onDeviceToken(deviceToken: String)
}
