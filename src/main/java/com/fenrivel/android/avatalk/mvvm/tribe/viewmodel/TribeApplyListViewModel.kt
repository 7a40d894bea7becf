/*
 * Manages the pending join requests of one tribe: fetching pages of applicants, approving or
 * refusing each one, and keeping the bound list and empty-state flag in step. Paging requests take
 * the tribe ID as an argument, but approve and refuse calls read mTribeID, so that field must be
 * set first. Each result comes back through approveMemberLiveData, and removeMemberFromList then
 * drops the matching applicant. The two inner listeners post showLoadLiveData true before their
 * request; nothing in this class posts false.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import androidx.databinding.ObservableArrayList

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApplyMemberMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApproveResultModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel

class TribeApplyListViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
    var pageIndex = 1
    /**
     * Empty until set by the caller; refuseMember and agreeMember send whatever it holds.
     */
    var mTribeID = ""
    var applyMemberData = ObservableArrayList<TribeMemberInfoModel>()
    var applyMemberLiveData = UnPeekLiveData<ListModel<ApplyMemberMainModel>>()
    var refuseAction = RefuseActionListener()
    var agreeAction = AgreeActionListener()
    var approveMemberLiveData = UnPeekLiveData<ListModel<ApproveResultModel>>()
    val emptyListLiveData = UnPeekLiveData<Boolean>()

    var showLoadLiveData = UnPeekLiveData<Boolean>()

    /**
     * A null or empty list keeps the current items, yet the empty view is still recomputed: with
     * three applicants shown and an empty reply, all three stay and false is posted.
     */
    fun updateApplyList(list: List<TribeMemberInfoModel>?) {
        list?.run {
            if (isNotEmpty()) {
                applyMemberData.clear()
                applyMemberData.addAll(this)
            }
        }
        updateEmptyView()
    }

    /**
     * Used for later pages, so it neither clears the list nor updates the empty view.
     */
    fun appendApplyList(list: List<TribeMemberInfoModel>?) {
        list?.run {
            if (isNotEmpty()) {
                applyMemberData.addAll(this)
            }
        }
    }

    fun requestApplyMemberList(gid: String?, page: Int = 1) {
        repository.getApplyMemberList(this, gid, page, applyMemberLiveData)
    }

    fun refuseMember(muid: String?) {
        // The decision code is 0 here and 1 in agreeMember; both share one LiveData, so the
        // result's muid is what identifies the member.
        repository.approveTribe(this, mTribeID, muid, 0, "", approveMemberLiveData)
    }

    fun agreeMember(muid: String?) {
        repository.approveTribe(this, mTribeID, muid, 1, "", approveMemberLiveData)
    }

    fun removeMemberFromList(resultModel: ApproveResultModel?) {
        resultModel?.run {
            // Removing through the iterator avoids changing the list during a for loop, and every
            // entry with the same muid is removed.
            val iterable = applyMemberData.iterator()
            while (iterable.hasNext()) {
                if (iterable.next().muid == muid) {
                    iterable.remove()
                }
            }
        }
        updateEmptyView()
    }

    fun updateEmptyView() {
        // postValue lets this run off the main thread; observers see only the latest value if
        // several posts arrive quickly.
        if (applyMemberData.isEmpty()) {
            emptyListLiveData.postValue(true)
        } else {
            emptyListLiveData.postValue(false)
        }
    }

    /*actions*/
    inner class RefuseActionListener : AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel> {
        override fun onItemClick(bean: TribeMemberInfoModel) {
            showLoadLiveData.postValue(true)
            refuseMember(bean.muid)
        }
    }

    inner class AgreeActionListener : AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel> {
        override fun onItemClick(bean: TribeMemberInfoModel) {
            showLoadLiveData.postValue(true)
            agreeMember(bean.muid)
        }
    }

}
