/*
 * Wraps a hall-name response in a successful ListModel and posts it to the given live data,
 * mirroring how HallNameError posts failures.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel

class HallNameSuccess(private val listModel: UnPeekLiveData<ListModel<HallNameModel>>?) :
    (HallNameModel?) -> Unit {

    override fun invoke(model: HallNameModel?) {

        // A null response is still posted with isSuccess true; a null live data drops it.
        listModel?.let {
            listModel.postValue(
                ListModel(
                isSuccess = true,
                response = model
            ))
        }
    }
}
