/*
 * Start hook for the cached-user login that shows the loading dialog with the localized loading
 * string. NewCacheUserLoginOnError posts the matching dismissal.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

internal class NewCacheUserLoginOnStart(private val viewModel: AvatalkBaseViewModel) {

    operator fun invoke() {
        viewModel.loadingChange.showDialog.postValue(ResourcesUtils.getStr(R.string.loading))
    }
}
