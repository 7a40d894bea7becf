/*
 * Posts the HallModel returned on entering a hall, which may be null, in a successful ListModel
 * with showEnd set; a null LiveData makes this a no-op.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

internal class IntoHallSuccess(private val listModel: UnPeekLiveData<ListModel<HallModel>>?) :
    (HallModel?) -> Unit {

    override fun invoke(ret: HallModel?) {
        listModel?.postValue(
            ListModel(
                isSuccess = true,
                showEnd = true,
                response = ret
            )
        )
    }

}
