/*
 * Connects the channel's push SDK at startup and reports its device token to the backend. run does
 * nothing when ChannelConstants.abstractPush is null. Otherwise it registers that push instance
 * with PushFactory, attaches a PushCallback and only then starts initialization. Each token that
 * arrives is saved through SPUtils and passed, with the stored push channel type, to
 * sendRegTokenToServer. That method posts the token only when both values are non-empty and a user
 * is logged in. Incoming messages are logged and forwarded to PushModel.
 */
package com.fenrivel.android.avatalk.launcherTask

import android.text.TextUtils
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ChannelConstants
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.model.push.PushModel
import com.fenrivel.android.avatalk.push.PushFactory
import com.fenrivel.android.avatalk.push.callback.PushCallback
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.launchstarter.InitTask
import org.json.JSONArray

class InitPushTask : InitTask() {
    override fun run() {
        ChannelConstants.abstractPush?.run {
            PushFactory.INSTANCE.initPush(this)
            // 注册接受注册结果的回调
            addListener(object : PushCallback {
                override fun onDeviceToken(deviceToken: String) {
                    SPUtils.getInstance().put("device_token", deviceToken)
                    // The channel type is read from storage under push_channel_type, not from the
                    // callback, so an empty stored value makes the report below stop early.
                    val pushType = SPUtils.getInstance().getString("push_channel_type")
                    sendRegTokenToServer(deviceToken, pushType)
                }

                override fun onMessage(message: String) {
                    LogUtils.d("AbstractPush --> onMessage $message")
                    PushModel.notifyOnlinePushExt(mContext,message)
                }
            })
            // 初始化Push
            initPush(WecoModule.instance)
        }
    }

    fun sendRegTokenToServer(token: String, notifyType: String) {
        LogUtils.i("PUSH_RESULT_TAG", "Token:$token")
        LogUtils.i("PUSH_RESULT_TAG", "notify_type:$notifyType")
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(notifyType)) {
            LogUtils.i("PUSH_RESULT_TAG", "Token信息或者推送类型获取失败~")
            return
        }
        // A logged-out user gets no report here, but a token that came through onDeviceToken stays
        // stored under device_token.
        if (!UserInfoManager.getInstance().isLogin) {
            LogUtils.i("PUSH_RESULT_TAG", "未登录,延后上报Token信息~")
            return
        }
        val hashMap = HashMap<String, Any>()
        hashMap["push_token"] = token
        hashMap["notify_type"] = notifyType
        // The request body holds push_token, notify_type and scenes as a JSON array; for example,
        // token abc gives push_token=abc and scenes=["push"].
        var scenes = JSONArray()
        scenes.put("push")
        hashMap["scenes"] = scenes
        HttpUtils.post(WecoModule.context
            , "user/v1/data/token", JsonUtils.getJsonParams(hashMap),
            object : ResponseListener {
                override fun onSuccess(apiName: String, response: String?, vararg tag: Any?) {
                    LogUtils.i("PUSH_RESULT_TAG", "Token上报成功~")
                }

                override fun onFailure(apiName: String, errType: String, errMsg: String, response: String?, vararg tag: Any?) {
                    LogUtils.i("PUSH_RESULT_TAG", "Token上报失败~")
                    ErrorUtil.handleError(WecoModule.context, apiName, errType, errMsg)
                }
            })
    }

    /**
     * Returns false, so this task is not restricted to the main process.
     */
    override fun onlyInMainProcess(): Boolean  = false
}
