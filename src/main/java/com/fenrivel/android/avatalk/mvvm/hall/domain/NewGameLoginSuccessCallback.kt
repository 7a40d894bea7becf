/*
 * Posts a successful new-game login response to the shared LiveData as a ListModel flagged
 * isSuccess true.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameLoginResponse

internal class NewGameLoginSuccessCallback(
    private val listModel: UnPeekLiveData<ListModel<NewGameLoginResponse>>
) : (NewGameLoginResponse) -> Unit {

    override fun invoke(response: NewGameLoginResponse) {
        // Only isSuccess and response are set, so the other ListModel fields keep their defaults.
        listModel.postValue(ListModel(isSuccess = true, response = response))
    }
}
