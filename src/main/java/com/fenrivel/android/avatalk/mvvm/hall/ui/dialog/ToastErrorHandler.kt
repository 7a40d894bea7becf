/*
 * Shows a failed request's errorMsg as a top toast in the game dialog fragment's context; its body
 * matches DeductionErrorHandler.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.base.utils.ToastUtil

/**
 * 请求失败时弹出错误提示。
 */
class ToastErrorHandler(
    private val fragment: H5GameDialogFragment
) : (NetworkException) -> Unit {
    override fun invoke(error: NetworkException) {
        // Skipped when the fragment has no context.
        fragment.context?.let {
            ToastUtil.showTop(it, error.errorMsg)
        }
    }
}
