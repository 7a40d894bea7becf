/*
 * Holds a hall's charm counter switch state and sends open, reset and close requests through the
 * repository, with each result delivered to one shared LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.party.CharmCounterResultModel
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository

class HallCharmCounterViewModel(private val repository: HallBaseRepository): AvatalkBaseViewModel() {
    /** 魅力值开关状态 */
    private val _charmCounterStatusLiveData = MutableLiveData(false)
    val charmCounterStatusLiveData: LiveData<Boolean> get() = _charmCounterStatusLiveData
    /** 打开|重置|关闭魅力值开关 */
    var handleCharmCounterLiveData: UnPeekLiveData<ListModel<CharmCounterResultModel>> = UnPeekLiveData()

    /** 打开魅力值 */
    fun openCharmCounter(hid: String?) {
        repository.handleCharmCounter(this, hid, "open", handleCharmCounterLiveData)
    }

    /** 重置魅力值 */
    fun resetCharmCounter(hid: String?) {
        repository.handleCharmCounter(this, hid, "reset", handleCharmCounterLiveData)
    }

    /** 关闭魅力值 */
    fun closeCharmCounter(hid: String?) {
        repository.handleCharmCounter(this, hid, "close", handleCharmCounterLiveData)
    }

    /** 更新魅力值开启状态 */
    fun updateCharmCounterStatus(isOpen: Boolean) {
        // postValue can be called off the main thread; in this class the switch state changes only
        // here, not when a request above returns.
        _charmCounterStatusLiveData.postValue(isOpen)
    }
}
