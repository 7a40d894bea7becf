/*
 * Error hook for the cached-user login that hides the loading dialog by posting false to
 * dismissDialog, whatever the exception.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel

internal class NewCacheUserLoginOnError(private val viewModel: AvatalkBaseViewModel) {

    operator fun invoke(exception: Throwable?) {
        viewModel.loadingChange.dismissDialog.postValue(false)
    }

}
