/*
 * Handles a failed bind request as a (NetworkException) -> Unit function object, reporting it
 * through the LiveData fields it was given.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class BindThirdInfoFailure(
    private val bind1009Failure: UnPeekLiveData<Boolean>,
    private val listModel: UnPeekLiveData<ListModel<Int>>?,
    private val bindinfoSuccess: UnPeekLiveData<Boolean>
) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        // Error code 1009 raises an extra flag, but every failure, 1009 or not, still posts the
        // error message and a false bind result.
        if (it.errCode == 1009) {
            bind1009Failure.postValue(true)
        }
        listModel?.postValue(ListModel(showError = it.errorMsg))
        bindinfoSuccess.postValue(false)
    }
}
