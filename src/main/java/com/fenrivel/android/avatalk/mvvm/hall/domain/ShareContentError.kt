/*
 * Signals a share-content failure by setting a ListModel with isSuccess false and the errorMsg on
 * the LiveData; setValue, unlike postValue here, must run on the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent

class ShareContentError(
    private val listModel: UnPeekLiveData<ListModel<ShareGetContent>>
) : Function1<NetworkException, Unit> {

    override fun invoke(it: NetworkException) {
        listModel.setValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
