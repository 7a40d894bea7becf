package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FirstCommentMainModel

internal class WorldRepositoryCommentListError constructor(

    private val listModel: UnPeekLiveData<ListModel<FirstCommentMainModel>>
) : Function1<NetworkException, Unit> {
    /**
     * Here dbSuccess keeps its default. listModel is non-null, so a failure is always posted.
     */
    override fun invoke(it: NetworkException) {
        listModel.postValue(
            ListModel(
                bLoadSuccess = false,
                errorMessage = it.getErrorMsg()
            )
        )
    }
}
