/*
 * Reports a failed operation-history request by posting a ListModel with isSuccess false and the
 * exception's errorMsg. The target live data holds a BaseListModel of HallOperationHistoryModel
 * entries.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel

class HallOperationHistoryError(private val listModel: UnPeekLiveData<ListModel<BaseListModel<HallOperationHistoryModel>>>?) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Nothing is posted when no live data was supplied, so the failure is then silently
        // ignored.
        listModel?.let { liveData ->
            liveData.postValue(ListModel(
                isSuccess = false,
                showError = it.errorMsg
            ))
        }
    }
}
