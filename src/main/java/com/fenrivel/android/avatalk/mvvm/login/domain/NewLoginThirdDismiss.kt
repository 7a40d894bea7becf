/*
 * Posts false to the view model's dismissDialog live data, whatever throwable is passed in.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Response<*>>.newLoginThirdDismiss(e:Throwable?,viewModel: AvatalkBaseViewModel){
    viewModel.loadingChange.dismissDialog.postValue(false)
}
