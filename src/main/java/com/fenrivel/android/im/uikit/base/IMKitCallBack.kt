package com.fenrivel.android.im.uikit.base

import com.fenrivel.android.im.uikit.model.ChatInfo

/**
 * Like IUIKitCallBack, but success also names the chat the data belongs to, so a late answer for
 * an earlier chat can be told apart.
 */
interface IMKitCallBack {
    fun onSuccess(data: Any?, info: ChatInfo?)

    fun onError(module: String?, errCode: Int, errMsg: String?)
}
