/*
 * Reports a failed hall search: as a (NetworkException) -> Unit callback, each invoke posts a
 * ListModel with errorMsg and isSuccess false to the live data it was given.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

internal class HallRepositorySearchHallError constructor(
    private val listModel: UnPeekLiveData<ListModel<BaseListModel<HallBasicInfoModel>>>?
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // The live data may be null, and in that case invoke posts nothing and the error is
        // dropped.
        listModel?.postValue(
            ListModel<BaseListModel<HallBasicInfoModel>>(showError = it.errorMsg, isSuccess = false)
        )
    }
}
