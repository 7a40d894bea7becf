/*
 * A function object that ignores the message it receives and only shows a fixed toast.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * @Description: 被回复的消息丢失时, 提示用户
 */
object ReplyMissingToast:(MessageInfo)->Unit{

    override fun invoke(info: MessageInfo) {
        ToastUtil.showToast("The message had been miss")
    }
}
