/*
 * Decides whether the IM connection can be used and hands a Boolean to the caller's continuation.
 * The app account login is checked first. Only after that is the IM SDK login status read and
 * mapped to a result, and a logged-out status triggers a re-login.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LoginImStatusCheck(private val ctn: CancellableContinuation<Boolean>) {

    suspend operator fun invoke() {
        LogUtils.i("imLog", "")

        if (!userInfoManager().isLogin()) {
            LogUtils.i("imLog", "")
            LogUtils.i("imLog", "账号未登录！！")
            // Returning here keeps the continuation from being resumed a second time at the end.
            ctn.resume(false)
            return
        }

        val status = V2TIMManager.getInstance().loginStatus
        LogUtils.i("imLog", "im 登录态： $status")

        // An ongoing login already counts as usable. Any status other than these three gives
        // false.
        val result = when (status) {
            // 已登录
            V2TIMManager.V2TIM_STATUS_LOGINED -> {
                LogUtils.i("imLog", "IM已登录~")
                true
            }
            // 登录中
            V2TIMManager.V2TIM_STATUS_LOGINING -> true
            // 未登录，重新登录
            V2TIMManager.V2TIM_STATUS_LOGOUT -> {
                // The Boolean from the suspending re-login becomes the result.
                WeIMManager.LoginManager.reLoginIm()
            }
            else -> false
        }

        ctn.resume(result)
    }
}
