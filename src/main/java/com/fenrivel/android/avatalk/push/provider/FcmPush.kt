/*
 * Picks the device's push channel and token at startup. initPush asks Firebase Messaging for a
 * token asynchronously. A non-empty token makes google the channel, is saved under push_token_key,
 * goes to AbstractPush's notifyAllDeviceToken and, when IM login status is 1, becomes the IM
 * offline push token. An empty token falls back to a Umeng token saved earlier. The callback runs
 * when the task completes, so initPush returns before the channel is set.
 */
package com.fenrivel.android.avatalk.push.provider

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.fenrivel.android.avatalk.base.ChannelConstants
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.push.AbstractPush
import com.fenrivel.android.im.uikit.util.IMModel
import com.fenrivel.android.im.uikit.util.TIMSetOfflineConfig

class FcmPush private constructor() : AbstractPush() {
    override fun initPush(context: Application) {
        // Gets an empty string when the Firebase task fails, so a failed request and a missing
        // token both take the Umeng branch.
        getFcmToken { s: String? ->
            if (!TextUtils.isEmpty(s)) {
                //谷歌推送
                SPUtils.getInstance().put("push_channel_type", "google")
                LogUtils.i("PUSH_TAG", "CHANNEL Google-> FcmPush~")
                LogUtils.i("PUSH_TAG", "Token:" + s)
                ChannelConstants.pushChannel = "google"
                SPUtils.getInstance().put("push_token_key", s ?: "")
                sendRegTokenToServer(s)

                if ((s != null) && (IMModel.getImLoginStatus() == 1)) {
                    //IM离线消息token更新
                    TIMSetOfflineConfig.setOfflinePushConfig("google", s)
                }
            } else {
                // If no Umeng token was saved either, nothing is stored or sent and pushChannel
                // keeps its previous value.
                val umengToken = SPUtils.getInstance().getString("umeng_token")
                if (!TextUtils.isEmpty(umengToken)) {
                    LogUtils.i("PUSH_TAG", "CHANNEL Google-> UmengPush~")
                    LogUtils.i("PUSH_TAG", "Token:" + umengToken)
                    ChannelConstants.pushChannel = "umeng"
                    SPUtils.getInstance().put("push_channel_type", "umeng")
                    SPUtils.getInstance().put("push_token_key", umengToken)
                    sendRegTokenToServer(umengToken)
                }
            }
        }
    }

    override fun getToken(context: Context) {
    }

    fun getFcmToken(callback: (String?) -> Unit) {
        var token: String? = null
        try {
            // If getting the token throws before the listener is attached, the stack trace is
            // printed and callback never runs.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    token = ""
                    LogUtils.i("FCM_TAG", "检索注册Token失败:" + task.exception)
                    callback.invoke(token)
                    return@addOnCompleteListener
                }
                token = task.result
                LogUtils.i("FCM_TAG", "InstanceID Token:$token")
                callback.invoke(token)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only null is dropped here; an empty string would still reach notifyAllDeviceToken.
     */
    fun sendRegTokenToServer(token: String?) {
        if (null != token) {
            notifyAllDeviceToken(token)
        }
    }

    fun onMessageReceived(msg: String?) {
        if (null != msg) {
            notifyAllMessage(msg)
        }
    }

    companion object {
        const val TAG = "FcmPush"
        var INSTANCE = FcmPush()
    }
}
