/*
 * Turns the SDK login result into a Boolean for a suspended caller. Before resuming, it updates
 * WeIMManager's login state on success or calls postError on failure.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.CancellableContinuation

class LoginImCallback(
    private val ctx: CancellableContinuation<Boolean>
) : V2TIMCallback {



    override fun onError(code: Int, error: String) {
        LogUtils.i("imLog", "im登录失败：$code, $error")
        WeIMManager.LoginManager.postError()
        ctx.resumeWith(Result.success(false))
    }

    override fun onSuccess() {
        LogUtils.i("imLog", "im登录成功")
        // The state is set and updateUserInfo is called before resuming, so the resumed caller
        // already sees STATE_SUCCESS.
        WeIMManager.LoginManager.state = WeIMManager.LoginManager.STATE_SUCCESS
        WeIMManager.LoginManager.updateUserInfo()
        ctx.resumeWith(Result.success(true))
    }
}
