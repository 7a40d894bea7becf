package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApplyMemberMainModel

/**
 * Posts the whole applicant response as one successful result; showEnd is always true, and isRefresh
 * keeps its default.
 */
class ApplyMemberListSuccess(private val listModel: UnPeekLiveData<ListModel<ApplyMemberMainModel>>) :
    (ApplyMemberMainModel) -> Unit {

    override fun invoke(model: ApplyMemberMainModel) {
        listModel.postValue(
            ListModel(
                isSuccess = true,
                showEnd = true,
                response = model
            )
        )
    }
}
