package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class DeleteFriendErrorHandler(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    (NetworkException)->Unit {
    override fun invoke(it: NetworkException) {
        // isRefresh is true as on success; only isSuccess false and showError mark failure.
        listModel.postValue(ListModel(showError = it.errorMsg, isRefresh = true, isSuccess = false))
    }
}
