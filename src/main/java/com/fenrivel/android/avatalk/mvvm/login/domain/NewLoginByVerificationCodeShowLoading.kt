/*
 * Posts the loading string resource to the view model's showDialog LiveData when the
 * verification-code login flow starts; the collector argument is ignored and nothing is emitted.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the loading dialog when the verification code login flow starts.
 */
class NewLoginByVerificationCodeShowLoading(private val  viewModel : AvatalkBaseViewModel) {

     suspend operator fun invoke(collector: FlowCollector<Response<*>> ){
         viewModel.loadingChange.showDialog.postValue(ResourcesUtils.getStr(R.string.loading))
    }


}
