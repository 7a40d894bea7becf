/*
 * Posts a successful blacklist response to the held live data as a ListModel marked successful and
 * a refresh, so observers treat it as fresh data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BlackUserModel

internal class HallBlackListSuccessCallback(private val listModel: UnPeekLiveData<ListModel<BaseListModel<BlackUserModel>>>?) :
    ((BaseListModel<BlackUserModel>?) -> Unit) {
    override fun invoke(it: BaseListModel<BlackUserModel>?) {
        // isRefresh is always true here, and a null list is posted as a success with a null
        // response.
        listModel?.postValue(ListModel<BaseListModel<BlackUserModel>>(
            isRefresh = true,
            isSuccess = true,
            response = it
        ))
    }
}
