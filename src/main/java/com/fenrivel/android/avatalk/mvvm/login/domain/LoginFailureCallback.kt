/*
 * Turns a failed login's NetworkException into state posted to UnPeekLiveData observers.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class LoginFailureCallback(
    private val login1006Failure: UnPeekLiveData<Boolean>,
    private val loginSuccess: UnPeekLiveData<Boolean>,
    private val listModel: UnPeekLiveData<ListModel<Int>>?
) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        // Error code 1006 raises its own flag before the generic failure. Other codes only mark
        // the login as failed.
        if (it.errCode == 1006) {
            login1006Failure.postValue(true)
        }
        loginSuccess.postValue(false)
        // When listModel is null, only the boolean flags are posted.
        listModel?.postValue(ListModel(showError = it.errorMsg))
    }
}
