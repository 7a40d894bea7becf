package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorAssignMainModel

/**
 * Unlike ApplyMemberListError, this leaves showEnd at its default and does not record which page
 * failed.
 */
class GetAnchorListError(private val listModel: UnPeekLiveData<ListModel<AnchorAssignMainModel>>) :
    (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        listModel.postValue(
            ListModel(
                showError = it.errorMsg,
                isSuccess = false,
            )
        )
    }

}
