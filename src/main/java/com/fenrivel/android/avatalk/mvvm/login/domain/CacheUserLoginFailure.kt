/*
 * On a failed cache-login request, posts the exception's error message to the optional LiveData as
 * a ListModel; when that LiveData is null the failure is dropped.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.LoginModel

class CacheUserLoginFailure(
    private val listModel: UnPeekLiveData<ListModel<LoginModel>>?
) : (NetworkException) -> Unit {

    override fun invoke(error: NetworkException) {
        listModel?.postValue(ListModel(showError = error.errorMsg))
    }
}
