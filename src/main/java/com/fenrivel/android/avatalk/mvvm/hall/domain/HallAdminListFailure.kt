/*
 * Posts a failed admin-list load to an optional UnPeekLiveData as a ListModel that holds only the
 * error message, with isRefresh false. Because it uses LiveData's postValue, it may be invoked
 * from a background thread, and observers get the value on the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

/**
 * 管理员列表-失败
 */
internal class HallAdminListFailure(
    private val listModel: UnPeekLiveData<ListModel<BaseListModel<MemberModel>>>?
) : Function1<NetworkException, Unit> {

    override fun invoke(it: NetworkException) {
        // Nothing is posted when listModel is null.
        listModel?.postValue(
            ListModel(
                showError = it.errorMsg,
                isRefresh = false
            )
        )
    }
}
