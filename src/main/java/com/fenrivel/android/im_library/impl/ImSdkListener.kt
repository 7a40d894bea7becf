/*
 * Callback contract for the connection state to the Tencent Cloud IM server, signature expiry and
 * being kicked offline.
 */
package com.fenrivel.android.im_library.impl

interface ImSdkListener {

    /**
     * 正在连接到腾讯云服务器
     */
    fun onConnecting()

    /**
     * 已经成功连接到腾讯云服务器
     */
    fun onConnectSuccess()

    /**
     * 连接腾讯云失败
     */
    fun onConnectFailed(code: Int, error: String?)

    /**
     * 用户的登录态已过期
     */
    fun onUserSigExpired()

    /**
     * 踢下线通知
     */
    fun onKickedOffline()
}
