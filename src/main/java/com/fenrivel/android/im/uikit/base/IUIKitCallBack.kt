package com.fenrivel.android.im.uikit.base

/**
 * Result of a kit operation: data is what the operation produced (a ChatProvider, a GroupInfo, a
 * Uri ...), module names the part that failed.
 */
interface IUIKitCallBack {
    fun onSuccess(data: Any?)

    fun onError(module: String?, errCode: Int, errMsg: String?)
}
