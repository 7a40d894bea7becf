/*
 * Resumes a waiting coroutine with the SDK messages found for an id lookup, passing the raw
 * V2TIMMessage list on unchanged.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class QueryMsgByIdCallback(
    private val ctx: CancellableContinuation<List<V2TIMMessage>?>
) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onSuccess(msgList: List<V2TIMMessage>?) {
        LogUtils.i("imLog", "查询消息成功")
        if (msgList.isNullOrEmpty()) {
            // An empty result becomes null, so a resumed value is either null or a list holding at
            // least one message.
            ctx.resume(null)
            return
        }
        ctx.resume(msgList)
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.i("imLog", "查询消息失败：$code, $error")
        ctx.resume(null)
    }
}
