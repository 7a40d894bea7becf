/*
 * Drives the IM SDK login for the signed-in app user and tracks its progress in state.
 * checkTIMLoginStatus starts the chain when the SDK reports not logged in. getUserSig reuses a
 * cached signature or fetches one over HTTP, login passes uid and signature to IMUIKit, and on
 * success the profile is pushed to the SDK and offline push is configured. A failed request or
 * login sets STATE_ERROR, and checkErrorCode re-enters the chain on the not-logged-in error.
 */
package com.fenrivel.android.im.uikit.util

import android.text.TextUtils
import com.androidnetworking.http.HttpUtils
import com.androidnetworking.http.ResponseListener
import com.androidnetworking.task.DeviceTokenModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.config.BaseConstants
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.model_library.model.login.UserInfo
import com.fenrivel.android.model_library.model.login.UserSigBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object IMModel {


    private const val TAG = "IMModel"


    var STATE_ERROR = -1
    var STATE_IDLE = 0
    var STATE_LOADING = 1
    var STATE_SUCCESS = 2

    /**
     * Volatile because it is written inside network and SDK callbacks; the private setter means
     * only this object changes it.
     */
    @Volatile
    var state =
            STATE_IDLE
        private set

    /**
     * 检查IM当前登录状态
     *
     * @param resourceTagStr : 调用resourceTagStr的资源标识
     */
    fun checkTIMLoginStatus(resourceTagStr: String) {
        LogUtils.i("user_login_tag", "")
        LogUtils.i("user_login_tag", "手动检测TIM的登录状态-->$resourceTagStr")


        // Without an app login there is no uid to sign in with, so nothing is attempted.
        if (!userInfoManager().isLogin()) {
            LogUtils.i("user_login_tag", "")

            LogUtils.i("user_login_tag", "账号未登录！！")
            return
        }

        // Only the not-logged-in status triggers work; logging-in and logged-in are just logged,
        // so a call during an ongoing login does not start another.
        when (V2TIMManager.getInstance().loginStatus) {
            V2TIMManager.V2TIM_STATUS_LOGINING -> {
                LogUtils.i("user_login_tag", "IM登录中~")
            }
            V2TIMManager.V2TIM_STATUS_LOGINED -> {
                LogUtils.i("user_login_tag", "IM已登录~")
            }
            V2TIMManager.V2TIM_STATUS_UNLOGINED -> {
                getUserSig()
            }
        }
    }


    /**
     * 获取IM登录状态的返回结果 [V2TIMManager.V2TIM_STATUS_LOGINING] [V2TIMManager.V2TIM_STATUS_LOGINED] [V2TIMManager.V2TIM_STATUS_UNLOGINED]
     */
    fun getImLoginStatus() : Int{
        return V2TIMManager.getInstance().loginStatus
    }


    private fun getUserSig() {
        state = STATE_LOADING
        val expireTimes = userInfoManager().getExpireTimes()
        // The cached sig is reused only while the stored expiry, in seconds, is later than now.
        // Otherwise a new sig is requested from the server.
        if (!TextUtils.isEmpty(expireTimes) && (expireTimes?.toLongOrNull() ?: 0L) > System.currentTimeMillis() / 1000) {
            val userSig = userInfoManager().getUserSig()
            // If the cached sig or the uid is missing, control falls through to the network
            // request below.
            if (userSig != null && userInfoManager().getUid() != null) {
                login(userInfoManager().getUid(), userSig)
                return
            }
        }


        var paramsJson = JSONObject()
        val array = JSONArray()
        array.put("tim")


        try {
            // The request body asks only for the tim scene: {"scenes":["tim"]}.
            paramsJson.put("scenes", array)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        HttpUtils.post(BaseApp.context, "user/v1/data/token", paramsJson, object : ResponseListener {
            override fun onSuccess(url: String, result: String, vararg extra: Any) {
                val userSig = JsonUtils.fromResultJson<DeviceTokenModel>(result, DeviceTokenModel::class.java)
                // When the response or its data is null nothing else runs, so state stays
                // STATE_LOADING rather than becoming STATE_ERROR.
                if (userSig != null && userSig.data != null) {
                    val vSig : UserSigBean = userSig.data!!.tim_sig_info!!
                    // Expiry and sig are saved under the current uid's keys before login is
                    // attempted.
                    putExpireTimes(vSig.expireTime)
                    putLocalUserSig(vSig.usersig)
                    val userInfo = userInfoManager().getUserInfo()

                    if (userInfo != null) {
                        val uid: String? = userInfo.uid
                        login(uid, vSig.usersig)
                    } else {
                        LogUtils.e("uid is null")
                        postError()
                    }
                }
            }

            override fun onFailure(
                url: String,
                errorCode: String,
                message: String,
                result: String?,
                vararg extra: Any
            ) {
                postError()
            }
        })
    }

    fun getExpireKey(): String {
        // Keys are prefixed with the uid so different accounts on one device keep separate entries
        // in the chat preferences.
        return userInfoManager().getUid() + "_expire_key"
    }

    fun getUserSigKey(): String {
        return userInfoManager().getUid() + "_user_sig"
    }

    fun getExpireTimes(): String {
        return SPUtils.getInstance("chat").getString(getExpireKey())
    }

    fun getLocalUserSig(): String {
        return SPUtils.getInstance("chat").getString(getUserSigKey())
    }

    fun putLocalUserSig(usersig: String?) {
        // Null is stored as an empty string rather than removing the key.
        SPUtils.getInstance("chat").put(getUserSigKey(), usersig ?: "")
    }

    fun putExpireTimes(expireTime: String?) {
        SPUtils.getInstance("chat").put(getExpireKey(), expireTime ?: "")
    }

    private fun postError() {
        state = STATE_ERROR
    }

    private fun login(uid: String?, usersig: String?) {
        LogUtils.i("user_login_tag", "IM登录-->")

        // Returns without touching state, so a missing uid or sig leaves it at STATE_LOADING.
        if (null == uid || null == usersig) {
            LogUtils.e("user_login_tag", "参数错误~")
            return
        }

        IMUIKit.login(uid, usersig, object : IUIKitCallBack {
            override fun onError(module: String?, code: Int, desc: String?) {
                LogUtils.i("user_login_tag", "IM登录onError()   desc=$desc")
                postError()
            }

            override fun onSuccess(data: Any?) {
                LogUtils.i("user_login_tag", "IM登录onSuccess()")
                // The profile sync starts before state becomes STATE_SUCCESS; its outcome is only
                // logged and never changes state.
                modifyProfile()
                state = STATE_SUCCESS

                //设置IM的离线推送配置  这里是登录成功后设置的
                TIMSetOfflineConfig.imLoginSetOfflinePushConfig()
            }
        })
    }

    fun modifyProfile() {

        val loginUser = userInfoManager().getUserInfo() ?: return
        modifyProfileHelper(loginUser)
    }

    fun modifyProfileHelper(profile: UserInfo?) {
        if (profile == null) return
        val info = V2TIMUserFullInfo()
        info.nickname = profile.nickname
        // 1 男 2 女
        info.gender = if (profile.isMan()) 1 else 2
        // The stored head URL is expanded by BaseConstants.getFullPath before it reaches the SDK.
        info.faceUrl = BaseConstants.getFullPath(profile.originalHeadUrl)
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d(TAG, "setSelfInfo success")
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.e(TAG, "setSelfInfo failed: $code desc" + desc)
            }
        })
    }

    /**
     * 处理 error_code=6014（用户未登录）错误
     */
    fun checkErrorCode(errCode: Int, errMsg: String) {
        // Either the numeric code or the exact English message is enough to show the not-logged-in
        // tip and re-run the login check. Any other error just shows its own message.
        if (errCode == 6014 || errMsg == "user not logged in") {
            ToastUtil.toastLongMessage(R.string.tips_user_not_log_in)

            //统一处理IM状态
            checkTIMLoginStatus("统一处理IM状态checkErrorCode()")
        } else {
            ToastUtil.toastLongMessage(errMsg)
        }
    }


}
