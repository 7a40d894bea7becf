/*
 * Shows the view model's loading dialog with the localized loading string. It uses postValue, so
 * it can be called from a background thread.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

internal class MetamaskShowLoadingAction(
    private val viewModel: AvatalkBaseViewModel,
) {
    fun run() {
        viewModel.loadingChange.showDialog.postValue(ResourcesUtils.getStr(R.string.loading))
    }
}
