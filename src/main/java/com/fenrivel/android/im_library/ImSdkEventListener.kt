/*
 * Reacts to IM SDK connection and session events. Each handler logs, calls the base class and
 * notifies the optional SDK listener in WeIMManager.InitManager. It also sets a LiveData in the
 * global IM view model. A kick may log the app out, and an expired signature starts a new IM
 * login.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImSdkEventListener:V2TIMSDKListener(){
    /**
     * SDK 正在连接到服务器
     */
    override fun onConnecting() {
        LogUtils.i("imLog", "im服务正在连接中...")
        super.onConnecting()
        WeIMManager.InitManager.imSdkListener?.onConnecting()
        // The connection-status LiveData holds 1 while connecting, true on success and a
        // code/error map on failure, so observers tell these apart by type.
        ImGlobalViewModel.getInstance().imConnectStatusLiveData.value = 1
    }

    /**
     * SDK 已经成功连接到服务器
     */
    override fun onConnectSuccess() {
        LogUtils.i("imLog", "im服务连接成功")
        super.onConnectSuccess()
        WeIMManager.InitManager.imSdkListener?.onConnectSuccess()
        ImGlobalViewModel.getInstance().imConnectStatusLiveData.value = true
    }

    /**
     * SDK 连接服务器失败
     * @param code  错误码
     * @param error 错误信息
     */
    override fun onConnectFailed(code: Int, error: String?) {
        LogUtils.i("imLog", "im服务连接失败：$code, $error")
        super.onConnectFailed(code, error)
        WeIMManager.InitManager.imSdkListener?.onConnectFailed(code, error)
        ImGlobalViewModel.getInstance().imConnectStatusLiveData.value = mapOf(
            "code" to code,
            "error" to error
        )
    }

    /**
     * 当前用户被踢下线
     * 两次处理间隔超过 2 秒时才退出应用登录
     */
    override fun onKickedOffline() {
        LogUtils.i("imLog", "当前用户被踢下线")
        super.onKickedOffline()
        WeIMManager.InitManager.imSdkListener?.onKickedOffline()
        ImGlobalViewModel.getInstance().imKickedOfflineLiveData.value = true

        // Logout runs on the first kick, or when more than 2000 ms have passed since the last one.
        // For example, a kick at 10,500 after one at 9,000 is 1,500 ms apart, so logout is
        // skipped.
        if (WeIMManager.InitManager.tempTimeMillis == 0L || System.currentTimeMillis() - WeIMManager.InitManager.tempTimeMillis > 2000L){
            WeIMManager.LoginManager.logoutApp()
        }

        // The time is stored even when logout was skipped, so kicks arriving less than 2 s apart
        // keep suppressing it.
        WeIMManager.InitManager.tempTimeMillis = System.currentTimeMillis()
    }

    /**
     * 在线时票据过期：重新调用 loginIm() 登录
     */
    override fun onUserSigExpired() {
        LogUtils.i("imLog", "im登录票据已经过期")
        super.onUserSigExpired()
        WeIMManager.InitManager.imSdkListener?.onUserSigExpired()
        ImGlobalViewModel.getInstance().imUserSigExpiredLiveData.value = true
        // 在线期间票据过期
        CoroutineScope(Dispatchers.Main).launch {
            // loginIm runs in a new coroutine on the main dispatcher, and this handler returns
            // without waiting for it.
            WeIMManager.LoginManager.loginIm()
        }
    }

    /**
     * 当前用户的资料发生了更新
     */
    override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
        LogUtils.i("imLog", "当前用户资料发生了更新")
        super.onSelfInfoUpdated(info)
    }
}
