/*
 * Posts a successful, refresh-flagged ListModel holding the returned HallBasicInfoModel to the
 * held live data, matching the holder type used by HallEditBasicOnError.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

class HallEditBasicOnSuccess(private val listModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>?) : Function1<HallBasicInfoModel?, Unit>
{
    override fun invoke(it: HallBasicInfoModel?)
    {
        // The model may be null and is forwarded as is, while a null holder posts nothing.
        listModel?.postValue(ListModel(isRefresh = true, isSuccess = true, response = it))
    }

}
