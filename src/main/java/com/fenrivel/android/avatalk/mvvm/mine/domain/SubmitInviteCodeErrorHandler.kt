/*
 * Signals a failed invite-code submission by posting false to the shared Boolean live data. The
 * exception and its message are ignored.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class SubmitInviteCodeErrorHandler(private val observerData: UnPeekLiveData<Boolean>) :
    Function1<NetworkException, Unit> {
    override fun invoke(p1: NetworkException) {
        observerData.postValue(false)
    }
}
