/*
 * Exposes anchor apply status, anchor live data and anchor record config as observable holders,
 * each filled by the repository. Each fetch method hands the repository this view model and the
 * matching holder, so results arrive through that holder rather than a return value. Config is
 * written through a private mutable backing field and published read-only.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.anchor.domain.AnchorCenterRepository
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorApplyStatusModel
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorConfigModel
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorLiveDataModel

class AnchorCenterViewModel(private val repository: AnchorCenterRepository) : AvatalkBaseViewModel() {
    var anchorApplyStatusLiveData: UnPeekLiveData<ListModel<AnchorApplyStatusModel>> = UnPeekLiveData()

    var anchorLiveData: UnPeekLiveData<ListModel<AnchorLiveDataModel>> = UnPeekLiveData()

    private val _configLiveData = MutableLiveData<ListModel<AnchorConfigModel>>()
    val configLiveData: LiveData<ListModel<AnchorConfigModel>> = _configLiveData

    fun getAnchorApplyStatus() {
        repository.getAnchorApplyStatus(this, anchorApplyStatusLiveData)
    }

    fun getLiveData() {
        repository.getAnchorLiveData(this, anchorLiveData)
    }

    fun getAnchorRecordConfig() {
        repository.getAnchorConfig(this,_configLiveData)
    }
}
