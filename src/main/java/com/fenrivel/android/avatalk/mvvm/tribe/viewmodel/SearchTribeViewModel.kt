/*
 * Holds the state of a tribe search screen: the bound search key, the bound result list, and
 * single-event channels for search results, item taps and join requests. searchTribe and
 * applyJoinTribe hand this view model and the matching UnPeekLiveData to TribeRepository, and
 * updateResultData refills the bound list. The inner click listener decides, per tapped item,
 * whether to send a join request or post the item to onItemClickLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMainModel

class SearchTribeViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {

    var searchResultData = ObservableArrayList<TribeDetailModel>()

    var searchKey = ObservableField("")

    var onItemClickListener = onSearchItemClick()

    var tribeSearchResultLiveData = UnPeekLiveData<ListModel<TribeMainModel>>()

    var onItemClickLiveData = UnPeekLiveData<TribeDetailModel>()

    var applyJoinLiveData = UnPeekLiveData<ListModel<String>>()

    fun updateResultData(list: List<TribeDetailModel>?) {
        // Clearing first means a null list leaves the results empty rather than showing the
        // previous search.
        searchResultData.clear()
        list?.run {
            searchResultData.addAll(this)
        }
    }

    fun searchTribe(key: String?) {
        // Always asks for page 1, so only the first page of matches is ever requested from here.
        repository.getTribeList(this, key, 1, tribeSearchResultLiveData, 0)
    }

    fun applyJoinTribe(tribeID: String?, msg: String?) {
        // A null or empty tribe ID sends no request, so nothing is posted to applyJoinLiveData.
        tribeID?.run {
            if (isNotEmpty()) {
                repository.applyJoinTribe(this@SearchTribeViewModel, tribeID, msg, applyJoinLiveData)
            }
        }
    }

    inner class onSearchItemClick : AvatalkBaseAdapter.OnItemClickListener<TribeDetailModel> {
        override fun onItemClick(bean: TribeDetailModel) {
            // The flag is reset before the request, so the next tap on the same item opens it
            // unless the apply button sets the flag again.
            if (bean.clickApplyBtn) {
                bean.clickApplyBtn = false
                //apply join
                applyJoinTribe(bean.gid, "")
            } else {
                onItemClickLiveData.postValue(bean)
            }
        }
    }

}
