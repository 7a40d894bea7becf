/*
 * Logs in to IM again with the current account's uid and a userSig that the caller supplies. It
 * then resumes the caller's continuation with the Boolean login result.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 重新登录im
 */
class ReLoginImTask(private val userSig: String, private val ctn: CancellableContinuation<Boolean>) {
    suspend operator fun invoke() {
        val uid = userInfoManager().getUid()

        val result = WeIMManager.LoginManager.loginIm(uid, userSig)

        ctn.resume(result)
    }
}
