/*
 * Publishes the first PersonalBgResponseModel from a successful background update as a successful
 * ListModel with isRefresh set to true.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel

class UpdatePersonalBgImageSuccessHandler(private val list: UnPeekLiveData<ListModel<PersonalBgResponseModel>>) :
    Function1<List<PersonalBgResponseModel>?, Unit> {
    override fun invoke(p1: List<PersonalBgResponseModel>?) {
        // A null or empty list posts nothing, so observers see no update. For a two-element list,
        // only the first element is posted.
        if (!p1.isNullOrEmpty()) {
            list.postValue(ListModel(isRefresh = true, isSuccess = true, response = p1[0]))
        }
    }
}
