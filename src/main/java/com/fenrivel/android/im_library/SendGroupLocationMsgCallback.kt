package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlin.jvm.internal.Ref

/**
 * Like the other send callbacks: a model on success and an Int error code on failure.
 */
class SendGroupLocationMsgCallback(
    private val weMessageModel: Ref.ObjectRef<WeMessageModel>,
    private val callback: ((Any) -> Unit)?
) : V2TIMSendCallback<V2TIMMessage> {

    override fun onProgress(progress: Int) {
    }

    override fun onSuccess(message: V2TIMMessage?) {
        LogUtils.i("imLog", "群聊位置消息发送成功")
        weMessageModel.element = WeIMManager.buildWeMsgBoj(message, weMessageModel.element)
        ImGlobalViewModel.getInstance().msgSendingStatusLivaData.value = weMessageModel.element
        callback?.invoke(weMessageModel.element)
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.i("imLog", "群聊位置消息发送失败：${code}, $error")
        callback?.invoke(code)
        ImGlobalViewModel.getInstance().msgSendingStatusLivaData.value = code
    }
}
