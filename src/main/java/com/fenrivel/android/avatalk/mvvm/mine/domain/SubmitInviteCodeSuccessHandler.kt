/*
 * Posts true to the shared Boolean live data when the invite code is accepted, ignoring the
 * response value.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class SubmitInviteCodeSuccessHandler(private val observerData: UnPeekLiveData<Boolean>) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        observerData.postValue(true)
    }
}
