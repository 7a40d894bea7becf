/*
 * Logs the new-login start with the thread name and posts the loading string to the show-dialog
 * event; postValue allows calling from any thread.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

private fun logNewLoginStart(viewModel: AvatalkBaseViewModel) {
    LogUtils.d("LoginRepository=", "newLogin onStart ${Thread.currentThread().name}")
    viewModel.loadingChange.showDialog.postValue(ResourcesUtils.getStr(R.string.loading))
}
