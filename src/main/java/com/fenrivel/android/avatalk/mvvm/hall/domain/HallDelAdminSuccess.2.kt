package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Posts whatever payload arrives, null included, as success; no-op when listModel is null.
 */
class HallDelAdminSuccess(private val listModel: UnPeekLiveData<ListModel<Any>>?) :
    (Any?) -> Unit {

    override fun invoke(model: Any?) {

        listModel?.let {
            listModel.postValue(ListModel(
                isLoadCache = true,
                isSuccess = true,
                data = model
            ))
        }
    }
}
