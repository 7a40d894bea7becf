/*
 * Turns the IM SDK's logout callback into a result for a suspended caller. Success unregisters and
 * resumes with true. Failure logs the code and message and resumes with false.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LogoutImCallback(private val ctx: CancellableContinuation<Boolean>) : V2TIMCallback {
    override fun onSuccess() {
        LogUtils.i("imLog", "im退出成功")
        // Unregistering happens before resuming, so it is finished by the time the caller
        // continues.
        WeIMManager.InitManager.unRegister()

        ctx.resume(true)
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.i("imLog", "im退出失败：$code, $error")

        ctx.resume(false)
    }
}
