/*
 * Posts admin reminder data to an optional UnPeekLiveData as a successful ListModel marked as a
 * refresh. A null listModel means the data is discarded, and postValue lets it be invoked from a
 * background thread.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.AdminOverallModel

/**
 * 管理员文本消息提醒-成功
 */
internal class HallAdminOverallSuccess(
    private val listModel: UnPeekLiveData<ListModel<AdminOverallModel>>?
) : Function1<AdminOverallModel, Unit> {

    override fun invoke(p1: AdminOverallModel) {
        listModel?.postValue(
            ListModel(
                isSuccess = true,
                response = p1,
                isRefresh = true
            )
        )
    }
}
