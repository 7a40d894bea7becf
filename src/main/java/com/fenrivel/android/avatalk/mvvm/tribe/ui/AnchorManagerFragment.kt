/*
 * Runs a tribe screen with two tabs: anchors who can be assigned to halls, and paged live data
 * filtered by a period and a date range. Tab switches, filter picks, date picks, pull-to-refresh
 * and load-more all go through getRemoteData, which chooses the request from selectTabIndex and
 * the filter fields kept in the fragment. Results come back through LiveData observers: page 1
 * replaces the list, later pages are appended, and isMore turns load-more on or off. The hall list
 * fetched in lazyLoadData feeds both the anchor filter options and the assign dialog. Tapping an
 * anchor opens AnchorAssignDialog, and a successful assignment reloads page 1.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentAnchorManagerLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.AnchorManagerAdapter
import com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.LiveDataAdapter
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.AnchorAssignDialog
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.DateSelectDialog
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorAssignViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorManagerViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel
import com.fenrivel.android.avatalk.utils.TimeUtils
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date

class AnchorManagerFragment : AvatalkBaseFragment() {
    private val binding: FragmentAnchorManagerLayoutBinding by FragmentViewBinding(
        FragmentAnchorManagerLayoutBinding::class.java,
        this
    )
    /**
     * Obtained with Koin's getSharedViewModel, so it is shared with the host activity; its
     * mTribeId goes into every request this screen makes.
     */
    internal val mScopeViewModel by lazy { getSharedViewModel<TribeScopeViewModel>() }

    //直播指定vm
    private val mAnchorAssignViewModel by lazy { getViewModel<AnchorAssignViewModel>() }

    //厅信息vm
    private val mTribeStudioViewModel by lazy { getViewModel<TribeStudioViewModel>() }

    //直播管理vm
    internal val mAnchorManagerViewModel by lazy { getViewModel<AnchorManagerViewModel>() }

    /**
     * Takes the view model's anchor list and click handlers directly; the observers call
     * notifyDataSetChanged after the view model updates that list.
     */
    private val mAnchorAdapter by lazy {
        AnchorManagerAdapter(
            mAnchorManagerViewModel.mAnchorList,
            mAnchorManagerViewModel.mAnchorItemClick,
            mAnchorManagerViewModel.mAssignItemClick
        )
    }
    private val mLiveDataAdapter by lazy {
        LiveDataAdapter(mAnchorManagerViewModel.liveDataList, null)
    }

    /**
     * mAnchorFilter and mHidFilter are kept exclusive: a filter pick sets one and resets the other
     * to 0 or "". When mHidFilter is non-empty, it takes precedence in getRemoteData and in the
     * label.
     */
    private var mAnchorFilter = 0
    private var mHidFilter = ""
    /**
     * Commit value for the live-data tab's period filter; it is passed to getLiveData and also
     * used to look up the filter label.
     */
    private var mLiveFilter = "days"

    //起始时间
    internal var mStartTime: Long = System.currentTimeMillis()

    //结束时间
    internal var mEndTime: Long = System.currentTimeMillis()
    override fun initData() {

    }

    override fun resourceId(): Int {
        return R.layout.fragment_anchor_manager_layout
    }

    override fun initView() {
        binding.vm = mAnchorManagerViewModel

        ImmersionBar.with(this)
            .titleBarMarginTop(binding.back)
            .init()
        binding.topBg?.setBackgroundResource(R.drawable.bg_tribe_top_1)

        binding.assignTab.mFirstTabText = ResourcesUtils.getString(R.string.tribe_anchor)
        binding.assignTab.mSecondTabText = ResourcesUtils.getString(R.string.tribe_live_data)

        binding.anchorList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAnchorAdapter
        }

        binding.liveDataList?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mLiveDataAdapter
        }

        // selectTabIndex is stored before getRemoteData runs, because getRemoteData switches on
        // it. Each tab change closes the dropdown and reloads page 1 of the new tab.
        binding.assignTab.tabChangeListener = {
            mAnchorManagerViewModel.selectTabIndex = it
            showProgressDialog()
            binding.filterList.visibility = View.GONE
            when (it) {
                0 -> { //已开通直播的主播
                    initAnchorManagerView()
                    getRemoteData()
                }
                1 -> { //更多直播
                    initLiveDataView()
                    getRemoteData()
                }
            }
        }

        // Sets up the anchor tab's views at start; the data itself comes from lazyLoadData.
        initAnchorManagerView()


        binding.emptyView.setEmptyView(R.drawable.bg_apply_list_empty)
        binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.tribe_apply_list_empty_tip))

        // Pull-to-refresh always reloads page 1 of the current tab.
        binding.smartRefreshLayout.setOnRefreshListener {
            getRemoteData()
        }

        // Asks for the page after mPageIndex, which the observers set from the page number in the
        // last successful response.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            getRemoteData(mAnchorManagerViewModel.mPageIndex + 1)
        }
    }

    /**
     * A null date falls back to now. If both dates format to the same month-day text, one value is
     * shown; otherwise the label is "start - end".
     */
    internal fun formatTimeText(before: Date?, after: Date?) {
        val startTime = TimeUtils.getTime(
            before ?: Date(System.currentTimeMillis()),
            TimeUtils.DATE_FORMAT_MM_DD
        )
        val endTime = TimeUtils.getTime(
            after ?: Date(System.currentTimeMillis()),
            TimeUtils.DATE_FORMAT_MM_DD
        )
        if (startTime == endTime) {
            binding.dateFilter.filterText = startTime
        } else {
            binding.dateFilter.filterText = "$startTime - $endTime"
        }
    }

    override fun setStateViewModel(): Nothing? {
        return null
    }

    /**
     * Hides the date filter, rebuilds the filter options from the cached hall list, and labels the
     * filter from the hall id if one is set. Otherwise it uses the anchor filter as text, e.g. 0
     * becomes "0".
     */
    private fun initAnchorManagerView() {
        binding.dateFilter.visibility = View.GONE
        binding.anchorList.visibility = View.VISIBLE
        binding.liveDataList.visibility = View.GONE

        mAnchorManagerViewModel.initAnchorManagerFilterData(mTribeStudioViewModel.mHallListData)

        when {
            mHidFilter.isEmpty() -> {
                binding.filter.filterText = (
                    mAnchorManagerViewModel.getFilterTextByValue(
                        mAnchorFilter.toString()
                    )
                )
            }
            else -> {
                binding.filter.filterText = (
                    mAnchorManagerViewModel.getFilterTextByValue(
                        mHidFilter
                    )
                )
            }
        }
        binding.smartRefreshLayout.setEnableLoadMore(true)
    }

    /**
     * Shows the date filter and live list and rebuilds the period filter options. Its label comes
     * from mLiveFilter, "days" until the user picks another.
     */
    private fun initLiveDataView() {
        binding.dateFilter.visibility = View.VISIBLE
        binding.anchorList.visibility = View.GONE
        binding.liveDataList.visibility = View.VISIBLE

        mAnchorManagerViewModel.initLiveDataFilterData()
        binding.filter.filterText = (
            mAnchorManagerViewModel.getFilterTextByValue(
                mLiveFilter
            )
        )
        binding.smartRefreshLayout.setEnableLoadMore(true)
        // Uses the stored range, so coming back to this tab shows the last chosen dates.
        formatTimeText(Date(mStartTime), Date(mEndTime))
    }

    override fun initEvent() {
        binding.back.clickWithTrigger {
            onBackPressed()
        }

        binding.dateFilter.clickWithTrigger {
            // A null start or end from the dialog is stored as now. The fetch restarts at page 1
            // with the new range before the label is updated.
            val dateDialog = DateSelectDialog().apply {
                completeClick = { start, end ->
                    mStartTime = start?.time ?: System.currentTimeMillis()
                    mEndTime = end?.time ?: System.currentTimeMillis()
                    getRemoteData()

                    formatTimeText(start, end)
                }
            }
            dateDialog.show(parentFragmentManager, "dateSelect")
        }

        // Only opens the dropdown; the choice comes back through filterClickLiveData.
        binding.filter.clickWithTrigger {
            binding.filterList.visibility = View.VISIBLE
        }
    }

    /**
     * The first load asks only for the anchor list with mAnchorFilter at the request's default
     * page, plus the hall list that the filter and assign dialog need.
     */
    override fun lazyLoadData() {
        showProgressDialog()
        mAnchorAssignViewModel.getAnchorList(
            mScopeViewModel.mTribeId, filter = mAnchorFilter
        )
        //获取厅列表信息
        mTribeStudioViewModel.getTribeHallList(mScopeViewModel.mTribeId)
    }

    override fun initObserve() {
        super.initObserve()

        // Both refresh indicators are finished whichever action started the request.
        mAnchorAssignViewModel.anchorListLiveData.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            dismissProgressDialog()
            // Only isMore == 0 disables load-more; a null response compares unequal to 0, so it
            // leaves load-more enabled.
            if (it.response?.isMore == 0) {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }
            if (it.isSuccess) {
                // A missing page counts as 1; page 1 or lower replaces the list and updates the
                // total in the count tip, while higher pages are appended.
                mAnchorManagerViewModel.mPageIndex = it.response?.page ?: 1
                if (it.response?.page ?: 1 <= 1) {
                    mAnchorManagerViewModel.updateAnchorList(it.response?.list)
                    binding.anchorCountTip.text =
                        ResourcesUtils.getString(R.string.tribe_anchor) + " (" + it.response?.total + ")"
                } else {
                    mAnchorManagerViewModel.appendAnchorList(it.response?.list)
                }
                mAnchorAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        // Same paging rules as the anchor observer, but here the count tip is rewritten on every
        // successful page, appended ones included.
        mAnchorManagerViewModel.liveListLiveData.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            dismissProgressDialog()
            if (it.response?.isMore == 0) {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }
            if (it.isSuccess) {
                mAnchorManagerViewModel.mPageIndex = it.response?.page ?: 1
                if (it.response?.page ?: 1 <= 1) {
                    mAnchorManagerViewModel.updateLiveData(it.response?.list)
                } else {
                    mAnchorManagerViewModel.appendLiveData(it.response?.list)
                }
                mLiveDataAdapter.notifyDataSetChanged()
                binding.anchorCountTip.text =
                    ResourcesUtils.getString(R.string.tribe_anchor) + " (" + it.response?.total + ")"
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        // Opens the assign dialog with the tapped item and the cached halls; the result arrives in
        // assignLiveData.
        mAnchorManagerViewModel.anchorClickLiveData.observe(this) {
            AnchorAssignDialog(
                it,
                mTribeStudioViewModel.mHallListData
            ).apply {
                // The progress dialog shown here is dismissed by the assignLiveData observer.
                completeClick = { anchor, hall ->
                    showProgressDialog()
                    mAnchorManagerViewModel.assignAnchorToHall(
                        mScopeViewModel.mTribeId,
                        anchor!!, hall
                    )
                }
            }.showNow(parentFragmentManager, "assign")
        }

        // The hall list is stored for the assign dialog, and the anchor filter options are rebuilt
        // from it.
        mTribeStudioViewModel.hallListLiveData.observe(this) {
            if (it.isSuccess) {
                mTribeStudioViewModel.updateHallList(it.response?.list)

                mAnchorManagerViewModel.initAnchorManagerFilterData(it.response?.list)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        // The chosen label is shown at once. Then the tab decides which filter field takes the
        // commit value.
        mAnchorManagerViewModel.filterClickLiveData.observe(this) {
            binding.filterList.visibility = View.GONE

            mAnchorManagerViewModel.mFilterText.set(it.showValue)
            showProgressDialog()

            when (mAnchorManagerViewModel.selectTabIndex) {
                0 -> { //已开通直播的主播
                    // On the anchor tab, a non-empty commitValue is parsed as an integer, so it
                    // must be numeric text; an empty one means a hall choice, and its hid is used
                    // instead.
                    if (it.commitValue.isNotEmpty()) {
                        mHidFilter = ""
                        mAnchorFilter = it.commitValue.toInt()
                    } else {
                        mAnchorFilter = 0
                        mHidFilter = it.hid
                    }
                }
                1 -> { //更多直播
                    mLiveFilter = it.commitValue
                }
            }
            // Any filter change restarts at page 1.
            getRemoteData()
        }

        // When empty, the refresh layout is hidden and the count tip reads 0.
        mAnchorManagerViewModel.showEmptyView.observe(this) {
            if (it) {
                binding.smartRefreshLayout.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.anchorCountTip.text =
                    ResourcesUtils.getString(R.string.tribe_anchor) + " (0)"
            } else {
                binding.smartRefreshLayout.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
        }

        mAnchorManagerViewModel.assignLiveData.observe(this) {
            dismissProgressDialog()
            // On success, an analytics event is logged and page 1 of the current tab is reloaded.
            if (it.isSuccess) {
                ThinkDataManager.getInstance().onEvent("tribe_appoint_actor_success_event")
                getRemoteData()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        mAnchorManagerViewModel.joinHallClickLiveData.observe(this) {
            // Joins only when a hall id is present and the fragment is still attached to an
            // activity.
            if (it.hid.isNotEmpty()) {
                activity?.let { ac ->
                    HallJoinManager.instance
                        .intoHall(ac, it.hid, "主播管理")
                }
            }
        }
    }

    override fun onBackPressed() {
        nav()?.runCatchingNavigateUp()
    }

    /**
     * Defaults to page 1. The anchor tab sends either the numeric filter or the hall id, never
     * both; the live tab sends the period and the stored start and end times.
     */
    private fun getRemoteData(page: Int = 1) {
        when (mAnchorManagerViewModel.selectTabIndex) {
            0 -> { //已开通直播的主播
                when {
                    mHidFilter.isEmpty() -> {
                        mAnchorAssignViewModel.getAnchorList(
                            mScopeViewModel.mTribeId, filter = mAnchorFilter, page = page
                        )
                    }
                    else -> {
                        mAnchorAssignViewModel.getAnchorList(
                            mScopeViewModel.mTribeId, mHidFilter, page = page
                        )
                    }
                }
            }
            1 -> { //更多直播
                mAnchorManagerViewModel.getLiveData(
                    mScopeViewModel.mTribeId, mLiveFilter, mStartTime, mEndTime, page
                )
            }
        }
    }
}
