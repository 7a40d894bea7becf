/*
 * Hides the view model's loading dialog by posting false to its dismissDialog live data.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel

internal class MetamaskDismissLoadingAction(
    private val viewModel: AvatalkBaseViewModel,
) {
    fun run() {
        viewModel.loadingChange.dismissDialog.postValue(false)
    }
}
