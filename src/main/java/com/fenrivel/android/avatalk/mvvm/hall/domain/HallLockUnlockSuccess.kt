/*
 * Reports a successful lock or unlock by posting a ListModel with isSuccess and showEnd set and
 * the server result as its response.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class HallLockUnlockSuccess(private val listModel: UnPeekLiveData<ListModel<Any>>?) :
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
