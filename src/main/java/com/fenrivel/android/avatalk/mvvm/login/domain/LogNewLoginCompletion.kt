/*
 * Logs the end of the new-login flow with the current thread name and posts false to the view
 * model's dismiss-dialog event.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils

private fun logNewLoginCompletion(viewModel: AvatalkBaseViewModel) {
    LogUtils.d("LoginRepository=", "newLogin onCompletion ${Thread.currentThread().name}")
    viewModel.loadingChange.dismissDialog.postValue(false)
}
