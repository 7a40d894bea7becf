/*
 * Posts a successful operation-history result, the whole BaseListModel or null, to live data of
 * the same type that HallOperationHistoryError writes. Observers must therefore read isSuccess to
 * tell the two outcomes apart.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel

class HallOperationHistorySuccess(private val listModel: UnPeekLiveData<ListModel<BaseListModel<HallOperationHistoryModel>>>?) :
    (BaseListModel<HallOperationHistoryModel>?) -> Unit {

    override fun invoke(model: BaseListModel<HallOperationHistoryModel>?) {

        // Skipped entirely when the live data is null.
        listModel?.let {
            listModel.postValue(ListModel(
                isSuccess = true,
                response = model
            ))
        }
    }
}
