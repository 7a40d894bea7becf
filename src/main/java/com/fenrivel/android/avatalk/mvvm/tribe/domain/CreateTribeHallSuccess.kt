package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Wraps the create response as a single successful result; showEnd is always true here.
 */
class CreateTribeHallSuccess(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    (Any) -> Unit {

    override fun invoke(model: Any) {
        listModel.postValue(
            ListModel(
                isSuccess = true,
                showEnd = true,
                response = model
            )
        )
    }
}
