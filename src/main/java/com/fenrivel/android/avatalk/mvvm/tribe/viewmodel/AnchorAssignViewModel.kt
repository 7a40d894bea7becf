/*
 * Holds the state for assigning anchors to a hall: a paged anchor list in an observable list, plus
 * a map of the anchors the user has tapped. getAnchorList asks the repository to load a page into
 * anchorListLiveData. updateAnchorData replaces the list and drops pending picks, while
 * appendAnchorData adds to it. Item taps record anchors by muid in modifyMap, and assignAnchor
 * turns those picks into role entries that are sent through the repository, with the result posted
 * to assignAnchorLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import androidx.databinding.ObservableArrayList
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorAssignMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorRoleModel

class AnchorAssignViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
    var pageIndex: Int = 1
    /**
     * Keyed by muid, so tapping the same anchor twice keeps a single entry holding the latest
     * bean.
     */
    var modifyMap: HashMap<String, AnchorModel> = HashMap()

    var mAnchorListData: ObservableArrayList<AnchorModel> = ObservableArrayList()
    var mAssignClick: AssignClick = AssignClick()

    var anchorListLiveData: UnPeekLiveData<ListModel<AnchorAssignMainModel>> = UnPeekLiveData()
    var assignAnchorLiveData: UnPeekLiveData<ListModel<String>> = UnPeekLiveData()

    fun updateAnchorData(dataList: List<AnchorModel>?) {
        dataList?.let {
            // Picks are cleared together with the list, so anchors chosen from a previous list are
            // never submitted after a refresh.
            modifyMap.clear()
            mAnchorListData.clear()
            mAnchorListData.addAll(it)
        }
    }

    fun appendAnchorData(dataList: List<AnchorModel>?) {
        dataList?.let {
            mAnchorListData.addAll(it)
        }
    }

    fun getAnchorList(gid: String?, hid: String? = "", filter: Int = 0, page: Int = 1) {
        repository.getAnchorList(this, gid, hid, filter, page, anchorListLiveData)
    }

    inner class AssignClick : AvatalkBaseAdapter.OnItemClickListener<AnchorModel> {
        override fun onItemClick(bean: AnchorModel) {
           // The bean itself is stored, so its hallRole is read later, when assignAnchor runs, not
           // at tap time.
           modifyMap.put(bean.muid, bean)
        }
    }

    fun assignAnchor(gid: String?, hid: String?) {
        // With no picks, nothing is sent and assignAnchorLiveData receives nothing.
        if (modifyMap.isEmpty()) {
            return
        }

        val anchorList: ArrayList<AnchorRoleModel> = ArrayList()
        modifyMap.values.forEach {
            // A null hid is sent as an empty string for every entry.
            anchorList.add(AnchorRoleModel(it.muid, hid ?: "", it.hallRole))
        }
        repository.assignAnchor(this, anchorList, gid, assignAnchorLiveData)
    }
}
