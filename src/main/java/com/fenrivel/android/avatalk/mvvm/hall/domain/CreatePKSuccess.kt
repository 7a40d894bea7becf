/*
 * Handles a successful PK creation by posting a ListModel with isSuccess true that carries the PK
 * details. A null body still counts as success, with a null response.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

internal class CreatePKSuccess(private val listModel: UnPeekLiveData<ListModel<PKDetailResponseModel?>?>) : (PKDetailResponseModel?) -> Unit {
    override fun invoke(it: PKDetailResponseModel?) {
        listModel.postValue(
            ListModel(
                isSuccess = true,
                response = it
            )
        )
    }

}
