/*
 * Turns the SDK's group history result into the suspended caller's value: a WeMessageModel list
 * for a non-empty page, otherwise null.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchGroupHistoryMsgCallback(
    private val ctx: CancellableContinuation<List<WeMessageModel>?>
) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onSuccess(msgList: List<V2TIMMessage>?) {
        LogUtils.i("imLog", "拉取群聊历史消息成功")
        if (msgList.isNullOrEmpty()) {
            LogUtils.i("imLog", "没有更多群聊历史消息")
            // Null is used both for an empty page and for a failed request below, so a caller
            // cannot tell the end of history from an error.
            ctx.resume(null)
            return
        }
        ctx.resume(msgList.map { WeIMManager.buildWeMsgBoj(it) })
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.i("imLog", "拉取群聊历史消息失败：$code, $error")
        ctx.resume(null)
    }
}
