/*
 * Posts a loaded admin list to an optional UnPeekLiveData as a successful ListModel with isRefresh
 * true. Observers can tell it apart from the failure model that HallAdminListFailure posts with
 * isRefresh false.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

/**
 * 管理员列表-成功
 */
internal class HallAdminListSuccess(
    private val listModel: UnPeekLiveData<ListModel<BaseListModel<MemberModel>>>?
) : Function1<BaseListModel<MemberModel>, Unit> {

    override fun invoke(p1: BaseListModel<MemberModel>) {
        // postValue makes this safe to call off the main thread. A null listModel drops the
        // result.
        listModel?.postValue(
            ListModel(
                isSuccess = true,
                response = p1,
                isRefresh = true
            )
        )
    }
}
