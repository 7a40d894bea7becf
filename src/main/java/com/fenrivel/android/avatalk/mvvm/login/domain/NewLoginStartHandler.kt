/*
 * Runs as the login flow starts: logs the current thread and shows the loading dialog with the
 * localized loading string. NewLoginCompletionHandler later dismisses that dialog; postValue
 * allows any thread, and the collector is unused.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import kotlinx.coroutines.flow.FlowCollector

internal class NewLoginStartHandler(private val viewModel: AvatalkBaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Response<*>>) {
        LogUtils.d("LoginRepository=", "newLogin onStart ${Thread.currentThread().name}")
        viewModel.loadingChange.showDialog.postValue(ResourcesUtils.getStr(R.string.loading))
    }

}
