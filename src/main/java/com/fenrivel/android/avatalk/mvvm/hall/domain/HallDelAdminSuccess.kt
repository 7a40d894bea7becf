package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Success of hall/delAdmin, in the two forms the repositories use: HallBaseRepository hands the
 * result to a callback, HallSettingRepository posts it to a LiveData.
 */
class HallDelAdminSuccess private constructor(
    private val callback: ((ListModel<Any>) -> Unit)?,
    private val listModel: UnPeekLiveData<ListModel<Any>>?
) : Function1<Any?, Unit> {

    constructor(callback: ((ListModel<Any>) -> Unit)?) : this(callback, null)

    constructor(listModel: UnPeekLiveData<ListModel<Any>>?) : this(null, listModel)

    /**
     * A null body is passed through as the response; the callback form also sets showEnd.
     * Posts whatever payload arrives, null included, as success; no-op when listModel is null.
     */
    override fun invoke(o: Any?) {
        callback?.invoke(ListModel(showEnd = true, isSuccess = true, response = o))
        listModel?.postValue(ListModel(isSuccess = true, response = o))
    }
}
