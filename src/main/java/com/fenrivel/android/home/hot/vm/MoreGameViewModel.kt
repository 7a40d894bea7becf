/*
 * Lets a screen request the game set for a pid and observe it on gameLiveData.
 */
package com.fenrivel.android.home.hot.vm

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.hot.repository.HomeRepository
import com.fenrivel.android.model_library.model.home.SearchGameModel

class MoreGameViewModel(private val repository: HomeRepository) : AvatalkBaseViewModel() {
    val gameLiveData = UnPeekLiveData<ListModel<SearchGameModel>>()
    fun gameSetByPid(pid: Int) {
        // Each call forwards the pid, this view model and gameLiveData to the repository, so
        // results for the latest pid land in the same live data.
        repository.gameSetByPid(pid, this, gameLiveData)
    }
}
