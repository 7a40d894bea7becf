/*
 * Success callback for the hall member list request that wraps the response in a successful
 * ListModel and posts it to the optional UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

class HallListMembersSuccess(
    val listModel: UnPeekLiveData<ListModel<BaseListModel<MemberModel>>>?
) : (BaseListModel<MemberModel>?) -> Unit {

    override fun invoke(response: BaseListModel<MemberModel>?) {
        // Without a LiveData, the response is discarded.
        if (listModel == null) return
        listModel.postValue(
            ListModel(
                isRefresh = true,
                isSuccess = true,
                response = response
            )
        )
    }

}
