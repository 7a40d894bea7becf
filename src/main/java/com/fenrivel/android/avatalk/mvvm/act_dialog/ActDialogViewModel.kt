/*
 * Fetches the popup configuration: getPopDialogList has a lazily created HomeRepository load the
 * list and deliver it through popDialogLiveData, which observers read.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.home.domain.HomeRepository

class ActDialogViewModel : AvatalkBaseViewModel() {

    val repository: HomeRepository by lazy {
        HomeRepository()
    }

    val popDialogLiveData: UnPeekLiveData<ListModel<PopDialogBaseModel>> = UnPeekLiveData()

    fun getPopDialogList() {
        repository.getPopDialogList(this, popDialogLiveData)
    }
}
