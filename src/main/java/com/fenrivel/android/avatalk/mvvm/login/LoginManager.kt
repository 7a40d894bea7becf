/*
 * Holds the app's login state in one shared LoginManager instance and applies it. The saveLogin
 * overloads store the profile, a per-account salt and a login-method-to-account key in SPUtils,
 * then doLogin starts the post-login services in a fixed order. A new-registration mark passes
 * through three steps. saveNewUserRegisterFlag sets a pending flag, checkNewRegisterUserSp turns
 * it into uid-specific keys with a timestamp, and checkIsNewRegisterCenterHome honours those keys
 * for 24 hours. requestRefreshToken renews the token on a background coroutine once its refresh
 * time has passed, and the refreshingToken flag keeps two requests from running at once.
 */
package com.fenrivel.android.avatalk.mvvm.login

import android.content.Context
import android.text.TextUtils
import com.androidnetworking.TokenHelper
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.Gson
import com.fenrivel.android.avatalk.agora.AgoraRTMManager
import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.viewmodel.AppViewModel
import com.fenrivel.android.avatalk.http.WebSocketManager
import com.fenrivel.android.avatalk.im.model.IMModel
import com.fenrivel.android.avatalk.launcherTask.InitAgoraTask
import com.fenrivel.android.avatalk.launcherTask.InitIMTask
import com.fenrivel.android.avatalk.launcherTask.InitThinkingDataAnalyticsTask
import com.fenrivel.android.avatalk.model.CacheUserInfo
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import com.fenrivel.android.avatalk.mvvm.login.ui.NewLoginActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.model_library.ext.checkTimeMillis
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Description: 登录管理
 */
class LoginManager private constructor() {

    companion object {

        /**
         * SingletonHolder creates the instance on first access, and JVM class initialisation makes
         * that creation happen once.
         */
        fun getInstance(): LoginManager {
            return SingletonHolder.holder
        }
    }

    /**
     * Set while a refresh coroutine is in flight. requestRefreshToken returns early while it is
     * true, and the coroutine's completion clears it.
     */
    private var refreshingToken = false

    fun navToLogin(context: Context?) {
        NewLoginActivity.navToLoginPage(context)
    }

    fun saveLogin(requestModel: RequestLoginModel?, loginModel: LoginModel?) {
        saveLogin(requestModel, loginModel, false)
    }

    /**
     * A cached login has no request model, so no salt or login-method keys are written.
     */
    fun cacheSaveLogin(loginModel: LoginModel?) {
        saveLogin(null, loginModel, true)
    }

    fun saveLogin(
        requestModel: RequestLoginModel?,
        loginModel: LoginModel?,
        isCacheLogin: Boolean
    ) {
        // Nothing happens when loginModel is null. doLogin runs first and stores the profile
        // through putProfile, then the profile is put again here.
        loginModel?.let {
            doLogin(it.userinfo, requestModel?.loginMethod, isCacheLogin)
            it.userinfo?.let { it1 ->
                UserInfoManager.getInstance().putProfile(
                    it1
                )
            }

            // The salt is stored with the account as its key, and the account with the loginMethod
            // as its key. A lookup by method therefore gives the last account used with it. Both
            // writes need a non-empty account.
            requestModel?.let {
                if (!it.account.isNullOrEmpty()) {
                    if (!loginModel.salt.isNullOrEmpty()) {
                        LogUtils.e("LoginSalt", "salt = ${loginModel.salt}")
                        requestModel.account?.let { it1 ->
                            SPUtils.getInstance().put(
                                it1,
                                loginModel.salt
                            )
                        }
                    }
                    if (!it.loginMethod.isNullOrEmpty()) {
                        requestModel.loginMethod?.let { it1 ->
                            requestModel.account?.let { it2 ->
                                SPUtils.getInstance().put(
                                    it1,
                                    it2
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 登录注册成功后，保存新注册标识
     */
    fun saveNewUserRegisterFlag(tag: String) {
        // The tag is only logged. The flag is a single boolean shared by all users until
        // checkNewRegisterUserSp consumes it.
        LogUtils.i("NewRegisterTag", "新用户注册标识:${tag}")
        SPUtils.getInstance().put("key_new_register_user", true)
    }

    fun checkNewRegisterUserSp() {
        UserInfoManager.getInstance().uid?.run {
            // This runs only once a non-empty uid exists. It copies the pending flag into
            // uid-specific keys with the current time, then removes the pending flag so a repeat
            // call does nothing.
            if (!TextUtils.isEmpty(this) && SPUtils.getInstance().getBoolean("key_new_register_user")) {
                LogUtils.i("NewRegisterTag", "新注册的用户：$this")
                SPUtils.getInstance().put("newregister_id_${this}", true)
                SPUtils.getInstance().put("newregister_time_${this}", System.currentTimeMillis())
                SPUtils.getInstance().put("NEW_REGISTER_MEETU_GUIDE_WORLD_KEY${this}", true)
                SPUtils.getInstance().remove("key_new_register_user")
            }
        }
    }

    /**
     * 检查新注册用户有效期
     * 新注册用户，24小时内有效
     */
    fun checkIsNewRegisterCenterHome(): Boolean {
        UserInfoManager.getInstance().uid?.run {
            if (!TextUtils.isEmpty(this) && SPUtils.getInstance()
                    .getBoolean("newregister_id_${this}")
            ) {
                val createTime = SPUtils.getInstance().getLong("newregister_time_${this}")
                val currentTime = System.currentTimeMillis()
                // The window is 24 * 3600 * 1000 = 86,400,000 ms. With the time saved at t=0, a
                // call at t=86,399,999 returns true. A call at t=86,400,000 clears the keys and
                // returns false.
                if (currentTime - createTime < 24 * 3600 * 1000) {
                    LogUtils.i("NewRegisterTag", "正常弹窗提示")
                    return true
                } else {
                    LogUtils.i("NewRegisterTag", "超过24小时不弹窗提示")
                    // Removing expired keys lets later calls return false at the flag check.
                    clearNewUserRegisterFlag(this)
                }
            }
        }
        return false
    }

    /**
     * The NEW_REGISTER_MEETU_GUIDE_WORLD_KEY entry is left in place; only the id and time keys are
     * removed.
     */
    fun clearNewUserRegisterFlag(userId: String) {
        SPUtils.getInstance().remove("newregister_id_${userId}")
        SPUtils.getInstance().remove("newregister_time_${userId}")
    }

    fun doLogin(userInfo: UserInfo?, channel: String?, isCacheLogin: Boolean) {
        // For a cache login, the stored CacheUserInfo is marked as logged in and its refreshToken
        // is blanked before it is written back. If nothing is cached, this step changes nothing.
        if (isCacheLogin) {
            SPUtils.getInstance("cache_user")
                .get("user_cache_info", CacheUserInfo::class.java)?.let {
                    it.logOut = false
                    it.refreshToken = ""
                    SPUtils.getInstance("cache_user").put("user_cache_info", it)
                }
        }
        // These steps run only with a non-null userInfo, in this order: profile and analytics
        // login, WebSocket reconnect, IM login check, Agora and IM init tasks, RTM login, then the
        // login events for EventBus and AppViewModel listeners.
        userInfo?.run {
            putProfile(this)
            InitThinkingDataAnalyticsTask().login(this.uid)
            //start连接WS
            WebSocketManager.instance.reConnectWebSocket()
            //如果未登入IM则重新登录IM
            IMModel.checkTIMLoginStatus("doLogin()~")
            InitAgoraTask().run()
            InitIMTask().run()
            //AgoraRTM登录
            AgoraRTMManager.getInstance().loginByGetToken(false)
            UserInfoManager.reportMemory()
            EventBus.getDefault().post(EventMessage("EVENT_LOG_IN", null))
            AppViewModel.getInstance().sendLoginInEvent()
        }


    }

    fun putProfile(profile: UserInfo?) {
        UserInfoManager.getInstance().putProfile(profile)
    }

    fun clearLoginResp(){
        SPUtils.getInstance("login").remove("login_resp")
    }

    fun putLoginResp(loginResp: LoginResp?){
        if (loginResp == null) {
            // A null response is stored as an empty string rather than removed. getLoginResp then
            // gets null from Gson and returns a default LoginResp.
            SPUtils.getInstance("login").put("login_resp", "")
        } else {
            SPUtils.getInstance("login").put("login_resp", Gson().toJson(loginResp))
        }
    }

    fun getLoginResp(): LoginResp {
        val jsonStr = SPUtils.getInstance("login").getString("login_resp")
        val gson = Gson()
        return try {
            // Missing or malformed JSON never escapes from here: a null result or any exception
            // yields a fresh LoginResp.
            gson.fromJson(jsonStr, LoginResp::class.java) ?: LoginResp()
        }catch (t: Throwable){
            LoginResp()
        }
    }

    /**
     * This reads the stored response, clears is_new_user and saves it back. With nothing stored,
     * it saves a default LoginResp with is_new_user false.
     */
    fun markLoginResp() {
        getLoginResp()
            .also { it.is_new_user = false }
            .let { putLoginResp(it) }
    }

    fun requestRefreshToken() {
        // refreshTime is compared in seconds. With refreshTime 1000, a clock of 999,500 ms (999 s)
        // returns here, while 1,000,000 ms continues.
        if (System.currentTimeMillis() / 1000 < TokenHelper.instance.refreshTime) {
            LogUtils.d("requestRefreshToken=", "未到期，无需更新 token")
            return
        }
        // The flag stays set from the start of a request until it finishes, so no new request
        // starts in between.
        if (refreshingToken) {
            return
        }
        // Only a logged-in user with a non-empty refresh token goes on to the request.
        if (UserInfoManager.getInstance().isLogin == false ||
            TokenHelper.instance.refreshToken.isNullOrEmpty()
        ) {
            LogUtils.d("requestRefreshToken=", "未登录，无需更新 token")
            return
        }
        LogUtils.d("requestRefreshToken=", "开始请求更新 token")
        // The flag is set before launch, so a second call that arrives before the coroutine starts
        // is already blocked.
        refreshingToken = true
        // The handler logs exceptions from the request, so they do not reach the default handler.
        // invokeOnCompletion resets the flag on every ending, including failure or cancellation.
        GlobalScope.launch(
            LoginRefreshExceptionHandler(CoroutineExceptionHandler.Key)
        ) {
            LogUtils.d("requestRefreshToken=", "正在请求更新 token")
            refreshingToken = true
            val map = mutableMapOf<String, Any>()
            map["token"] = TokenHelper.instance.refreshToken ?: ""
            val baseUrl = BaseApp.baseUrl
            // If building the client with false throws, the build is retried with true. An
            // exception from the retry goes to the exception handler.
            val service =
                try {
                    RetrofitClient.getInStance(
                        false,
                        LoginService::class.java,
                        baseUrl,
                    ).service as LoginService
                } catch (t: Throwable) {
                    LogUtils.w(t)
                    RetrofitClient.getInStance(
                        true,
                        LoginService::class.java,
                        baseUrl,
                    ).service as LoginService
                }
            val response = service.refreshToken(map)
            //判断接口是否访问成功
            if (response.isSucces()) {
                // Only a successful response updates the stored token and the next refresh time.
                // Otherwise the old values stay and the next call tries again.
                TokenHelper.instance.refreshToken =
                    response.data.token
                TokenHelper.instance.refreshTime =
                    response.data.refresh_time
                refreshingToken = false
                LogUtils.d(
                    "requestRefreshToken=",
                    "Token 更新成功，下次更新时间: ${TokenHelper.instance.refreshTime}(${TimeUtils.dataToStrByLocalEng(
                        TokenHelper.instance.refreshTime.checkTimeMillis(),
                        TimeUtils.DATE_FORMAT_YYYY_MM_DD_HMS
                    )})"
                )
            }
        }.invokeOnCompletion { refreshingToken = false }
    }

    /**
     * 单例实现
     */
    private object SingletonHolder {
        val holder = LoginManager()
    }
}
