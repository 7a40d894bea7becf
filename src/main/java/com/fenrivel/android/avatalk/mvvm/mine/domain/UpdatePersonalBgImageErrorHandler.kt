/*
 * Reports a failed personal background image update by posting a failure ListModel. It carries the
 * exception's errorMsg, has no response and has isRefresh set to true.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel

class UpdatePersonalBgImageErrorHandler(private val list: UnPeekLiveData<ListModel<PersonalBgResponseModel>>) :
    Function1<NetworkException, Unit> {
    override fun invoke(p1: NetworkException) {
        list.postValue(ListModel(isSuccess = false, showError = p1.errorMsg, isRefresh = true))
    }
}
