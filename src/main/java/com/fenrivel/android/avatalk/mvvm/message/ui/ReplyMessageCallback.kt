/*
 * Handles the IM SDK's result for a message lookup. The first returned message is passed to
 * loadAround, and errors are ignored.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class ReplyMessageCallback(private val loadAround: (V2TIMMessage) -> Unit) :
    V2TIMValueCallback<MutableList<V2TIMMessage>?> {

    override fun onSuccess(messages: MutableList<V2TIMMessage>?) {
        // A null or empty result only shows a toast, and loadAround is not called.
        if (messages.isNullOrEmpty()) {
            ToastUtil.showToast("this message was miss!!!")
        } else {
            loadAround(messages.first())
        }
    }

    override fun onError(code: Int, desc: String?) {}

}
