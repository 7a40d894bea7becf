/*
 * Posts an unsuccessful ListModel typed for HallBasicInfoModel to the held live data, carrying no
 * response and only the exception's error message.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

class HallEditBasicOnError(private val listModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>?) : Function1<NetworkException, Unit>
{
    override fun invoke(it: NetworkException)
    {
        // postValue may be called from a background thread, and LiveData delivers the value on the
        // main thread.
        listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }

}
