/*
 * Connects the SDK's single-conversation fetch to a suspended coroutine. Whichever SDK method
 * fires resumes the continuation with either a converted conversation model or null.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.model.im.conversation.WeConversationModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CancellableContinuation

class FetchConversationCallback(
    private val ctx: CancellableContinuation<WeConversationModel?>
) : V2TIMValueCallback<V2TIMConversation?> {
    override fun onSuccess(conversation: V2TIMConversation?) {
        LogUtils.i("imLog", "拉取指定会话成功")
        ctx.resumeWith(
            Result.success(
                conversation?.let { WeIMManager.buildWeConversation(it) }
            )
        )
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.i("imLog", "拉取指定会话失败：$code, $error")
        // Errors resume with null rather than an exception, so the caller sees a failed fetch the
        // same way as a missing conversation.
        ctx.resumeWith(Result.success(null))
    }
}
