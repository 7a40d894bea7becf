/*
 * Posts the request's result, possibly null, to the given UnPeekLiveData as a successful
 * ListModel.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.party.CharmCounterResultModel

class HandleCharmCounterSuccessCallback(
    private val listModel: UnPeekLiveData<ListModel<CharmCounterResultModel>>,
) : Function1<CharmCounterResultModel?, Unit> {

    override fun invoke(data: CharmCounterResultModel?) {
        val model = ListModel<CharmCounterResultModel>( isSuccess = true, response = data)
        // A null result is still posted with isSuccess true, so observers must check the response
        // for null themselves.
        listModel.postValue(model)
    }
}
