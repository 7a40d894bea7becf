/*
 * Base for push channel implementations: it keeps a list of PushCallback listeners and passes each
 * incoming message or device token to every listener in registration order. initPush and getToken
 * are empty hooks for subclasses to override.
 */
package com.fenrivel.android.avatalk.push

import android.app.Application
import android.content.Context
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.push.callback.PushCallback

abstract class AbstractPush {
    /**
     * A plain ArrayList with no synchronization. The same listener can be added twice and is then
     * notified twice, and remove drops only the first copy.
     */
    private val listeners: MutableList<PushCallback> = ArrayList()

    open fun initPush(context: Application) {

    }

    fun addListener(listener: PushCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: PushCallback) {
        listeners.remove(listener)
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    /**
     * 通知所有接收到发送过来的消息
     *
     * @param message 发送过来的消息
     */
    fun notifyAllMessage(message: String) {
        listeners.forEach { e->
            e.onMessage(message)
        }
    }

    /**
     * 通知所有获取到的设备标识
     *
     * @param deviceToken 设备标识
     */
    fun notifyAllDeviceToken(deviceToken: String) {
        listeners.forEach { e->
            e.onDeviceToken(deviceToken)
        }
    }

    open fun getToken(context: Context) {

    }

    fun log(text: String) {
        LogUtils.d("AbstractPush", text)
    }
}
