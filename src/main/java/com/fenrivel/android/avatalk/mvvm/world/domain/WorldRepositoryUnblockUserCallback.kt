/*
 * Posts a successful unblock result to the LiveData unchanged. When no LiveData was given, the
 * result is dropped.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class WorldRepositoryUnblockUserCallback(private val listModel: UnPeekLiveData<ListModel<Any>>?): (Any?) -> Unit {

    override fun invoke(result: Any?) {
        listModel?.postValue(ListModel(isSuccess = true, response = result))
    }
}
