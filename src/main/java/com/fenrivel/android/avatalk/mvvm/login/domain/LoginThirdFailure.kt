/*
 * Failure callback for third-party login that works like the verification-code failure handler:
 * error code 1006 sets login1006Failure, loginSuccess is always posted false, and the server
 * message goes to listModel when one was given.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class LoginThirdFailure(private val login1006Failure: UnPeekLiveData<Boolean>,
                                 private val loginSuccess: UnPeekLiveData<Boolean>,
                                 private val listModel: UnPeekLiveData<ListModel<Int>>?) : (NetworkException) -> Unit {

    override fun invoke(exception: NetworkException) {
        if(exception.errCode == 1006){
            login1006Failure.postValue(true)
        }
        loginSuccess.postValue(false)
        listModel?.postValue(ListModel(showError = exception.errorMsg))
    }

}
