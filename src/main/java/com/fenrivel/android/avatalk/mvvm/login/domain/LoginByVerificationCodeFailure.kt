/*
 * Failure callback for verification-code login that turns a NetworkException into LiveData
 * updates: a separate flag for error code 1006, a false login result and an optional error
 * message.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class LoginByVerificationCodeFailure(private val code1006Failure: UnPeekLiveData<Boolean>,
                                              private val loginSuccess: UnPeekLiveData<Boolean>,
                                              private val listModel: UnPeekLiveData<ListModel<Int>>?) : (NetworkException) -> Unit {
    /**
     * For codes other than 1006, only loginSuccess and listModel change. Code 1006 posts true to
     * code1006Failure as well as false to loginSuccess.
     */
    override fun invoke(exception: NetworkException) {
        if(exception.errCode == 1006){
            code1006Failure.postValue(true)
        }
        loginSuccess.postValue(false)
        // listModel is optional. When present, it gets the server message.
        listModel?.postValue(ListModel(showError = exception.errorMsg))
    }
}
