/*
 * Backs a screen with two modes, an anchor list and live-data statistics, which share one filter
 * list and one empty-view flag. initAnchorManagerFilterData fills the filter list with two fixed
 * entries plus one entry per hall keyed by hid. initLiveDataFilterData fills it with three sort
 * fields instead. getFilterTextByValue maps a stored value back to its label. Item listeners never
 * act themselves; each posts the tapped bean to its own UnPeekLiveData for the UI. Repository
 * calls deliver their results on liveListLiveData and assignLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorRoleModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.LiveDataMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.LiveDataModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeFilterModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class AnchorManagerViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
    var selectTabIndex: Int = 0
    var mPageIndex: Int = 1
    /**
     * Starts with the same label as the first entry that initAnchorManagerFilterData adds.
     */
    var mFilterText: ObservableField<String> = ObservableField<String>(ResourcesUtils.getString(R.string.all))
    var mFilterList: ObservableArrayList<TribeFilterModel> = ObservableArrayList()
    var mAnchorList: ObservableArrayList<AnchorModel> = ObservableArrayList()
    var mHallList: ObservableArrayList<TribeHallModel> = ObservableArrayList()

    var mAnchorItemClick:AnchorItemClick = AnchorItemClick()
    var mAssignItemClick: AssignClick = AssignClick()
    var mFilterItemClick: FilterItemClick = FilterItemClick()

    var liveDataList: ObservableArrayList<LiveDataModel> = ObservableArrayList()

    var liveListLiveData: UnPeekLiveData<ListModel<LiveDataMainModel>> = UnPeekLiveData()
    var anchorClickLiveData: UnPeekLiveData<AnchorModel> = UnPeekLiveData()
    var joinHallClickLiveData: UnPeekLiveData<AnchorModel> = UnPeekLiveData()
    /**
     * Both updateAnchorList and updateLiveData write this flag, so whichever ran last decides it.
     */
    var showEmptyView: UnPeekLiveData<Boolean> = UnPeekLiveData()
    var filterClickLiveData: UnPeekLiveData<TribeFilterModel> = UnPeekLiveData()
    var assignLiveData: UnPeekLiveData<ListModel<String>> = UnPeekLiveData()

    fun updateAnchorList(dataList: List<AnchorModel>?) {
        // On a null or empty result the current items are kept and only the flag turns true.
        if (!dataList.isNullOrEmpty()) {
            mAnchorList.clear()
            mAnchorList.addAll(dataList)
            showEmptyView.postValue(false)
        } else {
            showEmptyView.postValue(true)
        }
    }

    fun appendAnchorList(dataList: List<AnchorModel>?) {
        dataList?.let {
            // Appending an empty page leaves both the list and showEmptyView untouched.
            if (it.isNotEmpty()) {
                mAnchorList.addAll(it)
            }
        }
    }

    /**
     * 获取主播直播详情
     * */
    fun getLiveData(gid: String?,
                    sortField: String = "days",
                    startTime: Long = System.currentTimeMillis(),
                    endTime: Long = System.currentTimeMillis(),
                    page: Int = 1) {
        // Millisecond inputs are divided by 1000, so 5,500 ms becomes 5 s. Both defaults are
        // evaluated at call time, so without arguments start and end are the same instant.
        repository.getLiveData(this, gid, sortField, startTime = startTime/1000, endTime = endTime/1000,
            page = page, listModel = liveListLiveData)
    }

    /**
     * 更新直播详情
     * */
    fun updateLiveData(dataList: List<LiveDataModel>?) {
        if (!dataList.isNullOrEmpty()) {
            liveDataList.clear()
            liveDataList.addAll(dataList)
            showEmptyView.postValue(false)
        } else {
            showEmptyView.postValue(true)
        }
    }

    /**
     * 追加直播详情
     * */
    fun appendLiveData(dataList: List<LiveDataModel>?) {
        dataList?.let {
            if (it.isNotEmpty()) {
                liveDataList.addAll(it)
            }
        }
    }

    /**
     * 初始化主播管理里面的filterData
     * */
    fun initAnchorManagerFilterData(hallList: List<TribeHallModel>?) {
        mFilterList.clear()
        // These fixed entries carry their value in commitValue, while hall entries below carry it
        // in hid.
        mFilterList.add(TribeFilterModel(ResourcesUtils.getString(R.string.all), "0"))
        mFilterList.add(TribeFilterModel(ResourcesUtils.getString(R.string.tribe_anchor_unassign), "2"))

        hallList?.let {
            for (item in it) {
                // Only hid is set by name; commitValue keeps the constructor's default.
                mFilterList.add(TribeFilterModel(item.hName, hid = item.hid))
            }
        }

    }

    fun initLiveDataFilterData() {
        mFilterList.clear()
        // Each commitValue is a sort field name; "days" matches getLiveData's default sortField.
        mFilterList.add(TribeFilterModel(ResourcesUtils.getString(R.string.tribe_day), "days"))
        mFilterList.add(TribeFilterModel(ResourcesUtils.getString(R.string.tribe_duration), "liveTime"))
        mFilterList.add(TribeFilterModel(ResourcesUtils.getString(R.string.tribe_income), "diamond"))
    }

    /**
     * This listener posts to joinHallClickLiveData, while AssignClick below posts to
     * anchorClickLiveData.
     */
    inner class AnchorItemClick :AvatalkBaseAdapter.OnItemClickListener<AnchorModel> {
        override fun onItemClick(bean: AnchorModel) {
            joinHallClickLiveData.postValue(bean)
        }
    }

    inner class AssignClick : AvatalkBaseAdapter.OnItemClickListener<AnchorModel> {
        override fun onItemClick(bean: AnchorModel) {
            anchorClickLiveData.postValue(bean)
        }
    }

    inner class FilterItemClick : AvatalkBaseAdapter.OnItemClickListener<TribeFilterModel> {
        override fun onItemClick(bean: TribeFilterModel) {
            filterClickLiveData.postValue(bean)
        }
    }

    /**
     * 主播分配
     * */
    fun assignAnchorToHall(gid: String, anchor: AnchorModel, hall: TribeHallModel?) {
        val anchorRoleList: ArrayList<AnchorRoleModel> = ArrayList()
        // Sends a one-element list; a null hall sends an empty hid and an empty role for this
        // anchor.
        anchorRoleList.add(AnchorRoleModel(anchor.muid, hall?.hid ?: "", hall?.hallRole ?: ""))
        repository.assignAnchor(this, anchorRoleList, gid, assignLiveData)
    }

    /**
     * 根据hid找到对应的hname
     * */
    fun getFilterTextByValue(value: String): String {
        // The first entry whose commitValue or hid equals value wins, e.g. "0" returns the "all"
        // label; with no match the result is "".
        for (item in mFilterList) {
            if (value == item.commitValue || value == item.hid) {
                return item.showValue
            }
        }
        return ""
    }

}
