/*
 * Requests an IM userSig for the current user from the server and stores it and its expiry on
 * WeIMManager.LoginManager. It then logs in to IM with that userSig. The caller's continuation
 * gets false if the request throws, the response is unsuccessful or there is no user info.
 * Otherwise it gets the login's Boolean. Each failure path resumes once and then returns.
 */
package com.fenrivel.android.im_library

import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 获取 userSig
 */
class UserSigFetcher(private val ctn: CancellableContinuation<Boolean>) {

    suspend operator fun invoke() {
        val response = kotlin.runCatching {
            val baseUrl = BaseApp.baseUrl

            // If building the client with false throws, the error is logged and the client is
            // built again with true.
            val inStance = try {
                RetrofitClient.getInStance(false, WeImService::class.java, baseUrl).service as WeImService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, WeImService::class.java, baseUrl).service as WeImService
            }

            val uid = userInfoManager().getUid()

            val parmas = mapOf(
                "scenes" to "tim",
                "uid" to (uid ?: "")
            )

            inStance.getUserSig(parmas)
        }.getOrElse {
            LogUtils.e("getEmojiConfig-->onFailure=${it.message}")
            // postError is called here and when the user info is missing, but not when the
            // response is unsuccessful.
            WeIMManager.LoginManager.postError()

            ctn.resume(false)
            return
        }

        if (!response.isSucces()) {
            LogUtils.e("getEmojiConfig-->onFailure=${response.error}")

            ctn.resume(false)
            return
        }

        // The expiry is kept as text.
        WeIMManager.LoginManager.expireTimes = response.data.tim_sig_expire.toString()
        WeIMManager.LoginManager.localUserSig = response.data.tim_sig

        val userInfo = userInfoManager().getUserInfo()
        if (userInfo == null) {
            LogUtils.e("uid is null")
            WeIMManager.LoginManager.postError()
            ctn.resume(false)
            return
        }

        // The login uses the uid from the full user info, not the one sent in the request.
        val result = WeIMManager.LoginManager.loginIm(userInfo.uid, response.data.tim_sig)

        ctn.resume(result)
    }
}
