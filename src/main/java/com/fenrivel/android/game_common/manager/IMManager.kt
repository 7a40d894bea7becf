/*
 * Logs the app's user into the Tencent IM SDK on demand, reusing a cached user signature or
 * fetching a new one from the backend. checkTIMLoginStatus reads the SDK login status and, only
 * when the SDK reports logged out, calls userSig, which either logs in with the stored signature
 * or requests a new one, stores it per uid and then calls login. A successful login pushes the
 * user's profile to IM and applies the offline push setup. The shared state field follows each
 * attempt through loading, success or error, and checkErrorCode re-runs the whole check when the
 * SDK reports a lost login.
 */
package com.fenrivel.android.game_common.manager

import android.text.TextUtils
import com.fenrivel.android.avatalk.base.config.BaseConstants
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.game_common.R
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.util.TIMSetOfflineConfig
import com.fenrivel.android.im_library.WeImService
import com.fenrivel.android.model_library.model.login.UserInfo
import com.androidnetworking.retrofit.RetrofitClient
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object IMManager {
    private const val TAG = "IMModel"
    var STATE_IDLE = 0
    var STATE_ERROR = -1
    var STATE_LOADING = 1
    var STATE_SUCCESS = 2
    /**
     * Written from IO coroutines and SDK callbacks, so it is volatile to make the latest value
     * visible to readers on other threads; only this object can change it.
     */
    @Volatile
    var state = STATE_IDLE
        private set
    /**
     * Suspends until the background check resumes the continuation with whether IM is, or is
     * becoming, logged in. The tag is only written to the log.
     */
    suspend fun checkTIMLoginStatus(resourceTagStr:String): Boolean =
        suspendCancellableCoroutine {ctn->
            CoroutineScope(Dispatchers.IO).launch {
                LogUtils.i("user_login_tag", "")
                LogUtils.i("user_login_tag", "手动检测TIM的登录状态-->$resourceTagStr")
                // With no app login there is nothing to sign in with, so IM is not attempted and
                // the result is false.
                if (!userInfoManager().isLogin()) {
                    LogUtils.i("user_login_tag", "")
                    LogUtils.i("user_login_tag", "账号未登录！！")
                    ctn.resume(false)
                    return@launch
                }
                val loginStatus = V2TIMManager.getInstance().loginStatus
                LogUtils.i("user_login_tag", "im 登录态： $loginStatus")
                var isLoginStatus=false
                // A status in the middle of logging in counts as logged in. Any status outside
                // these three branches leaves the result false.
                when (loginStatus) {
                    V2TIMManager.V2TIM_STATUS_LOGINED -> {
                        LogUtils.i("user_login_tag", "IM已登录~")
                        isLoginStatus=true

                    }
                    V2TIMManager.V2TIM_STATUS_LOGINING -> {
                        isLoginStatus=true
                    }
                    V2TIMManager.V2TIM_STATUS_LOGOUT -> {
                        // Only the logged-out branch starts a network fetch and a new login.
                        isLoginStatus=userSig()
                    }
                }
                ctn.resume(isLoginStatus)
            }

        }

    /**
     * 获取用户的登录状态
     */
    val imLoginStatus: Int
        get() = V2TIMManager.getInstance().loginStatus

    /**
     * Resumes with the login result. A stored expiry that cannot be parsed counts as 0, so it is
     * treated as expired and a new signature is fetched.
     */
    private suspend fun userSig() : Boolean = suspendCancellableCoroutine {
        state = STATE_LOADING
        val expireTimes = userInfoManager().getExpireTimes()
        if (!TextUtils.isEmpty(expireTimes)) {
            // The cached signature is reused only while the stored expiry, in seconds, is later
            // than now. Otherwise a new signature is fetched below.
            if ((expireTimes!!.toLongOrNull() ?: 0L) > System.currentTimeMillis() / 1000) {
                val userSig = userInfoManager().getUserSig()
                // The block given to suspendCancellableCoroutine is not itself suspending, so the
                // suspending login has to run in a new coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    it.resume(login(userInfoManager().getUid(), userSig))
                }
                // The cached signature is still valid, no new one is requested
                return@suspendCancellableCoroutine
            }
        }
        val json = JSONObject()
        try {
            json.put("scenes", JSONArray().put("tim"))
        } catch (e: JSONException) {
            it.resumeWithException(e)
            throw RuntimeException(e)
        }

        // Request failures are caught by runCatching below. The handler only logs anything that
        // escapes it.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            "Request failure: $throwable".loge()
        }) {
            val result = runCatching {
                val baseUrl = BaseApp.baseUrl
                // If building the first client throws, the client is built again with the flag set
                // to true.
                val service: WeImService = try {
                    RetrofitClient.getInStance(
                        false,
                        WeImService::class.java,
                        baseUrl
                    ).service as WeImService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true, WeImService::class.java,
                        baseUrl
                    ).service as WeImService
                }

                // A missing uid is sent as an empty string rather than failing locally.
                val paramsMap= mapOf("scenes" to "tim",
                    "uid" to (userInfoManager().getUid() ?: ""))

                service.getUserSig(paramsMap)
            }
            result.onSuccess { response ->
                if (!response.isSucces()) {
                    LogUtils.e("getEmojiConfig-->onFailure=" + response.error)
                    postError()
                    it.resume(false)
                    return@launch
                }
                val timSignModel = response.data
                // The expiry and signature are stored before logging in, so a later call can reuse
                // them while they are still valid.
                putExpireTimes(timSignModel.tim_sig_expire.toString())
                putLocalUserSig(timSignModel.tim_sig)

                val userInfo = userInfoManager().getUserInfo()
                if (userInfo == null) {
                    LogUtils.e("uid is null")
                    postError()
                    it.resume(false)
                    return@launch
                }
                // Logs in with the uid from the current user info, not with the uid that was sent
                // in the request.
                it.resume(login(userInfo.uid, timSignModel.tim_sig))
            }
            result.onFailure { e ->
                LogUtils.e("getEmojiConfig-->onFailure=" + e.message)
                postError()
                it.resume(false)
            }

        }




    }
    /**
     * The keys are prefixed with the current uid, so signatures of different accounts do not
     * overwrite each other. For example, uid 1001 gives 1001_expire_key and 1001_user_sig.
     */
    private val expireKey: String
        get() = "${userInfoManager().getUid()}_expire_key"
    private val userSigKey: String
        get() = "${userInfoManager().getUid()}_user_sig"

    fun getExpireTimes(): String? {
        return SPUtils.getInstance("chat").getString(expireKey)
    }

    fun getLocalUserSig(): String? {
        return SPUtils.getInstance("chat").getString(userSigKey)
    }

    /**
     * A null value is ignored, so the previously stored value stays in place.
     */
    fun putLocalUserSig(usersig: String?) {
        if (usersig != null) {
            SPUtils.getInstance("chat").put(userSigKey, usersig)
        }
    }

    fun putExpireTimes(expireTime: String?) {
        if (expireTime != null) {
            SPUtils.getInstance("chat").put(expireKey, expireTime)
        }
    }

    private fun postError() {
        state = STATE_ERROR
    }

    /**
     * Wraps the IMUIKit callback as a suspending call that resolves true on success and false on
     * error. If either argument is null, the SDK is not called.
     */
    private suspend fun login(id: String?, s: String?) : Boolean = suspendCancellableCoroutine {
        LogUtils.i("user_login_tag", "IM登录-->")
        if (id != null && s != null) {
            IMUIKit.login(id, s, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    LogUtils.i("user_login_tag", "IM登录onSuccess()")
                    // The profile sync and offline push setup run before the success state is set
                    // and before the caller resumes.
                    modifyProfile()
                    state = STATE_SUCCESS
                    TIMSetOfflineConfig.imLoginSetOfflinePushConfig()
                    it.resume(true)
                }

                override fun onError(module: String?, code: Int, desc: String?) {
                    LogUtils.i("user_login_tag", "IM登录onError()   desc=$desc")
                    postError()
                    it.resume(false)
                }
            })
        } else {
            LogUtils.e("user_login_tag", "参数错误~")
            it.resume(false)
        }
    }

    fun modifyProfile() {
        // Does nothing when no user info is cached.
        val profile: UserInfo = userInfoManager().getUserInfo() ?: return
        modifyProfileHelper(profile)
    }

    fun modifyProfileHelper(profile: UserInfo?) {
        if (profile == null) {
            return
        }
        val info = V2TIMUserFullInfo()
        info.nickname = profile.nickname
        // Any user for whom isMan() is false is sent as female.
        info.gender = if (profile.isMan()) V2TIMUserFullInfo.V2TIM_GENDER_MALE else V2TIMUserFullInfo.V2TIM_GENDER_FEMALE
        info.faceUrl = BaseConstants.getFullPath(profile.originalHeadUrl)
        // The outcome is only logged, and the login result does not depend on it.
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d(TAG, "setSelfInfo success")
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.e(TAG, "setSelfInfo failed: $code desc$desc")
            }
        })
    }

    fun checkErrorCode(errCode: Int, errMsg: String) {
        // The code 6014 and this exact message are handled the same way. Any other error only
        // shows its message.
        if (errCode == 6014 || errMsg == "user not logged in") {
            ToastUtil.toastLongMessage(R.string.tips_user_not_log_in)
            // Starts the check again without waiting for it, and its result is discarded.
            CoroutineScope(Dispatchers.Main).launch {
                checkTIMLoginStatus("统一处理IM状态checkErrorCode()")
            }
        } else {
            ToastUtil.toastLongMessage(errMsg)
        }
    }


}
