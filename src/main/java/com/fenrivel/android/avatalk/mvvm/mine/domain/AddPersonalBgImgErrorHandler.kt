/*
 * Turns a failed background image upload into an error ListModel and posts it to the LiveData
 * passed in by the caller.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel

internal class AddPersonalBgImgErrorHandler(private val list:UnPeekLiveData<ListModel<PersonalBgResponseModel>>) :(NetworkException)->Unit {
     override fun invoke(it: NetworkException) {
         // isRefresh stays true as on success, so observers must check isSuccess to spot the
         // failure.
         list.postValue(ListModel(showError = it.errorMsg,isRefresh = true,isSuccess = false))
     }
 }
