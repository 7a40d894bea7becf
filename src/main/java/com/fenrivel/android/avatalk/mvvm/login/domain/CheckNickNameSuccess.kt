/*
 * Posts a success ListModel on a passing nickname check, ignoring the response body entirely.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CheckNickNameSuccess(
    private val listModel: UnPeekLiveData<ListModel<Any>>?,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        listModel?.postValue(ListModel(isSuccess = true))
    }
}
