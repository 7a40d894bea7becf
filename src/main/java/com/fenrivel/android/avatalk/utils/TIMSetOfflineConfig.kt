/*
 * Registers this device's push token with the Tencent IM SDK's offline push manager.
 * imLoginSetOfflinePushConfig reads the saved channel and token from SPUtils and goes on only when
 * both are non-empty. setOfflinePushConfig maps the channel name to a fixed numeric ID, strips
 * quotes from the token and submits the config. The outcome is only logged.
 */
package com.fenrivel.android.avatalk.utils

import android.text.TextUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig

/**
 * @Description: 离线推送接口设置
 */

object TIMSetOfflineConfig {
    /**
     * 根据本地保存的推送渠道和Token设置离线推送
     */
    fun imLoginSetOfflinePushConfig() {
        val pushChannelType = SPUtils.getInstance().getString("push_channel_type")
        val token = SPUtils.getInstance().getString("push_token_key")
        if (!TextUtils.isEmpty(pushChannelType) && !TextUtils.isEmpty(token)) {
            setOfflinePushConfig(pushChannelType, token)
        }
    }

    /**
     * @param pushChannel 推送渠道（"huawei" 或 "google"）
     * @param token 接入推送的Token
     */
    fun setOfflinePushConfig(pushChannel: String, token: String) {
        // Every double-quote character is removed, so a token saved in quoted form is sent bare.
        val formatToken = token.replace("\"", "")
        // Only the token's length is logged, not its value.
        LogUtils.i("PUSH_TAG", "setOfflinePushConfig()-->Token length:" + token.length)
        LogUtils.i("PUSH_TAG","($pushChannel---->登录)设置离线消息~~~~~")
        var v2TIMOfflinePushConfig:V2TIMOfflinePushConfig ?= null
        /**
         * 需要收集的渠道有哪些
         * 1、国内华为
         * 2、国外版本(google)
         *
         */
        when(pushChannel) {
            "huawei" -> {
                v2TIMOfflinePushConfig = V2TIMOfflinePushConfig(
                    11170L,
                    formatToken
                )
            }
            "google" -> {
                v2TIMOfflinePushConfig = V2TIMOfflinePushConfig(20852L,formatToken)
            }
        }
        // The SDK reports the result asynchronously through the callback; neither branch retries
        // or stores anything.
        v2TIMOfflinePushConfig?.apply {
            V2TIMManager.getOfflinePushManager()
                .setOfflinePushConfig(
                    this,
                    object : V2TIMCallback {
                        override fun onSuccess() {
                            LogUtils.i("PUSH_TAG", "设置离线消息:onSuccess()")
                        }

                        override fun onError(code: Int, desc: String?) {
                            LogUtils.i("PUSH_TAG", "设置离线消息:onError(code:$code,desc:$desc)")
                        }

                    })
        }
    }

}
