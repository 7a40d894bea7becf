/*
 * Requests the tribe ranking for a given time mode by passing tribeRankLiveData to the repository
 * call, so observers of that LiveData can read the result.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRankModel

class TribeRankViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
    var tribeRankLiveData = UnPeekLiveData<ListModel<TribeRankModel>>()
    /**
     * timeMode is forwarded unchanged.
     */
    fun getTribeRankList(timeMode: String) {
        repository.getTribeRankList(this, timeMode, tribeRankLiveData)
    }
}
