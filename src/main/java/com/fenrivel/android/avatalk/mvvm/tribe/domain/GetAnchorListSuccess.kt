package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorAssignMainModel

/**
 * Page 1 gives isRefresh true, while any other page, such as 2, gives false; showEnd is true on
 * every page.
 */
class GetAnchorListSuccess(
    private val listModel: UnPeekLiveData<ListModel<AnchorAssignMainModel>>,
    private val page: Int
) : (AnchorAssignMainModel) -> Unit {


    override fun invoke(model: AnchorAssignMainModel) {
        listModel.postValue(
            ListModel(
                isSuccess = true,
                showEnd = true,
                isRefresh = page == 1,
                response = model
            )
        )
    }

}
