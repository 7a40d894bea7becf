/*
 * Adapts the IM SDK's delete result to an optional Boolean callback: true on success, false after
 * logging the code and message on any error.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback

class DeleteMsgCallback(
    private val callback: ((success: Boolean) -> Unit)?
) : V2TIMCallback {
    override fun onSuccess() {
        LogUtils.i("imLog", "删除消息成功")
        callback?.invoke(true)
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.i("imLog", "删除消息失败：${code}, $error")
        callback?.invoke(false)
    }
}
