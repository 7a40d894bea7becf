package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal  class DeleteFriendSuccessHandler(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    (Any?)->Unit  {
    override fun invoke(it: Any?) {
        // The raw, possibly null, payload becomes response instead of a fixed text.
        listModel.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
    }
}
