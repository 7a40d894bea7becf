/*
 * Reports a failed new-game login by posting a ListModel with the exception's errorMsg and
 * isSuccess false to a non-null LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameLoginResponse

internal class NewGameLoginErrorCallback(
    private val listModel: UnPeekLiveData<ListModel<NewGameLoginResponse>>
) : (NetworkException) -> Unit {

    /**
     * postValue can be called off the main thread, and observers receive the value later on the
     * main thread.
     */
    override fun invoke(it: NetworkException) {
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
