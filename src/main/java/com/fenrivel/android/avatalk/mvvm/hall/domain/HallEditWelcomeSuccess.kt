/*
 * Wraps the result of a successful welcome-text edit in a ListModel with isSuccess and showEnd
 * set, and posts it to the optional LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class HallEditWelcomeSuccess(private val listModel: UnPeekLiveData<ListModel<Any>>?) :
    (Any?) -> Unit {

    override fun invoke(ret: Any?) {
        listModel?.postValue(
            ListModel(
                isSuccess = true,
                showEnd = true,
                response = ret
            )
        )
    }

}
