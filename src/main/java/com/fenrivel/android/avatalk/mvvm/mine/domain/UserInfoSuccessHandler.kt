/*
 * Forwards an already built ListModel of UserInfo to the shared live data unchanged, so observers
 * receive exactly the model the caller produced.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.UserInfo

class UserInfoSuccessHandler(
    private val listModel: UnPeekLiveData<ListModel<UserInfo>>
) :
    (ListModel<UserInfo>) -> Unit {
    override fun invoke(it: ListModel<UserInfo>) {
        listModel.postValue(it)
    }
}
