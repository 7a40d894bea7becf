/*
 * Runs when the login flow finishes and only hides the loading dialog that NewLoginStartHandler
 * showed; neither the collector nor the nullable error e is used.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class NewLoginCompletionHandler constructor(
    private val viewModel: AvatalkBaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Response<*>>, e: Throwable?) {
        LogUtils.d("LoginRepository=", "newLogin onCompletion ${Thread.currentThread().name}")
        viewModel.loadingChange.dismissDialog.postValue(false)

    }

}
