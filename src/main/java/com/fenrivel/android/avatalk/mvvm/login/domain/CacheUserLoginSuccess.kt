/*
 * On success, hands the possibly null LoginModel to LoginManager.cacheSaveLogin and then posts a
 * success ListModel; the save happens even when no LiveData was supplied.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager

class CacheUserLoginSuccess(
    private val listModel: UnPeekLiveData<ListModel<LoginModel>>?
) : (LoginModel?) -> Unit {

    override fun invoke(it: LoginModel?) {
        LoginManager.getInstance().cacheSaveLogin(it)
        listModel?.postValue(ListModel(isSuccess = true))
    }
}
