/*
 * Reads a saved push channel and token from shared preferences and registers them with the Tencent
 * IM SDK's offline push manager. imLoginSetOfflinePushConfig loads both values and calls
 * setOfflinePushConfig only when both are present; that method strips quotes, picks a numeric ID
 * by channel and submits the config, logging the asynchronous result.
 */
package com.fenrivel.android.im.uikit.util

import android.text.TextUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig

object TIMSetOfflineConfig {

    fun imLoginSetOfflinePushConfig() {

        val pushChannel = SPUtils.getInstance().getString("push_channel_type") // huawei   google
        val token = SPUtils.getInstance().getString("push_token_key")

        // Registration is skipped if either value is missing; TextUtils.isEmpty treats null and ""
        // the same.
        if (!TextUtils.isEmpty(pushChannel) && !TextUtils.isEmpty(token)) {
            setOfflinePushConfig(pushChannel, token)
        }

    }

    fun setOfflinePushConfig(pushChannel: String, token: String) {
        var token = token
        // Removes every double quote, so a stored "\"abc\"" becomes abc.
        token = token.replace("\"", "")

        // The push token is sensitive, so its value is not written to the log
        LogUtils.i("PUSH_TAG", "setOfflinePushConfig()-->Token:***")

        val config: V2TIMOfflinePushConfig?

        LogUtils.i("PUSH_TAG", "($pushChannel---->登录)设置离线消息~~~~~")

        // Only the exact strings "huawei" and "google" produce a config; any other value,
        // including other letter case, gives null and nothing is registered.
        config = if (pushChannel == "huawei") {
            V2TIMOfflinePushConfig(11170, token)
        } else if (pushChannel == "google") {
            V2TIMOfflinePushConfig(20852, token)
        } else {
            null
        }

        if (config != null) {

            // The callback only logs the outcome; a failure is not retried or reported to the
            // caller.
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.i("PUSH_TAG", "设置离线消息:onSuccess()")
                }

                override fun onError(code: Int, desc: String) {
                    LogUtils.i(
                        "PUSH_TAG",
                        "设置离线消息:onError(code:" + code + ",desc:" + desc + ")"
                    )
                }
            })
        }
    }
}
