/*
 * Reports the result of sending a one-to-one text message. On success it rebuilds the caller's
 * message model from the sent SDK message, then passes it to the shared sending-status live data
 * and to the optional callback. On failure both get the integer error code instead, so observers
 * must check which type arrived.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlin.jvm.internal.Ref

class SendTextMsgCallback internal constructor(
    private val weMessageModel: Ref.ObjectRef<WeMessageModel>,
    private val callback: ((Any) -> Unit)?
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(message: V2TIMMessage?) {
        LogUtils.i("imLog", "单聊文本消息发送成功")

        // The rebuilt model is written back into the shared reference, so any caller holding the
        // same Ref sees the updated message.
        weMessageModel.element = WeIMManager.buildWeMsgBoj(message, weMessageModel.element)
        ImGlobalViewModel.getInstance().msgSendingStatusLivaData.value =
            weMessageModel.element
        callback?.invoke(weMessageModel.element)
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.i("imLog", "单聊文本消息发送失败：$code, $error")
        callback?.invoke(code)
        ImGlobalViewModel.getInstance().msgSendingStatusLivaData.value = code
    }

    override fun onProgress(progress: Int) {
    }
}
