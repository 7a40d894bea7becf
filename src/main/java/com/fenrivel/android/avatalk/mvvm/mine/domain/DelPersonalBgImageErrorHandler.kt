package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class DelPersonalBgImageErrorHandler(private val list: UnPeekLiveData<ListModel<String>>) :(NetworkException)->Unit {
     override fun invoke(it: NetworkException) {
         // Observers tell failure from success by isSuccess false; showError carries the
         // exception's message.
         list.postValue(ListModel(showError = it.errorMsg,isRefresh = true,isSuccess = false))
     }
 }
