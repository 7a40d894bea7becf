/*
 * Toasts a failed resurrect request's errorMsg at the top, using the deduction confirm dialog's
 * context instead of the fragment's.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.widget_library.GameDeDuctionConfirmDialog

/**
 * 游戏复活请求失败处理器。
 */
class ResurrectErrorHandler(
    private val dialog: GameDeDuctionConfirmDialog
) : (NetworkException) -> Unit {
    override fun invoke(error: NetworkException) {
        // With no context, the error is dropped silently.
        dialog.context?.let {
            ToastUtil.showTop(it, error.errorMsg)
        }
    }
}
