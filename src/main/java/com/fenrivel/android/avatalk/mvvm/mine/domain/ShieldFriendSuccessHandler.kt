/*
 * Posts a successful ListModel with isRefresh set to true, wrapping whatever response value
 * arrives, including null, for observers of the shield-friend result.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ShieldFriendSuccessHandler(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    (Any?) -> Unit {
    override fun invoke(urlData: Any?) {
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = urlData))
    }
}
