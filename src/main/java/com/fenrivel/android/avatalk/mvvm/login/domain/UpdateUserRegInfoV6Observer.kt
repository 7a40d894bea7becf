/*
 * Callback that wraps each received ResUserInfo in a successful ListModel and posts it to
 * userInfoUpdated; postValue lets it run off the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.login.model.ResUserInfo

internal class UpdateUserRegInfoV6Observer(
    private val userInfoUpdated: MutableLiveData<ListModel<ResUserInfo>>
) : (ResUserInfo) -> Unit {

    override fun invoke(it: ResUserInfo) {
        userInfoUpdated.postValue(
            ListModel(
                isSuccess = true,
                response = it
            )
        )
    }
}
