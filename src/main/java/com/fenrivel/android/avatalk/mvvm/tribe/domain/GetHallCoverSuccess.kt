/*
 * Posts a fetched hall cover to an optional LiveData as one successful result with showEnd set to
 * true.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover

class GetHallCoverSuccess(private val listModel: UnPeekLiveData<ListModel<HallGetCover>>?) :
    (HallGetCover) -> Unit {
    override fun invoke(cover: HallGetCover) {
        // With a null listModel, the ?. call posts nothing and the cover is dropped.
        listModel?.postValue(
            ListModel(
                isSuccess = true,
                showEnd = true,
                response = cover
            )
        )
    }

}
