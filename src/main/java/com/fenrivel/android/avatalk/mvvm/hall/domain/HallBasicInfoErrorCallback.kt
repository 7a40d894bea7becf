/*
 * Reports a failed hall basic-info request by posting a ListModel with isSuccess false and the
 * exception's errorMsg to the held live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

internal class HallBasicInfoErrorCallback(private val listModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>?) :
    ((NetworkException) -> Unit) {
    override fun invoke(it: NetworkException) {
        // postValue may be called off the main thread; a null listModel posts nothing.
        listModel?.postValue(ListModel<HallBasicInfoModel>(showError = it.errorMsg, isSuccess = false))
    }
}
