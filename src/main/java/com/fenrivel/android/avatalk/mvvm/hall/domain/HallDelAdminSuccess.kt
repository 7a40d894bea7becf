package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel

class HallDelAdminSuccess(
    private val callback: ((ListModel<Any?>) -> Unit)?
) : Function1<Any?, Unit> {

    /**
     * A null body is passed through as model; isLoadEnd is also set.
     */
    override fun invoke(o: Any?) {
        callback?.invoke(ListModel(isLoadEnd = true, isSuccess = true, model = o))
    }
}
