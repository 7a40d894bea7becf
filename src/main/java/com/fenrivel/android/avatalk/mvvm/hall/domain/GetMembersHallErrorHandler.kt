/*
 * Builds the failure callback for the members-hall request, posting a failed ListModel with the
 * error message to the required, non-null LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.GetMembersHallModel

internal inline fun getMembersHallErrorHandler(listModel: UnPeekLiveData<ListModel<GetMembersHallModel>>): (NetworkException)->Unit {
    return {
        listModel.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
