/*
 * Wraps a cover result in a ListModel flagged as a successful refresh and posts it to the held
 * live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover

internal class HallConverSuccessCallback(private val listModel: UnPeekLiveData<ListModel<HallGetCover>>?) :
    ((HallGetCover?) -> Unit) {
    override fun invoke(it: HallGetCover?) {
        // A null cover is still posted as a success.
        listModel?.postValue(ListModel<HallGetCover>(
            isRefresh = true,
            isSuccess = true,
            response = it
        ))
    }
}
