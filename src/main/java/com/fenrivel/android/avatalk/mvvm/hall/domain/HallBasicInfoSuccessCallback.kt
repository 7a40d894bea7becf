/*
 * Wraps a successful hall basic-info result in a ListModel flagged as a successful refresh and
 * posts it to the held live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

internal class HallBasicInfoSuccessCallback(private val listModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>?) :
    ((HallBasicInfoModel?) -> Unit) {
    override fun invoke(it: HallBasicInfoModel?) {
        // A null result is still posted as a success, with a null response.
        listModel?.postValue(ListModel<HallBasicInfoModel>(
            isRefresh = true,
            isSuccess = true,
            response = it
        ))
    }
}
