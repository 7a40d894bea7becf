/*
 * Keeps the paged tribe list for a list screen. requestTribeList hands tribeListLiveData to the
 * repository, updateTribeList replaces the contents, appendTribeList adds a later page, and item
 * clicks are forwarded through tribeItemClickLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import androidx.databinding.ObservableArrayList

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMainModel

class TribeListViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
    
    var pageIndex = 1
    var tribeList = ObservableArrayList<TribeDetailModel>()
    var tribeItemClickListener = TribeItemClick()

    var tribeItemClickLiveData = UnPeekLiveData<TribeDetailModel>()
    var tribeListLiveData = UnPeekLiveData<ListModel<TribeMainModel>>()
    fun updateTribeList(data: List<TribeDetailModel>?) {
        // A null list leaves the current tribes in place, while an empty list clears them.
        data?.also {
            tribeList.clear()
            tribeList.addAll(it)
        }
    }


    fun appendTribeList(data: List<TribeDetailModel>?) {
        // Null or empty pages are ignored, so loading past the last page leaves the list as it is.
        data?.takeIf { it.isNotEmpty() }?.also {
            tribeList.addAll(it)
        }
    }

     fun requestTribeList(page: Int = 1) {
        repository.getTribeList(this, "", page, tribeListLiveData)
    }



    inner class TribeItemClick : AvatalkBaseAdapter.OnItemClickListener<TribeDetailModel> {
        override fun onItemClick(bean: TribeDetailModel) {
            tribeItemClickLiveData.postValue(bean)
        }
    }
}
