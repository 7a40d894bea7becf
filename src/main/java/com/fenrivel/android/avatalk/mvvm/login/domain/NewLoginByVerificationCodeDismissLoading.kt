package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Dismisses the loading dialog when the verification code login flow completes.
 */
class NewLoginByVerificationCodeDismissLoading ( private val  viewModel : AvatalkBaseViewModel){

    /**
     * Ignores e, so the dialog is dismissed the same way whatever the cause.
     */
    suspend operator fun invoke(collector: FlowCollector<Response<*>> , e:Throwable?){
        viewModel.loadingChange.dismissDialog.postValue(false)
    }
}
