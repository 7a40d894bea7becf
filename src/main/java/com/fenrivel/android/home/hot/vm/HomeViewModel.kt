/*
 * Lets a screen request the home hot list and observe it on homeHotLiveData; getHomeHotList passes
 * that live data and this view model to the repository with a false flag.
 */
package com.fenrivel.android.home.hot.vm

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.hot.repository.HomeRepository
import com.fenrivel.android.model_library.model.home.HomeHotModel

class HomeViewModel(private val repository: HomeRepository) : AvatalkBaseViewModel() {

    val homeHotLiveData = UnPeekLiveData<ListModel<HomeHotModel>>()

    fun getHomeHotList() {
        repository.getHomeHotList(this, homeHotLiveData, false)
    }

}
