/*
 * Shows a network failure's errorMsg as a top toast over the game dialog fragment.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.base.utils.ToastUtil

/**
 * 扣款请求失败处理器。
 */
class DeductionErrorHandler(
    private val fragment: H5GameDialogFragment
) : (NetworkException) -> Unit {
    override fun invoke(error: NetworkException) {
        // context is null once the fragment is detached, so the toast is skipped rather than
        // shown.
        fragment.context?.let {
            ToastUtil.showTop(it, error.errorMsg)
        }
    }
}
