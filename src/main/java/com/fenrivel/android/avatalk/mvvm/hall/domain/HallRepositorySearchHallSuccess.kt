/*
 * Reports a successful hall search: as a callback taking the paged BaseListModel, each invoke
 * wraps it in a ListModel and posts it to the live data it was given.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

internal class HallRepositorySearchHallSuccess constructor(
    private val listModel: UnPeekLiveData<ListModel<BaseListModel<HallBasicInfoModel>>>?
) : (BaseListModel<HallBasicInfoModel>) -> Unit {
    override fun invoke(model: BaseListModel<HallBasicInfoModel>) {
        // Posts nothing when the live data is null; arguments are positional, with the model
        // passed last.
        listModel?.postValue(
            ListModel<BaseListModel<HallBasicInfoModel>>(false, null, 0, true, false, false, null, true, model)
        )
    }
}
